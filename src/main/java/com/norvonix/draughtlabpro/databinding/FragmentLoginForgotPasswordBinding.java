/*
 * Abstract binding for the forgot-password layout that stores its ForgotPasswordViewModel and
 * provides static inflate and bind factories. The concrete subclass implements setModel to store
 * the model and schedule a rebind. getModel returns the stored reference, or null. Factories
 * without a component argument fill in DataBindingUtil's default component and call the deprecated
 * overloads, which hand R.layout.fragment_login_forgot_password to ViewDataBinding.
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
 * Binding for R.layout.fragment_login_forgot_password.
 */
public abstract class FragmentLoginForgotPasswordBinding extends ViewDataBinding {
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.login.ForgotPasswordViewModel mModel;

  protected FragmentLoginForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.login.ForgotPasswordViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.login.ForgotPasswordViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentLoginForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root itself.
    return ViewDataBinding.<FragmentLoginForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_forgot_password, null, false, component);
  }

  public static FragmentLoginForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for views inflated from the forgot-password layout.
    return (FragmentLoginForgotPasswordBinding)bind(component, view, R.layout.fragment_login_forgot_password);
  }
}
