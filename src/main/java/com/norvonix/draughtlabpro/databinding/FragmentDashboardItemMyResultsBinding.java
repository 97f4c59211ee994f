/*
 * Typed binding for R.layout.fragment_dashboard_item_my_results with one
 * DashboardTastingResultsViewModel variable. The static inflate and bind methods create or attach
 * a binding for the layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setModel, implemented by a subclass, supplies the model,
 * and getModel returns the field as it stands.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

/**
 * Binding for R.layout.fragment_dashboard_item_my_results.
 */
public abstract class FragmentDashboardItemMyResultsBinding extends ViewDataBinding {
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardTastingResultsViewModel mModel;

  /**
   * The implementation passes 1 here, reserving the observable slot that its setModel registers
   * the model in.
   */
  protected FragmentDashboardItemMyResultsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardTastingResultsViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardTastingResultsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDashboardItemMyResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemMyResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root, or only given layout params from
    // it.
    return ViewDataBinding.<FragmentDashboardItemMyResultsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_item_my_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardItemMyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemMyResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the new root unattached.
    return ViewDataBinding.<FragmentDashboardItemMyResultsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_item_my_results, null, false, component);
  }

  public static FragmentDashboardItemMyResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardItemMyResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root was inflated from this layout.
    return (FragmentDashboardItemMyResultsBinding)bind(component, view, R.layout.fragment_dashboard_item_my_results);
  }
}
