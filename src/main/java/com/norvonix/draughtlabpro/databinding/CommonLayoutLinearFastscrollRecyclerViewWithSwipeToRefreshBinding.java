/*
 * Wraps the view tree of the fast-scroll recycler layout and exposes its FastScrollRecyclerView,
 * obtained either by inflating the layout or by binding a view already inflated from it. Every
 * entry point without a component argument forwards to its counterpart with DataBindingUtil's
 * default component. Those counterparts hand the layout resource to ViewDataBinding.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped view; being final, it refers to the same view for
   * the whole life of this binding.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  protected CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FastScrollRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument overload with the default component; attachToParent decides
    // whether the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates the layout and returns the binding for its root, typed as this class.
    return ViewDataBinding.<CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBinding>inflateInternal(inflater, R.layout.common_layout_linear_fastscroll_recycler_view_with_swipe_to_refresh, parent, attachToParent, component);
  }

  @NonNull
  public static CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and has
    // to be added to a view tree by the caller.
    return ViewDataBinding.<CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBinding>inflateInternal(inflater, R.layout.common_layout_linear_fastscroll_recycler_view_with_swipe_to_refresh, null, false, component);
  }

  @NonNull
  public static CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBinding bind(
      @NonNull View view, @Nullable Object component) {
    // Uses this layout resource to resolve the binding for an already inflated view and casts the
    // result to this type.
    return (CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBinding)bind(component, view, R.layout.common_layout_linear_fastscroll_recycler_view_with_swipe_to_refresh);
  }
}
