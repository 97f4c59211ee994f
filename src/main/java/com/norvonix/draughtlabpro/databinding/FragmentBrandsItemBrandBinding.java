/*
 * Declares the binding type for the fragment_brands_item_brand layout, which holds a
 * BrandsItemBrandBindingModel; its static inflate and bind methods return instances typed as this
 * class.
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
import com.norvonix.draughtlabpro.fragments.brands.BrandsItemBrandBindingModel;

public abstract class FragmentBrandsItemBrandBinding extends ViewDataBinding {

  /**
   * Stored by the subclass's setModel and returned by getModel; it may be null.
   */
  @Bindable
  protected BrandsItemBrandBindingModel mModel;

  protected FragmentBrandsItemBrandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable BrandsItemBrandBindingModel model);

  @Nullable
  public BrandsItemBrandBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentBrandsItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandsItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_brands_item_brand and returns its binding; the
    // overload below passes no parent and never attaches.
    return ViewDataBinding.<FragmentBrandsItemBrandBinding>inflateInternal(inflater, R.layout.fragment_brands_item_brand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandsItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandsItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandsItemBrandBinding>inflateInternal(inflater, R.layout.fragment_brands_item_brand, null, false, component);
  }

  public static FragmentBrandsItemBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandsItemBrandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for the layout, which is cast to this type.
    return (FragmentBrandsItemBrandBinding)bind(component, view, R.layout.fragment_brands_item_brand);
  }
}
