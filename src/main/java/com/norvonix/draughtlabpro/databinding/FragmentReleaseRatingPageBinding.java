/*
 * Typed access to one rating page's layout: it holds three bindable models (the page model, an
 * add-image model and a user-image model), each with a getter and an abstract setter. No view
 * fields are exposed. The static factories either inflate `fragment_release_rating_page` or attach
 * to an existing view, and the overloads without a component argument forward to the deprecated
 * ones with `DataBindingUtil`'s default component.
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
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemAddImageBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel;
import com.norvonix.draughtlabpro.fragments.release.rating.ReleaseRatingPageBindingModel;

public abstract class FragmentReleaseRatingPageBinding extends ViewDataBinding {
  @Bindable
  protected ReleaseRatingPageBindingModel mModel;

  @Bindable
  protected CommonItemAddImageBindingModel mModelAddImage;

  @Bindable
  protected CommonItemUserImageBindingModel mModelImage;

  /**
   * Takes no view arguments, so any views a subclass binds stay private to it.
   */
  protected FragmentReleaseRatingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setters are abstract so the subclass can track changes and request a rebind; each getter just
   * returns the last value stored.
   */
  public abstract void setModel(@Nullable ReleaseRatingPageBindingModel model);

  @Nullable
  public ReleaseRatingPageBindingModel getModel() {
    return mModel;
  }

  public abstract void setModelAddImage(@Nullable CommonItemAddImageBindingModel modelAddImage);

  @Nullable
  public CommonItemAddImageBindingModel getModelAddImage() {
    return mModelAddImage;
  }

  public abstract void setModelImage(@Nullable CommonItemUserImageBindingModel modelImage);

  @Nullable
  public CommonItemUserImageBindingModel getModelImage() {
    return mModelImage;
  }

  @NonNull
  public static FragmentReleaseRatingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReleaseRatingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the page layout under `root`, attaching it only when `attachToRoot` is true.
    return ViewDataBinding.<FragmentReleaseRatingPageBinding>inflateInternal(inflater, R.layout.fragment_release_rating_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReleaseRatingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReleaseRatingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and `false`, so the returned root view is not attached.
    return ViewDataBinding.<FragmentReleaseRatingPageBinding>inflateInternal(inflater, R.layout.fragment_release_rating_page, null, false, component);
  }

  @NonNull
  public static FragmentReleaseRatingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReleaseRatingPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's `bind` works from the layout id, and the result is cast to this binding type.
    return (FragmentReleaseRatingPageBinding)bind(component, view, R.layout.fragment_release_rating_page);
  }
}
