/*
 * Gives typed access to the primary title row of the training flavor list: it keeps the row's view
 * model in mModel and offers static factories that inflate the layout or attach to a view that is
 * already inflated. Each inflate overload ends in inflateInternal with this layout's resource id.
 * The non-deprecated overloads pass DataBindingUtil's default component, and bind casts the base
 * class result to this type.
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
 * Binding for R.layout.fragment_flavor_picker_ttt_item_primary_title.
 */
public abstract class FragmentFlavorPickerTttItemPrimaryTitleBinding extends ViewDataBinding {
  /**
   * Null until setModel stores a model; each rebind reads the label and colors from it.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerTttPrimaryTitleViewModel mModel;

  protected FragmentFlavorPickerTttItemPrimaryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, sets a dirty bit and requests a rebind; null is accepted
   * and leaves the views unchanged.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerTttPrimaryTitleViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerTttPrimaryTitleViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFlavorPickerTttItemPrimaryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlavorPickerTttItemPrimaryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root only as the parent for inflation; with attachToRoot false the returned view
    // still has no parent.
    return ViewDataBinding.<FragmentFlavorPickerTttItemPrimaryTitleBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_ttt_item_primary_title, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlavorPickerTttItemPrimaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlavorPickerTttItemPrimaryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlavorPickerTttItemPrimaryTitleBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_ttt_item_primary_title, null, false, component);
  }

  public static FragmentFlavorPickerTttItemPrimaryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerTttItemPrimaryTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from this layout, because the layout id picks the
    // binding class.
    return (FragmentFlavorPickerTttItemPrimaryTitleBinding)bind(component, view, R.layout.fragment_flavor_picker_ttt_item_primary_title);
  }
}
