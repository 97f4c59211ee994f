/*
 * Abstract binding for the login footer layout that holds the LoginFooterViewModel its buttons act
 * on and supplies static factories. The footer included in the login and forgot-password screens
 * is typed as this class, and those bindings set its model from their own. Overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated forms. Those
 * forms pass R.layout.fragment_login_footer to the ViewDataBinding helpers.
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
 * Binding for R.layout.fragment_login_footer.
 */
public abstract class FragmentLoginFooterBinding extends ViewDataBinding {
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.login.LoginFooterViewModel mModel;

  protected FragmentLoginFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.login.LoginFooterViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.login.LoginFooterViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentLoginFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginFooterBinding>inflateInternal(inflater, R.layout.fragment_login_footer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view with no parent layout parameters applied.
    return ViewDataBinding.<FragmentLoginFooterBinding>inflateInternal(inflater, R.layout.fragment_login_footer, null, false, component);
  }

  public static FragmentLoginFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the view up by the footer layout id, and the cast expects that layout's binding.
    return (FragmentLoginFooterBinding)bind(component, view, R.layout.fragment_login_footer);
  }
}
