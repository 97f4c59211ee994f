/*
 * Gives typed access to the fragment_dashboard_page_message layout and the
 * DashboardPageMessageViewModel it shows. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id and every bind overload in
 * ViewDataBinding.bind, with the result cast to this type; those without a component use
 * DataBindingUtil.getDefaultComponent(). The button and title views are public final fields set
 * once in the constructor, while the model sits in mModel for the subclass's setModel to fill.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager.DashboardPageMessageViewModel;

import me.grantland.widget.AutofitTextView;

public abstract class FragmentDashboardPageMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final AutofitTextView title;

  @NonNull
  public static FragmentDashboardPageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardPageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardPageMessageBinding>inflateInternal(inflater, R.layout.fragment_dashboard_page_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardPageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardPageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardPageMessageBinding>inflateInternal(inflater, R.layout.fragment_dashboard_page_message, null, false, component);
  }

  public static FragmentDashboardPageMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardPageMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDashboardPageMessageBinding)bind(component, view, R.layout.fragment_dashboard_page_message);
  }

  /**
   * FragmentDashboardPageMessageBindingImpl stores the value in mModel and schedules a rebind; a
   * null model hides every bound view.
   */
  public abstract void setModel(@Nullable DashboardPageMessageViewModel model);

  public DashboardPageMessageViewModel getModel() {
    return mModel;
  }

  /**
   * Receives views the subclass already located, so the public fields are set before any binding
   * pass runs.
   */
  protected FragmentDashboardPageMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, AutofitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.title = title;
  }

  @Bindable
  protected DashboardPageMessageViewModel mModel;
}
