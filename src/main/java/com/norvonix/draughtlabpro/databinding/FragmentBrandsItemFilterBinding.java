/*
 * Declares the typed binding for the fragment_brands_item_filter layout, holding the
 * BrandsItemFilterBindingModel in mModel for a concrete subclass to write into the views. The
 * static inflate and bind methods pass that layout id to ViewDataBinding or DataBindingUtil and
 * return the resulting binding. The overloads without a component argument use DataBindingUtil's
 * default component.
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
import com.norvonix.draughtlabpro.fragments.brands.BrandsItemFilterBindingModel;

public abstract class FragmentBrandsItemFilterBinding extends ViewDataBinding {
  @Bindable
  protected BrandsItemFilterBindingModel mModel;

  protected FragmentBrandsItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model and schedule a rebind. The base class only reads the
   * field back.
   */
  public abstract void setModel(@Nullable BrandsItemFilterBindingModel model);

  public BrandsItemFilterBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentBrandsItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandsItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentBrandsItemFilterBinding>inflateInternal(inflater, R.layout.fragment_brands_item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandsItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandsItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so parent layout parameters are not applied and the view is not
    // attached.
    return ViewDataBinding.<FragmentBrandsItemFilterBinding>inflateInternal(inflater, R.layout.fragment_brands_item_filter, null, false, component);
  }

  /**
   * The view must be the root of a fragment_brands_item_filter layout for the result to be this
   * binding.
   */
  public static FragmentBrandsItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandsItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBrandsItemFilterBinding)bind(component, view, R.layout.fragment_brands_item_filter);
  }
}
