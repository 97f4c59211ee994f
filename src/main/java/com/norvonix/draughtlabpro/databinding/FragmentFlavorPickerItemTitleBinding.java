/*
 * Abstract binding for the flavor picker title row layout, holding an optional title view model.
 * Its static factories either inflate the layout or attach to a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one. The model is read through getModel and stored by the subclass's
 * setModel, so the subclass decides how a change reaches the views.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerTitleViewModel;

public abstract class FragmentFlavorPickerItemTitleBinding extends ViewDataBinding {
  /**
   * Current view model; it is null until a model is set, and getModel returns it as is.
   */
  @Bindable
  protected FlavorPickerTitleViewModel mModel;

  protected FragmentFlavorPickerItemTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The parent and attachToRoot are passed through unchanged to the component overload.
   */
  public static FragmentFlavorPickerItemTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerItemTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFlavorPickerItemTitleBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_item_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root view
   * itself.
   */
  public static FragmentFlavorPickerItemTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerItemTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentFlavorPickerItemTitleBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_item_title, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one.
   */
  public static FragmentFlavorPickerItemTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerItemTitleBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from fragment_flavor_picker_item_title.
    return (FragmentFlavorPickerItemTitleBinding)bind(component, view, R.layout.fragment_flavor_picker_item_title);
  }

  public abstract void setModel(@Nullable FlavorPickerTitleViewModel model);

  @Nullable
  public FlavorPickerTitleViewModel getModel() {
    return mModel;
  }
}
