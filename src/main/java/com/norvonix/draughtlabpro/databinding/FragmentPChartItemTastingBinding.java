/*
 * Declares the typed binding for the p-chart tasting row layout: it holds one bindable
 * PChartTastingViewModel and offers static factories that inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated twin, which hands the layout resource to ViewDataBinding,
 * while FragmentPChartItemTastingBindingImpl does the actual view updates.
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
 * Binding for R.layout.fragment_p_chart_item_tasting.
 */
public abstract class FragmentPChartItemTastingBinding extends ViewDataBinding {
  /**
   * Last model given to setModel, null until one is set; the subclass reads it on every bindings
   * pass and on every tap.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.pchart.PChartTastingViewModel mModel;

  protected FragmentPChartItemTastingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.pchart.PChartTastingViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.pchart.PChartTastingViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPChartItemTastingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPChartItemTastingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPChartItemTastingBinding>inflateInternal(inflater, R.layout.fragment_p_chart_item_tasting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPChartItemTastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPChartItemTastingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent together with false means no parent layout params are applied, and the
    // returned root has to be added to a container by the caller.
    return ViewDataBinding.<FragmentPChartItemTastingBinding>inflateInternal(inflater, R.layout.fragment_p_chart_item_tasting, null, false, component);
  }

  public static FragmentPChartItemTastingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPChartItemTastingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this same layout; the result of the
    // generic bind is cast to this type.
    return (FragmentPChartItemTastingBinding)bind(component, view, R.layout.fragment_p_chart_item_tasting);
  }
}
