/*
 * Base binding for the group-header item layout, keeping the header model and the factories that
 * build a binding for common_item_group_header. Factories without a component use
 * DataBindingUtil's default and call their deprecated twins, which inflate or bind through
 * ViewDataBinding and return this type; setModel is left to the subclass, which does not observe
 * the model.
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
 * Binding for R.layout.common_item_group_header.
 */
public abstract class CommonItemGroupHeaderBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setModel and read by its binding pass.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.fragments.common.item.CommonItemGroupHeaderBindingModel mModel;

  /**
   * The subclass passes 1, although it registers no observed object.
   */
  protected CommonItemGroupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemGroupHeaderBindingModel model);

  @Nullable
  public com.norvonix.draughtlabpro.fragments.common.item.CommonItemGroupHeaderBindingModel getModel() {
    return mModel;
  }

  /**
   * Inflates with root's layout parameters; attaches only if attachToRoot is true.
   */
  @NonNull
  public static CommonItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemGroupHeaderBinding>inflateInternal(inflater, R.layout.common_item_group_header, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent the view gets no parent layout parameters and stays detached.
   */
  @NonNull
  @Deprecated
  public static CommonItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonItemGroupHeaderBinding>inflateInternal(inflater, R.layout.common_item_group_header, null, false, component);
  }

  public static CommonItemGroupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  @Deprecated
  public static CommonItemGroupHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonItemGroupHeaderBinding)bind(component, view, R.layout.common_item_group_header);
  }
}
