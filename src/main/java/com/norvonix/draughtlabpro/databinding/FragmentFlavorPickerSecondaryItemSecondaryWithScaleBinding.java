/*
 * Gives typed access to the flavor row with a scale: it keeps the row's view model in mModel and
 * offers static factories that either inflate the layout or attach to a view that is already
 * inflated. Every inflate overload ends in inflateInternal with this layout's resource id, and the
 * non-deprecated overloads pass DataBindingUtil's default component. bind hands the view and
 * layout id to the base class and casts the result to this type. Only subclasses write mModel,
 * through their setModel, and getModel reads it back.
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
 * Binding for R.layout.fragment_flavor_picker_secondary_item_secondary_with_scale.
 */
public abstract class FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass's setModel stores a model; the concrete binding reads it on every
   * rebind and on every click.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryWithScaleViewModel mModel;

  protected FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, observes it, sets a dirty bit and schedules a rebind;
   * passing null is allowed.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryWithScaleViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryWithScaleViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload so the default component is supplied in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_secondary_item_secondary_with_scale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view without a parent, so the
    // caller must add it.
    return ViewDataBinding.<FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_secondary_item_secondary_with_scale, null, false, component);
  }

  public static FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout, because the layout id decides
    // which binding class the base class builds.
    return (FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding)bind(component, view, R.layout.fragment_flavor_picker_secondary_item_secondary_with_scale);
  }
}
