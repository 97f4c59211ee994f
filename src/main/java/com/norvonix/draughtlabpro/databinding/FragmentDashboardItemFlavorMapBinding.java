/*
 * Declares the binding type for the fragment_dashboard_item_flavor_map layout, holding a bindable
 * DashboardFlavorMapViewModel and static factories that inflate the layout or bind to an existing
 * view; setModel is left to the concrete subclass.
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
import com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardFlavorMapViewModel;

public abstract class FragmentDashboardItemFlavorMapBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setModel and returned unchanged by getModel.
   */
  @Bindable
  protected DashboardFlavorMapViewModel mModel;

  protected FragmentDashboardItemFlavorMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount sets how many observable values the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable DashboardFlavorMapViewModel model);

  @Nullable
  public DashboardFlavorMapViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDashboardItemFlavorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemFlavorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentDashboardItemFlavorMapBinding>inflateInternal(inflater, R.layout.fragment_dashboard_item_flavor_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardItemFlavorMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemFlavorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the result is detached, and its root layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentDashboardItemFlavorMapBinding>inflateInternal(inflater, R.layout.fragment_dashboard_item_flavor_map, null, false, component);
  }

  @NonNull
  public static FragmentDashboardItemFlavorMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemFlavorMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view is the root of this layout.
    return (FragmentDashboardItemFlavorMapBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dashboard_item_flavor_map);
  }
}
