/*
 * Declares the binding type for the primary title row layout and holds its
 * FlavorPickerSecondaryPrimaryTitleViewModel. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_flavor_picker_secondary_item_primary_full_row. The overloads without a
 * component argument fall back to DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies setModel and applies the model to the views.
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
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryTitleViewModel;

public abstract class FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setModel; getModel returns it as last set, so it is null until a
   * model is given.
   */
  @Bindable
  protected FlavorPickerSecondaryPrimaryTitleViewModel mModel;

  protected FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable FlavorPickerSecondaryPrimaryTitleViewModel model);

  @Nullable
  public FlavorPickerSecondaryPrimaryTitleViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, keeping the caller's parent
    // and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component
  ) {
    return ViewDataBinding.<FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_secondary_item_primary_full_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_secondary_item_primary_full_row, null, false, component);
  }

  public static FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout; the cast expects the view
    // to come from that layout.
    return (FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding)bind(component, view, R.layout.fragment_flavor_picker_secondary_item_primary_full_row);
  }
}
