/*
 * Declares the typed view holder for the tab bar results item layout and keeps its
 * DescribeResultsTabBarViewModel. It exposes no view fields. inflate and bind pass the layout
 * resource to the data binding library, which creates the concrete subclass. setModel, implemented
 * there, attaches the model and schedules the tab update.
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
 * Binding for R.layout.fragment_describe_results_item_tab_bar.
 */
public abstract class FragmentDescribeResultsItemTabBarBinding extends ViewDataBinding {
  /**
   * Last model passed to setModel, or null before any call. getModel returns this field directly.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeResultsTabBarViewModel mModel;

  /**
   * The base class uses the local field count to size its table of observed objects, and the
   * subclass passes 1 here.
   */
  protected FragmentDescribeResultsItemTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeResultsTabBarViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeResultsTabBarViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDescribeResultsItemTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeResultsItemTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDescribeResultsItemTabBarBinding>inflateInternal(inflater, R.layout.fragment_describe_results_item_tab_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescribeResultsItemTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeResultsItemTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the returned root has no layout parameters from a container until a
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentDescribeResultsItemTabBarBinding>inflateInternal(inflater, R.layout.fragment_describe_results_item_tab_bar, null, false, component);
  }

  public static FragmentDescribeResultsItemTabBarBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDescribeResultsItemTabBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for this layout id to this type.
    return (FragmentDescribeResultsItemTabBarBinding)bind(component, view, R.layout.fragment_describe_results_item_tab_bar);
  }
}
