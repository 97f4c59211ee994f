/*
 * Typed entry point for the fragment_about_item_element layout, holding one bindable
 * AboutElementViewModel in mModel. Callers inflate or bind through the static helpers and then
 * call setModel, which the concrete binding implements; getModel reads back whatever that
 * implementation stored. All overloads pass R.layout.fragment_about_item_element and, when no
 * component is given, DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_about_item_element.
 */
public abstract class FragmentAboutItemElementBinding extends ViewDataBinding {
  /**
   * Null until a model is set through setModel; getModel returns this field as is.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.about.AboutElementViewModel mModel;

  /**
   * Protected, so instances come from the static inflate and bind helpers; _localFieldCount is how
   * many observable fields the subclass tracks.
   */
  protected FragmentAboutItemElementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding decides how a new model reaches the views.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.about.AboutElementViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.about.AboutElementViewModel getModel() {
    // Returns the last stored model, possibly null.
    return mModel;
  }

  @NonNull
  public static FragmentAboutItemElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutItemElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also added to it.
    return ViewDataBinding.<FragmentAboutItemElementBinding>inflateInternal(inflater, R.layout.fragment_about_item_element, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutItemElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutItemElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params until it is added to a container.
    return ViewDataBinding.<FragmentAboutItemElementBinding>inflateInternal(inflater, R.layout.fragment_about_item_element, null, false, component);
  }

  public static FragmentAboutItemElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutItemElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_about_item_element layout for the cast
    // to hold.
    return (FragmentAboutItemElementBinding)bind(component, view, R.layout.fragment_about_item_element);
  }
}
