/*
 * Declares the typed binding for the brand add screen, with a BrandAddBindingModel as its bindable
 * variable. The tag entry view is exposed as a public field so callers can reach it directly.
 * Instances come from the inflate overloads or from bind, which all resolve
 * R.layout.fragment_brand_add through ViewDataBinding. The non-deprecated overloads supply
 * DataBindingUtil's default component, and the subclass implements setModel.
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
import com.norvonix.draughtlabpro.fragments.brands.BrandAddBindingModel;
import com.norvonix.draughtlabpro.ui.views.tag.TagCompletionView;

public abstract class FragmentBrandAddBinding extends ViewDataBinding {
  @NonNull
  public final TagCompletionView tagCompletionView;

  @Bindable
  protected BrandAddBindingModel mModel;

  protected FragmentBrandAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagCompletionView tagCompletionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagCompletionView = tagCompletionView;
  }

  public abstract void setModel(@Nullable BrandAddBindingModel model);

  @Nullable
  public BrandAddBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentBrandAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandAddBinding>inflateInternal(inflater, R.layout.fragment_brand_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, because root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentBrandAddBinding>inflateInternal(inflater, R.layout.fragment_brand_add, null, false, component);
  }

  public static FragmentBrandAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated fragment_brand_add layout.
    return (FragmentBrandAddBinding)bind(component, view, R.layout.fragment_brand_add);
  }
}
