/*
 * Abstract binding for the "add custom flavor" search row layout, holding an optional add-custom
 * view model. Inflate and bind factories create or wrap the layout's views. Overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one. The subclass's setModel stores the model and schedules the view update; getModel
 * reads the stored model.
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
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSearchAddCustomViewModel;

public abstract class FragmentFlavorPickerSearchItemAddCustomBinding extends ViewDataBinding {
  /**
   * Current view model; it stays null until a model is set.
   */
  @Bindable
  protected FlavorPickerSearchAddCustomViewModel mModel;

  protected FragmentFlavorPickerSearchItemAddCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The parent and attachToRoot are forwarded unchanged together with the default component.
   */
  public static FragmentFlavorPickerSearchItemAddCustomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerSearchItemAddCustomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFlavorPickerSearchItemAddCustomBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_search_item_add_custom, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not yet in any view hierarchy.
   */
  public static FragmentFlavorPickerSearchItemAddCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerSearchItemAddCustomBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentFlavorPickerSearchItemAddCustomBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_search_item_add_custom, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout.
   */
  public static FragmentFlavorPickerSearchItemAddCustomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerSearchItemAddCustomBinding bind(View view, Object component) {
    // The cast assumes the view came from fragment_flavor_picker_search_item_add_custom.
    return (FragmentFlavorPickerSearchItemAddCustomBinding)bind(component, view, R.layout.fragment_flavor_picker_search_item_add_custom);
  }

  public abstract void setModel(@Nullable FlavorPickerSearchAddCustomViewModel model);

  @Nullable
  public FlavorPickerSearchAddCustomViewModel getModel() {
    return mModel;
  }
}
