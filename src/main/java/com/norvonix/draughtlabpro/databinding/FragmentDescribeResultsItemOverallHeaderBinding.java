/*
 * Declares the abstract binding type for the overall-results header item, which has no variables
 * and no view fields. Besides a protected constructor it offers static factories. Inflate
 * overloads build R.layout.fragment_describe_results_item_overall_header, and bind overloads wrap
 * a view of that layout. The overloads without a component hand DataBindingUtil's default
 * component to the deprecated variants, which call into ViewDataBinding.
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
 * Binding for R.layout.fragment_describe_results_item_overall_header.
 */
public abstract class FragmentDescribeResultsItemOverallHeaderBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the observable slot table that ViewDataBinding keeps.
   */
  protected FragmentDescribeResultsItemOverallHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDescribeResultsItemOverallHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeResultsItemOverallHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentDescribeResultsItemOverallHeaderBinding>inflateInternal(inflater, R.layout.fragment_describe_results_item_overall_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescribeResultsItemOverallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeResultsItemOverallHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is inflated unattached and without parent layout params.
    return ViewDataBinding.<FragmentDescribeResultsItemOverallHeaderBinding>inflateInternal(inflater, R.layout.fragment_describe_results_item_overall_header, null, false, component);
  }

  public static FragmentDescribeResultsItemOverallHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDescribeResultsItemOverallHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this header layout.
    return (FragmentDescribeResultsItemOverallHeaderBinding)bind(component, view, R.layout.fragment_describe_results_item_overall_header);
  }
}
