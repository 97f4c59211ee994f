/*
 * Declares the abstract binding type for one row of the overall results list, carrying a
 * DescribeResultsOverallRowViewModel. The model is kept in the bindable field mModel; getModel
 * exposes it, and the subclass's setModel writes it. Static inflate overloads create views from
 * R.layout.fragment_describe_results_item_overall_row, and bind overloads wrap an existing view of
 * it. The component-free overloads pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding.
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
 * Binding for R.layout.fragment_describe_results_item_overall_row.
 */
public abstract class FragmentDescribeResultsItemOverallRowBinding extends ViewDataBinding {
  /**
   * Stays null until setModel runs; the subclass reads it at bind time and writes nothing to the
   * views while it is null.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeResultsOverallRowViewModel mModel;

  protected FragmentDescribeResultsItemOverallRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model without registering it, so only a new call to setModel refreshes
   * the row.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeResultsOverallRowViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeResultsOverallRowViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDescribeResultsItemOverallRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeResultsItemOverallRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return ViewDataBinding.<FragmentDescribeResultsItemOverallRowBinding>inflateInternal(inflater, R.layout.fragment_describe_results_item_overall_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescribeResultsItemOverallRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeResultsItemOverallRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent.
    return ViewDataBinding.<FragmentDescribeResultsItemOverallRowBinding>inflateInternal(inflater, R.layout.fragment_describe_results_item_overall_row, null, false, component);
  }

  public static FragmentDescribeResultsItemOverallRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDescribeResultsItemOverallRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this row layout.
    return (FragmentDescribeResultsItemOverallRowBinding)bind(component, view, R.layout.fragment_describe_results_item_overall_row);
  }
}
