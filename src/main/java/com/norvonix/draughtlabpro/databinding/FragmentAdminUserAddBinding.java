/*
 * Typed binding for R.layout.fragment_admin_user_add with one AdminUsersUserAddViewModel variable.
 * The static inflate and bind methods create or attach a binding for that layout, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). setModel is left to
 * a subclass and is the way to give the layout its model; getModel reads it back.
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
import com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel;

/**
 * Binding for R.layout.fragment_admin_user_add. No view has an id, so there are no view fields.
 */
public abstract class FragmentAdminUserAddBinding extends ViewDataBinding {
  /**
   * Null until a model is set, since nothing in this class assigns it.
   */
  @Bindable
  protected AdminUsersUserAddViewModel mModel;

  protected FragmentAdminUserAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable AdminUsersUserAddViewModel model);

  @Nullable
  public AdminUsersUserAddViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAdminUserAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminUserAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminUserAddBinding>inflateInternal(inflater, R.layout.fragment_admin_user_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminUserAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the new root unattached.
    return ViewDataBinding.<FragmentAdminUserAddBinding>inflateInternal(inflater, R.layout.fragment_admin_user_add, null, false, component);
  }

  public static FragmentAdminUserAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminUserAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root was inflated from this layout.
    return (FragmentAdminUserAddBinding)bind(component, view, R.layout.fragment_admin_user_add);
  }
}
