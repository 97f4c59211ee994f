/*
 * Typed binding for the tasting grouping filter item layout. It exposes no views and holds only
 * the model, which the concrete subclass binds in setModel. Every inflate and bind entry resolves
 * to the same layout resource, and the non-deprecated overloads pass the default binding
 * component.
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
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemTastingGroupingFilterBindingModel;

public abstract class CommonItemTastingGroupingFilterBinding extends ViewDataBinding {
  /**
   * Null until setModel runs; getModel hands back this same reference.
   */
  @Bindable
  protected CommonItemTastingGroupingFilterBindingModel mModel;

  /**
   * The observed-slot count is passed through to the base class unchanged. Any views are held by
   * the subclass.
   */
  protected CommonItemTastingGroupingFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable CommonItemTastingGroupingFilterBindingModel model);

  @Nullable
  public CommonItemTastingGroupingFilterBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonItemTastingGroupingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemTastingGroupingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. Otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<CommonItemTastingGroupingFilterBinding>inflateInternal(inflater, R.layout.common_item_tasting_grouping_filter, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemTastingGroupingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemTastingGroupingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<CommonItemTastingGroupingFilterBinding>inflateInternal(inflater, R.layout.common_item_tasting_grouping_filter, null, false, component);
  }

  public static CommonItemTastingGroupingFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemTastingGroupingFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from the grouping filter layout; the base lookup's result is cast to
    // this type.
    return (CommonItemTastingGroupingFilterBinding)bind(component, view, R.layout.common_item_tasting_grouping_filter);
  }
}
