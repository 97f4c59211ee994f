/*
 * Declares the abstract binding type for a results list item that carries a
 * DescribeIndividualResultsExcludeViewModel. The model sits in the bindable field mModel; getModel
 * reads it, and only a subclass's setModel writes it. Static inflate overloads build the item from
 * R.layout.fragment_describe_individual_results_item_exclude, and bind overloads wrap an existing
 * view of that layout. The overloads without a component pass DataBindingUtil's default component
 * on to the deprecated ones.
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
 * Binding for R.layout.fragment_describe_individual_results_item_exclude.
 */
public abstract class FragmentDescribeIndividualResultsItemExcludeBinding extends ViewDataBinding {
  /**
   * Null until setModel runs; the subclass reads it on each bind, each switch toggle and each
   * click.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsExcludeViewModel mModel;

  protected FragmentDescribeIndividualResultsItemExcludeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation in this package also registers the model for change notifications before
   * storing it.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsExcludeViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsExcludeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDescribeIndividualResultsItemExcludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeIndividualResultsItemExcludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout id, which inflates the layout
    // and returns the matching binding.
    return ViewDataBinding.<FragmentDescribeIndividualResultsItemExcludeBinding>inflateInternal(inflater, R.layout.fragment_describe_individual_results_item_exclude, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescribeIndividualResultsItemExcludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeIndividualResultsItemExcludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return ViewDataBinding.<FragmentDescribeIndividualResultsItemExcludeBinding>inflateInternal(inflater, R.layout.fragment_describe_individual_results_item_exclude, null, false, component);
  }

  public static FragmentDescribeIndividualResultsItemExcludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDescribeIndividualResultsItemExcludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view, and the cast expects this type.
    return (FragmentDescribeIndividualResultsItemExcludeBinding)bind(component, view, R.layout.fragment_describe_individual_results_item_exclude);
  }
}
