/*
 * Links the fragment_tastings_item_sample layout to a TastingSampleBindingModel without exposing
 * any of its views as fields. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with that layout id, and bind ends in ViewDataBinding.bind, so every path yields a binding for
 * the same layout. Assigning mModel and refreshing the views are left to a subclass's setModel;
 * getModel only returns the stored field.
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
import com.norvonix.draughtlabpro.viewmodels.tastings.TastingSampleBindingModel;

public abstract class FragmentTastingsItemSampleBinding extends ViewDataBinding {
  @Bindable
  protected TastingSampleBindingModel mModel;

  protected FragmentTastingsItemSampleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable TastingSampleBindingModel model);

  @Nullable
  public TastingSampleBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTastingsItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component as the fourth argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentTastingsItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTastingsItemSampleBinding>inflateInternal(inflater, R.layout.fragment_tastings_item_sample, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTastingsItemSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned view to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentTastingsItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTastingsItemSampleBinding>inflateInternal(inflater, R.layout.fragment_tastings_item_sample, null, false, component);
  }

  public static FragmentTastingsItemSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentTastingsItemSampleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_tastings_item_sample.
    return (FragmentTastingsItemSampleBinding)bind(component, view, R.layout.fragment_tastings_item_sample);
  }
}
