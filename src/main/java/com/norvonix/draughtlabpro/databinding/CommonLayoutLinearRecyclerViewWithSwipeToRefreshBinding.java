/*
 * Holds the RecyclerView of the common_layout_linear_recycler_view_with_swipe_to_refresh layout
 * and offers static ways to get the binding. These inflate the layout, with or without a parent,
 * or bind a view already inflated from it. Each overload lacking a component argument calls its
 * twin with DataBindingUtil's default component.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;

public abstract class CommonLayoutLinearRecyclerViewWithSwipeToRefreshBinding extends ViewDataBinding {
  /**
   * Only the RecyclerView is exposed as a field; the constructor stores it and it cannot be
   * reassigned.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected CommonLayoutLinearRecyclerViewWithSwipeToRefreshBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CommonLayoutLinearRecyclerViewWithSwipeToRefreshBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and forwards; whether the root joins parent depends on
    // attachToParent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutLinearRecyclerViewWithSwipeToRefreshBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutLinearRecyclerViewWithSwipeToRefreshBinding>inflateInternal(inflater, R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, parent, attachToParent, component);
  }

  @NonNull
  public static CommonLayoutLinearRecyclerViewWithSwipeToRefreshBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless variant.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutLinearRecyclerViewWithSwipeToRefreshBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return ViewDataBinding.<CommonLayoutLinearRecyclerViewWithSwipeToRefreshBinding>inflateInternal(inflater, R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, null, false, component);
  }

  @NonNull
  public static CommonLayoutLinearRecyclerViewWithSwipeToRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutLinearRecyclerViewWithSwipeToRefreshBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against this layout resource and casts it.
    return (CommonLayoutLinearRecyclerViewWithSwipeToRefreshBinding)bind(component, view, R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh);
  }
}
