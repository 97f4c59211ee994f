/*
 * Base binding for the checkable-text item layout, holding its model and the factories that create
 * it. Overloads without a component forward DataBindingUtil's default component to their
 * deprecated counterparts, which inflate or bind common_item_checkable_text through
 * ViewDataBinding; setModel is implemented by the subclass, which also schedules the rebind.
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
 * Binding for R.layout.common_item_checkable_text.
 */
public abstract class CommonItemCheckableTextBinding extends ViewDataBinding {
  /**
   * Kept by the subclass's setModel and read on each binding pass and click.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.fragments.common.item.CommonItemCheckableTextBindingModel mModel;

  /**
   * The subclass passes 1 here, the one observed object being the model.
   */
  protected CommonItemCheckableTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemCheckableTextBindingModel model);

  @Nullable
  public com.norvonix.draughtlabpro.fragments.common.item.CommonItemCheckableTextBindingModel getModel() {
    return mModel;
  }

  /**
   * root supplies layout parameters; the view is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static CommonItemCheckableTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemCheckableTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemCheckableTextBinding>inflateInternal(inflater, R.layout.common_item_checkable_text, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemCheckableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the inflated root gets no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static CommonItemCheckableTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonItemCheckableTextBinding>inflateInternal(inflater, R.layout.common_item_checkable_text, null, false, component);
  }

  public static CommonItemCheckableTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view whose layout is common_item_checkable_text.
   */
  @Deprecated
  public static CommonItemCheckableTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonItemCheckableTextBinding)bind(component, view, R.layout.common_item_checkable_text);
  }
}
