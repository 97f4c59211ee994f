/*
 * Ties the admin user-edit layout to its views and to an AdminUsersUserEditBindingModel. Each
 * public final field holds one view from the layout: the alias input and its layout, an avatar
 * circle, five icon views, four switches, seven text views and a plain view. The static inflate
 * and bind factories all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_admin_user_edit, and use DataBindingUtil's default component when none is
 * passed. Subclasses supply setModel, and getModel returns whatever setModel last stored.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.ui.views.CircleView;
import com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.view.IconicsImageView;

public abstract class FragmentAdminUserEditBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText aliasInput;

  @NonNull
  public final TextInputLayout aliasLayout;

  @NonNull
  public final CircleView circleView3;

  @NonNull
  public final IconicsImageView iconicsImageView;

  @NonNull
  public final IconicsImageView iconicsImageView2;

  @NonNull
  public final IconicsImageView iconicsImageView3;

  @NonNull
  public final IconicsImageView iconicsImageView4;

  @NonNull
  public final IconicsImageView iconicsImageView5;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch3;

  @NonNull
  public final Switch switch4;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view2;

  /**
   * Filled in only by the subclass's setModel, so it stays null until that call and returns to
   * null after setModel(null).
   */
  @Bindable
  protected AdminUsersUserEditBindingModel mModel;

  /**
   * The views are fixed once built; _localFieldCount tells the base class how many observable
   * slots the subclass will register.
   */
  protected FragmentAdminUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText aliasInput, TextInputLayout aliasLayout, CircleView circleView3,
      IconicsImageView iconicsImageView, IconicsImageView iconicsImageView2,
      IconicsImageView iconicsImageView3, IconicsImageView iconicsImageView4,
      IconicsImageView iconicsImageView5, Switch switch1, Switch switch2, Switch switch3,
      Switch switch4, TextView textView10, TextView textView11, TextView textView13,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliasInput = aliasInput;
    this.aliasLayout = aliasLayout;
    this.circleView3 = circleView3;
    this.iconicsImageView = iconicsImageView;
    this.iconicsImageView2 = iconicsImageView2;
    this.iconicsImageView3 = iconicsImageView3;
    this.iconicsImageView4 = iconicsImageView4;
    this.iconicsImageView5 = iconicsImageView5;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view2 = view2;
  }

  /**
   * Implementations store the model in mModel and schedule a rebind so the views show its values.
   */
  public abstract void setModel(@Nullable AdminUsersUserEditBindingModel model);

  @Nullable
  public AdminUsersUserEditBindingModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater, so a
   * null root with attachToRoot false gives a view not yet attached to any parent.
   */
  @NonNull
  public static FragmentAdminUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated layout's root
    // view.
    return ViewDataBinding.<FragmentAdminUserEditBinding>inflateInternal(inflater, R.layout.fragment_admin_user_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent at all: the layout is inflated detached and keeps no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminUserEditBinding>inflateInternal(inflater, R.layout.fragment_admin_user_edit, null, false, component);
  }

  @NonNull
  public static FragmentAdminUserEditBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_admin_user_edit, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminUserEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdminUserEditBinding)bind(component, view, R.layout.fragment_admin_user_edit);
  }
}
