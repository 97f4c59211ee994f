/*
 * Declares the binding type for the user-detail layout. It holds the bindable
 * AdminUsersUserDetailBindingModel and offers static inflate and bind factories that create a
 * binding for R.layout.fragment_admin_user_detail or attach one to an existing view.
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
import com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel;

public abstract class FragmentAdminUserDetailBinding extends ViewDataBinding {
  @Bindable
  protected AdminUsersUserDetailBindingModel mModel;

  protected FragmentAdminUserDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable AdminUsersUserDetailBindingModel model);

  @Nullable
  public AdminUsersUserDetailBindingModel getModel() {
    return mModel;
  }

  /**
   * The overloads that take no component fill in DataBindingUtil's default component and delegate.
   */
  @NonNull
  public static FragmentAdminUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent and attaches the result only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAdminUserDetailBinding>inflateInternal(inflater, R.layout.fragment_admin_user_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentAdminUserDetailBinding>inflateInternal(inflater, R.layout.fragment_admin_user_detail, null, false, component);
  }

  @NonNull
  public static FragmentAdminUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentAdminUserDetailBinding)bind(component, view, R.layout.fragment_admin_user_detail);
  }
}
