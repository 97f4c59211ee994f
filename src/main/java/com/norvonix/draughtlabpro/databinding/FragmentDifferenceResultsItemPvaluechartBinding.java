/*
 * Declares the typed binding for the p-value chart results item, exposing the chart view and a
 * bindable model while leaving setModel to a concrete subclass. Each inflate and bind overload
 * ends in inflateInternal or bind with R.layout.fragment_difference_results_item_pvaluechart. The
 * shorter overloads fill in DataBindingUtil's default component, so every entry point yields a
 * binding tied to that one layout.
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
 * Binding for fragment_difference_results_item_pvaluechart. Its only view field is the p-value chart.
 */
public abstract class FragmentDifferenceResultsItemPvaluechartBinding extends ViewDataBinding {
  @NonNull
  public final com.norvonix.draughtlabpro.ui.views.pvaluechart.PValueChartView chart;

  @Bindable
  protected com.norvonix.draughtlabpro.fragments.difference.results.DifferenceResultsBindingModel mModel;

  /**
   * _localFieldCount is how many observable slots the subclass will register; it is passed
   * straight to ViewDataBinding.
   */
  protected FragmentDifferenceResultsItemPvaluechartBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.norvonix.draughtlabpro.ui.views.pvaluechart.PValueChartView chart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
  }

  /**
   * Abstract because the concrete binding owns registration and rebinding for a new model.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.fragments.difference.results.DifferenceResultsBindingModel model);

  @Nullable
  public com.norvonix.draughtlabpro.fragments.difference.results.DifferenceResultsBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDifferenceResultsItemPvaluechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDifferenceResultsItemPvaluechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses root as the parent for layout params, attaches only when attachToRoot is true, and
    // returns the binding mapped to this layout id.
    return ViewDataBinding.<FragmentDifferenceResultsItemPvaluechartBinding>inflateInternal(inflater, R.layout.fragment_difference_results_item_pvaluechart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDifferenceResultsItemPvaluechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDifferenceResultsItemPvaluechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is neither attached nor given parent layout params, so
    // the caller must add it.
    return ViewDataBinding.<FragmentDifferenceResultsItemPvaluechartBinding>inflateInternal(inflater, R.layout.fragment_difference_results_item_pvaluechart, null, false, component);
  }

  @NonNull
  public static FragmentDifferenceResultsItemPvaluechartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDifferenceResultsItemPvaluechartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout; the cast assumes the binding found for it
    // is this type.
    return (FragmentDifferenceResultsItemPvaluechartBinding)bind(component, view, R.layout.fragment_difference_results_item_pvaluechart);
  }
}
