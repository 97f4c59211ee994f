/*
 * Typed binding for the common_item_rating_tasters layout, which exposes no view fields, only a
 * nullable model. The inflate and bind overloads all reach inflateInternal or bind with this
 * layout id, the ones without a component supplying DataBindingUtil.getDefaultComponent().
 * setModel is declared abstract, while getModel returns the stored field.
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
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingTastersBindingModel;

public abstract class CommonItemRatingTastersBinding extends ViewDataBinding {
  @Bindable
  protected CommonItemRatingTastersBindingModel mModel;

  protected CommonItemRatingTastersBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public CommonItemRatingTastersBindingModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable CommonItemRatingTastersBindingModel model);

  @NonNull
  public static CommonItemRatingTastersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemRatingTastersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent; with false the
    // parent, if any, only supplies layout params.
    return (CommonItemRatingTastersBinding)inflateInternal(inflater, R.layout.common_item_rating_tasters, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemRatingTastersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemRatingTastersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CommonItemRatingTastersBinding)inflateInternal(inflater, R.layout.common_item_rating_tasters, null, false, component);
  }

  @NonNull
  public static CommonItemRatingTastersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemRatingTastersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of common_item_rating_tasters, since that layout id is fixed here.
    return (CommonItemRatingTastersBinding)bind(component, view, R.layout.common_item_rating_tasters);
  }
}
