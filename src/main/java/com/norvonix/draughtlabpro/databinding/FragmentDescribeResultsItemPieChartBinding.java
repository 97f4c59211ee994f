/*
 * Declares the typed view holder for the pie chart results item layout. It exposes the PieChart
 * found in that layout and keeps the DescribeResultsPieChartViewModel bound to it. Callers get an
 * instance from inflate or bind, which both hand this layout resource to the data binding library
 * so that it builds the concrete subclass, and then pass the model to setModel.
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
 * Binding for R.layout.fragment_describe_results_item_pie_chart.
 */
public abstract class FragmentDescribeResultsItemPieChartBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the subclass located, and never reassigned after
   * construction.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.PieChart pieChart;

  /**
   * Holds the model last passed to setModel. It is null until then, and getModel returns it
   * unchanged.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeResultsPieChartViewModel mModel;

  /**
   * The local field count goes straight to the base class, which sizes its table of observed
   * objects from it.
   */
  protected FragmentDescribeResultsItemPieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.PieChart pieChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChart = pieChart;
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeResultsPieChartViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeResultsPieChartViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDescribeResultsItemPieChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component, which
    // may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeResultsItemPieChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it. With
    // attachToRoot false the view is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDescribeResultsItemPieChartBinding>inflateInternal(inflater, R.layout.fragment_describe_results_item_pie_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescribeResultsItemPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeResultsItemPieChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentDescribeResultsItemPieChartBinding>inflateInternal(inflater, R.layout.fragment_describe_results_item_pie_chart, null, false, component);
  }

  public static FragmentDescribeResultsItemPieChartBinding bind(@NonNull View view) {
    // bind wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDescribeResultsItemPieChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the cast narrows
    // it to this type.
    return (FragmentDescribeResultsItemPieChartBinding)bind(component, view, R.layout.fragment_describe_results_item_pie_chart);
  }
}
