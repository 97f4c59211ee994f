/*
 * Gives typed access to the show-related switch row: it keeps the row's view model in mModel and
 * offers static factories that inflate the layout or attach to a view that is already inflated.
 * Each inflate overload ends in inflateInternal with this layout's resource id. The non-deprecated
 * overloads pass the default component, and bind casts the base class result to this type.
 * Subclasses write mModel through setModel.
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
 * Binding for R.layout.fragment_flavor_picker_secondary_item_show_related.
 */
public abstract class FragmentFlavorPickerSecondaryItemShowRelatedBinding extends ViewDataBinding {
  /**
   * Null until setModel runs; the concrete binding reads it when rebinding and when the switch is
   * toggled.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryShowRelatedViewModel mModel;

  protected FragmentFlavorPickerSecondaryItemShowRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation observes and stores the model, then schedules a rebind that sets the switch
   * from it.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryShowRelatedViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryShowRelatedViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFlavorPickerSecondaryItemShowRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlavorPickerSecondaryItemShowRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards attachToRoot unchanged; when it is true the returned binding's root is already
    // added to root.
    return ViewDataBinding.<FragmentFlavorPickerSecondaryItemShowRelatedBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_secondary_item_show_related, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlavorPickerSecondaryItemShowRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlavorPickerSecondaryItemShowRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlavorPickerSecondaryItemShowRelatedBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_secondary_item_show_related, null, false, component);
  }

  public static FragmentFlavorPickerSecondaryItemShowRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerSecondaryItemShowRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this layout, because the layout id selects the binding
    // class that is cast here.
    return (FragmentFlavorPickerSecondaryItemShowRelatedBinding)bind(component, view, R.layout.fragment_flavor_picker_secondary_item_show_related);
  }
}
