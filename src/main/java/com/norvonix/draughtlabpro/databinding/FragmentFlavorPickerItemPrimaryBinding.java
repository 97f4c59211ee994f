/*
 * Abstract binding for the fragment_flavor_picker_item_primary layout. It exposes the ripple frame
 * and holds a bindable FlavorPickerPrimaryViewModel in mModel. setModel is left to the subclass,
 * while getModel just returns the stored field, which is null until a model is set. The inflate
 * and bind overloads pass R.layout.fragment_flavor_picker_item_primary to
 * ViewDataBinding.inflateInternal or bind. The default binding component is used when none is
 * given.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerPrimaryViewModel;

public abstract class FragmentFlavorPickerItemPrimaryBinding extends ViewDataBinding {
  /**
   * The layout's root frame, also used as the ripple target by the concrete binding.
   */
  @NonNull
  public final FrameLayout rippleFrame;

  @Bindable
  protected FlavorPickerPrimaryViewModel mModel;

  protected FragmentFlavorPickerItemPrimaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rippleFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rippleFrame = rippleFrame;
  }

  /**
   * The subclass stores the model, registers for its changes and asks for a rebind.
   */
  public abstract void setModel(@Nullable FlavorPickerPrimaryViewModel model);

  @Nullable
  public FlavorPickerPrimaryViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFlavorPickerItemPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentFlavorPickerItemPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentFlavorPickerItemPrimaryBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_item_primary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlavorPickerItemPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentFlavorPickerItemPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FragmentFlavorPickerItemPrimaryBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_item_primary, null, false, component);
  }

  public static FragmentFlavorPickerItemPrimaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentFlavorPickerItemPrimaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the result is cast to this type.
    return (FragmentFlavorPickerItemPrimaryBinding)bind(component, view, R.layout.fragment_flavor_picker_item_primary);
  }
}
