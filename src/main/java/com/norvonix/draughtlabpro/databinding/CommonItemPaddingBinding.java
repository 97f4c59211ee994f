/*
 * Typed entry points for the common_item_padding layout: the inflate overloads inflate that layout
 * resource and bind wraps an already inflated view, each casting the ViewDataBinding the library
 * returns to this type. The overloads without a component argument forward to the deprecated ones
 * with DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or bind with
 * the same layout id.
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

public abstract class CommonItemPaddingBinding extends ViewDataBinding {
  protected CommonItemPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CommonItemPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonItemPaddingBinding)inflateInternal(inflater, R.layout.common_item_padding, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself and no container layout params are applied.
   */
  public static CommonItemPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CommonItemPaddingBinding)inflateInternal(inflater, R.layout.common_item_padding, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of common_item_padding, since the layout id
   * handed to bind is fixed.
   */
  public static CommonItemPaddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemPaddingBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonItemPaddingBinding)bind(component, view, R.layout.common_item_padding);
  }
}
