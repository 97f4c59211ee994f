/*
 * Declares the binding type for the fragment_brand_edit layout, exposing the TagCompletionView in
 * it and a bindable BrandEditBindingModel. The static inflate and bind factories all reach
 * ViewDataBinding with R.layout.fragment_brand_edit. The concrete subclass supplies setModel and
 * fills tagCompletionView through the constructor.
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
import com.norvonix.draughtlabpro.fragments.brands.BrandEditBindingModel;
import com.norvonix.draughtlabpro.ui.views.tag.TagCompletionView;

public abstract class FragmentBrandEditBinding extends ViewDataBinding {
  /**
   * Holds the last model passed to setModel, which getModel returns; it stays null until one is
   * set.
   */
  @Bindable
  protected BrandEditBindingModel mModel;

  /**
   * A view reference handed in by the subclass constructor, so fragment code can reach the tag
   * input directly.
   */
  @NonNull
  public final TagCompletionView tagCompletionView;

  protected FragmentBrandEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagCompletionView tagCompletionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagCompletionView = tagCompletionView;
  }

  public abstract void setModel(@Nullable BrandEditBindingModel Model);

  @Nullable
  public BrandEditBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentBrandEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for the inflated layout, and attachToRoot decides whether the
    // inflated view is added to it.
    return ViewDataBinding.<FragmentBrandEditBinding>inflateInternal(inflater, R.layout.fragment_brand_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentBrandEditBinding>inflateInternal(inflater, R.layout.fragment_brand_edit, null, false, component);
  }

  public static FragmentBrandEditBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from fragment_brand_edit, using the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBrandEditBinding)bind(component, view, R.layout.fragment_brand_edit);
  }
}
