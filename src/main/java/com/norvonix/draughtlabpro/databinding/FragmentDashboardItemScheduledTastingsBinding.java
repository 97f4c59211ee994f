/*
 * Typed binding for R.layout.fragment_dashboard_item_scheduled_tastings with a single
 * DashboardScheduledTastingsViewModel variable. Callers create it with an inflate overload or wrap
 * an existing view with bind. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its twin, and the twins reach ViewDataBinding with this
 * layout's id. A subclass supplies setModel, and getModel reads the field back.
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
 * Binding for R.layout.fragment_dashboard_item_scheduled_tastings.
 */
public abstract class FragmentDashboardItemScheduledTastingsBinding extends ViewDataBinding {
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardScheduledTastingsViewModel mModel;

  /**
   * Forwarded unchanged; ViewDataBinding sizes its observable slots from _localFieldCount.
   */
  protected FragmentDashboardItemScheduledTastingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardScheduledTastingsViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardScheduledTastingsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDashboardItemScheduledTastingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemScheduledTastingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still supplies layout params for the new view.
    return ViewDataBinding.<FragmentDashboardItemScheduledTastingsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_item_scheduled_tastings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardItemScheduledTastingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemScheduledTastingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the new root unattached.
    return ViewDataBinding.<FragmentDashboardItemScheduledTastingsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_item_scheduled_tastings, null, false, component);
  }

  public static FragmentDashboardItemScheduledTastingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardItemScheduledTastingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root was inflated from this layout.
    return (FragmentDashboardItemScheduledTastingsBinding)bind(component, view, R.layout.fragment_dashboard_item_scheduled_tastings);
  }
}
