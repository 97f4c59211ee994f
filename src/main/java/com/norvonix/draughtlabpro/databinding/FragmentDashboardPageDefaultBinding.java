/*
 * Gives typed access to the fragment_dashboard_page_default layout, which declares no variables,
 * so this type has no model accessors or view fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind with the result cast to this type. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public abstract class FragmentDashboardPageDefaultBinding extends ViewDataBinding {
  @NonNull
  public static FragmentDashboardPageDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardPageDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDashboardPageDefaultBinding>inflateInternal(inflater, R.layout.fragment_dashboard_page_default, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardPageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardPageDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back unattached.
    return ViewDataBinding.<FragmentDashboardPageDefaultBinding>inflateInternal(inflater, R.layout.fragment_dashboard_page_default, null, false, component);
  }

  public static FragmentDashboardPageDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardPageDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_dashboard_page_default.
    return (FragmentDashboardPageDefaultBinding)bind(component, view, R.layout.fragment_dashboard_page_default);
  }

  protected FragmentDashboardPageDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
