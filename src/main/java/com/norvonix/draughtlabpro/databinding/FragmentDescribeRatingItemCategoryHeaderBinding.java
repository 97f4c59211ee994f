/*
 * Declares the typed binding for the category header layout. It keeps the header view model in
 * mModel and leaves setModel to a concrete subclass. Its static factories either inflate the
 * layout or attach to a view that was already inflated. Each shorter inflate or bind overload
 * passes DataBindingUtil's default component to the overload that takes an explicit component, and
 * that overload gives the layout id to ViewDataBinding.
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
import com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingCategoryHeaderViewModel;

public abstract class FragmentDescribeRatingItemCategoryHeaderBinding extends ViewDataBinding {
  /**
   * Written by the concrete setModel. getModel returns it unchanged, so it is null until a model
   * has been set.
   */
  @Bindable
  protected DescribeRatingCategoryHeaderViewModel mModel;

  protected FragmentDescribeRatingItemCategoryHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, marks the binding dirty and requests a rebind. The views
   * therefore change on the next binding pass, not inside this call.
   */
  public abstract void setModel(@Nullable DescribeRatingCategoryHeaderViewModel model);

  @Nullable
  public DescribeRatingCategoryHeaderViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDescribeRatingItemCategoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeRatingItemCategoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDescribeRatingItemCategoryHeaderBinding>inflateInternal(inflater, R.layout.fragment_describe_rating_item_category_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescribeRatingItemCategoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view has no parent layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeRatingItemCategoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDescribeRatingItemCategoryHeaderBinding>inflateInternal(inflater, R.layout.fragment_describe_rating_item_category_header, null, false, component);
  }

  public static FragmentDescribeRatingItemCategoryHeaderBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDescribeRatingItemCategoryHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDescribeRatingItemCategoryHeaderBinding)bind(component, view, R.layout.fragment_describe_rating_item_category_header);
  }
}
