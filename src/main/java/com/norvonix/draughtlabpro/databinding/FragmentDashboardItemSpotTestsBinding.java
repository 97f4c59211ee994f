/*
 * Declares the binding type for the spot-tests dashboard cell. It holds the model field that
 * subclasses fill through setModel, and offers static factories that inflate the layout or attach
 * to an existing view. The three-argument inflate and the one-argument inflate and bind pass the
 * default binding component to their deprecated overloads. Those overloads do the work through
 * inflateInternal or bind with this layout's resource id.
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
 * Binding for R.layout.fragment_dashboard_item_spot_tests.
 */
public abstract class FragmentDashboardItemSpotTestsBinding extends ViewDataBinding {
  /**
   * Bindable, so notifyPropertyChanged with the model's id reaches observers of this binding. It
   * stays null until a model is set.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardSpotTestsViewModel mModel;

  protected FragmentDashboardItemSpotTestsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardSpotTestsViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardSpotTestsViewModel getModel() {
    // Returns the last model passed to setModel, which may be null.
    return mModel;
  }

  @NonNull
  public static FragmentDashboardItemSpotTestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemSpotTestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<FragmentDashboardItemSpotTestsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_item_spot_tests, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardItemSpotTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemSpotTestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<FragmentDashboardItemSpotTestsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_item_spot_tests, null, false, component);
  }

  public static FragmentDashboardItemSpotTestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardItemSpotTestsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from this layout, since the result is cast to this
    // binding type.
    return (FragmentDashboardItemSpotTestsBinding)bind(component, view, R.layout.fragment_dashboard_item_spot_tests);
  }
}
