/*
 * Gives typed access to the fragment_dashboard_page_totals layout and the
 * DashboardPageTotalsViewModel it shows. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, each bind overload in ViewDataBinding.bind
 * followed by a cast to this type, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). No views are exposed as fields; the model is held in
 * mModel, written by a subclass's setModel and read back by getModel.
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
import com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager.DashboardPageTotalsViewModel;

public abstract class FragmentDashboardPageTotalsBinding extends ViewDataBinding {
  @NonNull
  public static FragmentDashboardPageTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardPageTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDashboardPageTotalsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_page_totals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardPageTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardPageTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentDashboardPageTotalsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_page_totals, null, false, component);
  }

  public static FragmentDashboardPageTotalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardPageTotalsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_dashboard_page_totals.
    return (FragmentDashboardPageTotalsBinding)bind(component, view, R.layout.fragment_dashboard_page_totals);
  }

  /**
   * Abstract, so storing into mModel and refreshing the views happen in a subclass; null is
   * allowed.
   */
  public abstract void setModel(@Nullable DashboardPageTotalsViewModel model);

  /**
   * Returns null until a model has been set.
   */
  public DashboardPageTotalsViewModel getModel() {
    return mModel;
  }

  protected FragmentDashboardPageTotalsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected DashboardPageTotalsViewModel mModel;
}
