/*
 * Gives typed access to one value row of the hedonic rating scale: it keeps the row's model in
 * mModel and offers static factories that inflate the layout or attach to a view that is already
 * inflated. Every inflate overload ends in inflateInternal with this layout's resource id. The
 * non-deprecated overloads pass the default component, and bind casts the base class result to
 * this type.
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
 * Binding for R.layout.fragment_hedonic_rating_item_scale_value.
 */
public abstract class FragmentHedonicRatingItemScaleValueBinding extends ViewDataBinding {
  /**
   * Null until setModel runs; both rebinding and click handling read it.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.fragments.hedonic.rating.HedonicRatingItemScaleValueBindingModel mModel;

  protected FragmentHedonicRatingItemScaleValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, sets a dirty bit and schedules a rebind.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.fragments.hedonic.rating.HedonicRatingItemScaleValueBindingModel model);

  @Nullable
  public com.norvonix.draughtlabpro.fragments.hedonic.rating.HedonicRatingItemScaleValueBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentHedonicRatingItemScaleValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHedonicRatingItemScaleValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHedonicRatingItemScaleValueBinding>inflateInternal(inflater, R.layout.fragment_hedonic_rating_item_scale_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHedonicRatingItemScaleValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHedonicRatingItemScaleValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<FragmentHedonicRatingItemScaleValueBinding>inflateInternal(inflater, R.layout.fragment_hedonic_rating_item_scale_value, null, false, component);
  }

  public static FragmentHedonicRatingItemScaleValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHedonicRatingItemScaleValueBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from this layout, since the layout id picks the binding class
    // being cast.
    return (FragmentHedonicRatingItemScaleValueBinding)bind(component, view, R.layout.fragment_hedonic_rating_item_scale_value);
  }
}
