/*
 * Declares the binding for the common_item_action layout: it holds a CommonItemActionBindingModel
 * variable and offers static factories that inflate the layout or bind an existing view. The
 * overloads without a component fill in DataBindingUtil's default component and pass to the
 * deprecated overloads. Those hand the common_item_action layout id to ViewDataBinding. setModel
 * is abstract, so the concrete subclass decides how a new model is recorded and rebound.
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
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemActionBindingModel;

public abstract class CommonItemActionBinding extends ViewDataBinding {
  /**
   * Read by getModel and written by the subclass's setModel, which also marks the binding dirty.
   */
  @Bindable
  protected CommonItemActionBindingModel mModel;

  protected CommonItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable CommonItemActionBindingModel model);

  @Nullable
  public CommonItemActionBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. The returned binding still wraps
    // the inflated layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemActionBinding>inflateInternal(inflater, R.layout.common_item_action, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a hierarchy itself.
    return ViewDataBinding.<CommonItemActionBinding>inflateInternal(inflater, R.layout.common_item_action, null, false, component);
  }

  public static CommonItemActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemActionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, hence the cast to this class.
    return (CommonItemActionBinding)bind(component, view, R.layout.common_item_action);
  }
}
