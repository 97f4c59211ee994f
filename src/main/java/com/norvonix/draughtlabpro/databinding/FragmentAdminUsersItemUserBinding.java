/*
 * Declares the typed binding for the admin users list row layout, with an AdminUsersUserViewModel
 * as its single bindable variable. Callers get an instance from one of the inflate overloads, or
 * from bind on a view that already exists. Each of these resolves
 * R.layout.fragment_admin_users_item_user through ViewDataBinding and returns the concrete
 * subclass. That subclass implements setModel to push the model's state into the row's views.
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
import com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserViewModel;

public abstract class FragmentAdminUsersItemUserBinding extends ViewDataBinding {
  /**
   * Only the subclass's setModel writes this field, and getModel returns it unchanged, so it is
   * null until a model is set.
   */
  @Bindable
  protected AdminUsersUserViewModel mModel;

  protected FragmentAdminUsersItemUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable AdminUsersUserViewModel model);

  @Nullable
  public AdminUsersUserViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAdminUsersItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one. When attachToRoot
    // is false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminUsersItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminUsersItemUserBinding>inflateInternal(inflater, R.layout.fragment_admin_users_item_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminUsersItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminUsersItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated row has no parent and no parent layout
    // params.
    return ViewDataBinding.<FragmentAdminUsersItemUserBinding>inflateInternal(inflater, R.layout.fragment_admin_users_item_user, null, false, component);
  }

  public static FragmentAdminUsersItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminUsersItemUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAdminUsersItemUserBinding)bind(component, view, R.layout.fragment_admin_users_item_user);
  }
}
