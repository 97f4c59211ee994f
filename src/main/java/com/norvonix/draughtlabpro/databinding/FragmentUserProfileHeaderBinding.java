/*
 * Declares the binding type for the profile header layout. It holds the UserProfileBindingModel
 * that the layout reads and offers static ways to inflate the layout or bind a view already
 * inflated from it. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads hand the layout id to ViewDataBinding,
 * which creates the concrete binding.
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
import com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel;

/**
 * Binding for R.layout.fragment_user_profile_header. No view has an id, so there are no view fields.
 */
public abstract class FragmentUserProfileHeaderBinding extends ViewDataBinding {
  /**
   * Set through the concrete binding's setModel and null until then.
   */
  @Bindable
  protected UserProfileBindingModel mModel;

  protected FragmentUserProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable UserProfileBindingModel model);

  @Nullable
  public UserProfileBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentUserProfileHeaderBinding>inflateInternal(inflater, R.layout.fragment_user_profile_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root receives no layout parameters from one.
    return ViewDataBinding.<FragmentUserProfileHeaderBinding>inflateInternal(inflater, R.layout.fragment_user_profile_header, null, false, component);
  }

  public static FragmentUserProfileHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from the header layout; the cast narrows the base class result to this
    // type.
    return (FragmentUserProfileHeaderBinding)bind(component, view, R.layout.fragment_user_profile_header);
  }
}
