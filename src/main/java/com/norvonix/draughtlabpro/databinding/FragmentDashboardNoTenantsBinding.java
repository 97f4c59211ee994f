/*
 * Gives typed access to the fragment_dashboard_no_tenants layout and the NoTenantsViewModel it
 * shows. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * each bind overload ends in ViewDataBinding.bind, with the result cast to this type. Overloads
 * that take no component fill it in from DataBindingUtil.getDefaultComponent(). The model lives in
 * the protected mModel field, and the concrete subclass's setModel both stores it there and
 * schedules the views to refresh.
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
import com.norvonix.draughtlabpro.viewmodels.dashboard.NoTenantsViewModel;

public abstract class FragmentDashboardNoTenantsBinding extends ViewDataBinding {
  @NonNull
  public static FragmentDashboardNoTenantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardNoTenantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the view comes back detached.
    return ViewDataBinding.<FragmentDashboardNoTenantsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_no_tenants, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardNoTenantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardNoTenantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<FragmentDashboardNoTenantsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_no_tenants, null, false, component);
  }

  public static FragmentDashboardNoTenantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardNoTenantsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDashboardNoTenantsBinding)bind(component, view, R.layout.fragment_dashboard_no_tenants);
  }

  /**
   * FragmentDashboardNoTenantsBindingImpl stores the value in mModel, which getModel reads back;
   * null is accepted and clears the bound text.
   */
  public abstract void setModel(@Nullable NoTenantsViewModel model);

  public NoTenantsViewModel getModel() {
    return mModel;
  }

  protected FragmentDashboardNoTenantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected NoTenantsViewModel mModel;
}
