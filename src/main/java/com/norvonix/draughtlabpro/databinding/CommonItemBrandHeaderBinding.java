/*
 * Declares the typed binding for the brand header item layout: it holds one nullable model, and
 * the concrete subclass turns that model into view updates. Static factories either inflate
 * R.layout.common_item_brand_header or attach to a view that is already inflated. Each factory
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin, and the twin calls into ViewDataBinding.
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
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel;

public abstract class CommonItemBrandHeaderBinding extends ViewDataBinding {
  @Bindable
  protected CommonItemBrandHeaderBindingModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass passes
   * 1, for its model.
   */
  protected CommonItemBrandHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable CommonItemBrandHeaderBindingModel Model);

  @Nullable
  public CommonItemBrandHeaderBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonItemBrandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CommonItemBrandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemBrandHeaderBinding>inflateInternal(inflater, R.layout.common_item_brand_header, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemBrandHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CommonItemBrandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is built without parent layout parameters and
    // stays unattached.
    return ViewDataBinding.<CommonItemBrandHeaderBinding>inflateInternal(inflater, R.layout.common_item_brand_header, null, false, component);
  }

  @NonNull
  public static CommonItemBrandHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CommonItemBrandHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to produce for this view, which is
    // why the cast to this type holds.
    return (CommonItemBrandHeaderBinding)bind(component, view, R.layout.common_item_brand_header);
  }
}
