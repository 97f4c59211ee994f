/*
 * Declares the typed binding for the user profile screen. Besides the bindable
 * UserProfileBindingModel field, it exposes the edit profile button as a public final field handed
 * in by the subclass constructor, so a caller can attach its own handling to it. The inflate
 * overloads finish in ViewDataBinding.inflateInternal with the profile layout, and the bind
 * overloads in the base bind with the same layout id.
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
 * Binding for R.layout.fragment_user_profile.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  /**
   * The view in this layout reached by id; callers use it directly rather than through the model.
   */
  @NonNull
  public final android.widget.Button editProfileButton;

  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel mModel;

  /**
   * The button arrives already located, so this class never searches the view tree itself.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button editProfileButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editProfileButton = editProfileButton;
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel getModel() {
    // Returns null until setModel has been called.
    return mModel;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root itself.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  public static FragmentUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built by the base bind; the cast gives the typed
    // result.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
