/*
 * Abstract binding for one individual item in the flavor picker's secondary list. It exposes three
 * views from the layout as public final fields: add and check image views and a name text view,
 * assigned once by the constructor. It also holds an optional individual-item view model. Static
 * factories inflate the layout or wrap an inflated view. The shorter overloads supply
 * DataBindingUtil's default component. The subclass's setModel stores the model and updates the
 * views; getModel returns it unchanged.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryIndividualViewModel;

public abstract class FragmentFlavorPickerSecondaryItemIndividualBinding extends ViewDataBinding {
  /**
   * Image view from the layout named add, fixed for the life of the binding.
   */
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView name;

  @Bindable
  protected FlavorPickerSecondaryIndividualViewModel mModel;

  /**
   * The three view arguments are stored as given; each field is final, so they can never be
   * swapped afterwards.
   */
  protected FragmentFlavorPickerSecondaryItemIndividualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView add, ImageView check, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.check = check;
    this.name = name;
  }

  /**
   * The parent and attachToRoot are forwarded with the default component.
   */
  public static FragmentFlavorPickerSecondaryItemIndividualBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerSecondaryItemIndividualBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFlavorPickerSecondaryItemIndividualBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_secondary_item_individual, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to attach the root.
   */
  public static FragmentFlavorPickerSecondaryItemIndividualBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerSecondaryItemIndividualBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentFlavorPickerSecondaryItemIndividualBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_secondary_item_individual, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_flavor_picker_secondary_item_individual.
   */
  public static FragmentFlavorPickerSecondaryItemIndividualBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerSecondaryItemIndividualBinding bind(View view,
      Object component) {
    return (FragmentFlavorPickerSecondaryItemIndividualBinding)bind(component, view, R.layout.fragment_flavor_picker_secondary_item_individual);
  }

  /**
   * The model may be null, and the subclass must handle that case when it applies values to the
   * views.
   */
  public abstract void setModel(@Nullable FlavorPickerSecondaryIndividualViewModel model);

  @Nullable
  public FlavorPickerSecondaryIndividualViewModel getModel() {
    return mModel;
  }
}
