/*
 * Gives callers a typed handle on the reset-password layout. Each static helper delegates to the
 * ViewDataBinding base class with that layout's id and casts the result to this type. The held
 * model is what the implementing subclass reads from its listeners and its rebind pass. It stays
 * null until setModel is called after inflation, so views bound before that show no model data.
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
 * Binding for R.layout.fragment_login_reset_password.
 */
public abstract class FragmentLoginResetPasswordBinding extends ViewDataBinding {
  /**
   * The single variable of this binding, kept protected so the subclass can read it directly when
   * it handles edits, clicks and rebinds.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.login.ResetPasswordViewModel mModel;

  protected FragmentLoginResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.login.ResetPasswordViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.login.ResetPasswordViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so most callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the reset-password layout under root, attaching it only when attachToRoot is true;
    // the component reaches the binding unchanged.
    return ViewDataBinding.<FragmentLoginResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component shortcut, for callers that have no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach mean the returned root is detached until the caller places it.
    return ViewDataBinding.<FragmentLoginResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_reset_password, null, false, component);
  }

  public static FragmentLoginResetPasswordBinding bind(@NonNull View view) {
    // Delegates with the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from the reset-password layout.
    return (FragmentLoginResetPasswordBinding)bind(component, view, R.layout.fragment_login_reset_password);
  }
}
