/*
 * Declares the typed binding for the layout fragment_rated_release_details_item_user. It holds a
 * bindable RatedReleaseDetailsUserViewModel, which a concrete subclass sets through setModel, and
 * offers static inflate and bind factories. The short overloads add DataBindingUtil's default
 * component and pass on to the longer ones. Those inflate or bind with this layout id and cast the
 * result to this type.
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
import com.norvonix.draughtlabpro.viewmodels.release.results.RatedReleaseDetailsUserViewModel;

public abstract class FragmentRatedReleaseDetailsItemUserBinding extends ViewDataBinding {
  /**
   * Only a subclass's setModel writes this field, and getModel returns null until a model is set.
   */
  @Bindable
  protected RatedReleaseDetailsUserViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentRatedReleaseDetailsItemUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation has to store the model and arrange for the views to be bound again.
   */
  public abstract void setModel(@Nullable RatedReleaseDetailsUserViewModel model);

  @Nullable
  public RatedReleaseDetailsUserViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRatedReleaseDetailsItemUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant does not inflate a hierarchy.
   *
   */
  @NonNull
  public static FragmentRatedReleaseDetailsItemUserBinding bind(
      @NonNull View view) {
    // This wraps a view hierarchy that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRatedReleaseDetailsItemUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is given it acts as the parent, and the views are attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant does not inflate a hierarchy.
   *
   */
  @Deprecated
  @NonNull
  public static FragmentRatedReleaseDetailsItemUserBinding bind(
      @NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects the binding, and the cast assumes it is of this type.
    return (FragmentRatedReleaseDetailsItemUserBinding) bind(bindingComponent, view,
        R.layout.fragment_rated_release_details_item_user);
  }

  @Deprecated
  @NonNull
  public static FragmentRatedReleaseDetailsItemUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // This inflates the layout by its id and casts the binding that inflateInternal creates for
    // it.
    return (FragmentRatedReleaseDetailsItemUserBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_rated_release_details_item_user, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentRatedReleaseDetailsItemUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // This uses a null parent and no attachment, so the caller has to add the root view itself.
    return (FragmentRatedReleaseDetailsItemUserBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_rated_release_details_item_user, null, false, bindingComponent);
  }
}
