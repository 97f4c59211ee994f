/*
 * Gives typed ways to get a binding for the email_completion_token layout, by inflating it fresh
 * or by attaching to an already inflated view. Every overload ends in a ViewDataBinding helper
 * with R.layout.email_completion_token, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

/**
 * Binding for R.layout.email_completion_token. The root is the token TextView; it declares no variables and exposes no views.
 */
public abstract class EmailCompletionTokenBinding extends ViewDataBinding {
  /**
   * Protected, so instances come from the static helpers; the subclass passes 0 observable fields.
   */
  protected EmailCompletionTokenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmailCompletionTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailCompletionTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also added to it.
    return ViewDataBinding.<EmailCompletionTokenBinding>inflateInternal(inflater, R.layout.email_completion_token, root, attachToRoot, component);
  }

  @NonNull
  public static EmailCompletionTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailCompletionTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params until it is added to a container.
    return ViewDataBinding.<EmailCompletionTokenBinding>inflateInternal(inflater, R.layout.email_completion_token, null, false, component);
  }

  public static EmailCompletionTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailCompletionTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated email_completion_token layout for the cast to
    // hold.
    return (EmailCompletionTokenBinding)bind(component, view, R.layout.email_completion_token);
  }
}
