/*
 * Gives callers typed ways to get a binding for the common_item_loading layout, either by
 * inflating it fresh or by attaching to a view already inflated from it. Every overload ends in a
 * ViewDataBinding helper that receives R.layout.common_item_loading, and the overloads that take
 * no component pass DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for R.layout.common_item_loading. It declares no variables and exposes no views.
 */
public abstract class CommonItemLoadingBinding extends ViewDataBinding {
  /**
   * Protected, so instances come from the static inflate and bind helpers; _localFieldCount is how
   * many observable fields the subclass tracks, 0 for this layout.
   */
  protected CommonItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also added to it.
    return ViewDataBinding.<CommonItemLoadingBinding>inflateInternal(inflater, R.layout.common_item_loading, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent (null, false), so the root gets no layout params until someone adds
    // it to a container.
    return ViewDataBinding.<CommonItemLoadingBinding>inflateInternal(inflater, R.layout.common_item_loading, null, false, component);
  }

  public static CommonItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated common_item_loading layout for the cast to hold.
    return (CommonItemLoadingBinding)bind(component, view, R.layout.common_item_loading);
  }
}
