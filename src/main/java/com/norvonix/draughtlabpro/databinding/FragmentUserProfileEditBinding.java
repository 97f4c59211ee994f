/*
 * Declares the binding type for the profile-edit layout. It holds the model field the layout binds
 * and offers static entry points that inflate the layout or attach to a view already inflated from
 * it. Each entry point without a component argument passes DataBindingUtil's default component to
 * its deprecated twin. That twin goes through ViewDataBinding to build the concrete binding for
 * R.layout.fragment_user_profile_edit.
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
 * Binding for R.layout.fragment_user_profile_edit.
 */
public abstract class FragmentUserProfileEditBinding extends ViewDataBinding {
  /**
   * Written by the concrete binding's setModel; getModel returns it as it is, which is null before
   * any model is set.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel mModel;

  protected FragmentUserProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentUserProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return ViewDataBinding.<FragmentUserProfileEditBinding>inflateInternal(inflater, R.layout.fragment_user_profile_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given layout parameters by
    // one.
    return ViewDataBinding.<FragmentUserProfileEditBinding>inflateInternal(inflater, R.layout.fragment_user_profile_edit, null, false, component);
  }

  public static FragmentUserProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view that was already inflated from this layout; the cast narrows the
    // base class result.
    return (FragmentUserProfileEditBinding)bind(component, view, R.layout.fragment_user_profile_edit);
  }
}
