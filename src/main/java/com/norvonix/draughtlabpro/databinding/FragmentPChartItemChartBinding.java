/*
 * Gives callers a typed handle on the chart item layout, whose single variable is a
 * PChartViewModel. The static inflate and bind helpers resolve the layout through the
 * ViewDataBinding base class and cast the result to this type. The model field is what the
 * implementing subclass reads when it pushes chart data into the chart view. It stays null until
 * setModel is called.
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
 * Binding for R.layout.fragment_p_chart_item_chart.
 */
public abstract class FragmentPChartItemChartBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's rebind pass can read it without calling the getter.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.pchart.PChartViewModel mModel;

  protected FragmentPChartItemChartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.pchart.PChartViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.pchart.PChartViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPChartItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component for callers that have no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPChartItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the chart item layout under root, attaching it only when attachToRoot is true, and
    // passes component through.
    return ViewDataBinding.<FragmentPChartItemChartBinding>inflateInternal(inflater, R.layout.fragment_p_chart_item_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPChartItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPChartItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means the returned view is detached until the caller adds it.
    return ViewDataBinding.<FragmentPChartItemChartBinding>inflateInternal(inflater, R.layout.fragment_p_chart_item_chart, null, false, component);
  }

  public static FragmentPChartItemChartBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPChartItemChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from the chart item layout, or the cast fails.
    return (FragmentPChartItemChartBinding)bind(component, view, R.layout.fragment_p_chart_item_chart);
  }
}
