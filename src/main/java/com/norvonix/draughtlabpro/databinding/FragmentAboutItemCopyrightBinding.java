/*
 * Typed entry point for the fragment_about_item_copyright layout, holding one bindable
 * AboutCopyrightViewModel. Callers inflate or bind through the static helpers, then call setModel;
 * the subclass stores the model in mModel, schedules a rebind, and also reads mModel when the row
 * is tapped. All overloads pass R.layout.fragment_about_item_copyright and, when no component is
 * given, DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_about_item_copyright.
 */
public abstract class FragmentAboutItemCopyrightBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setModel and read both by each binding pass and by the click
   * callback; null until a model is set.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.about.AboutCopyrightViewModel mModel;

  /**
   * The subclass passes 1 here as its count of observable fields.
   */
  protected FragmentAboutItemCopyrightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1 and requests a rebind, so the text changes
   * on the next pass.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.about.AboutCopyrightViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.about.AboutCopyrightViewModel getModel() {
    // Returns the last value given to setModel, possibly null.
    return mModel;
  }

  @NonNull
  public static FragmentAboutItemCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutItemCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also added to it.
    return ViewDataBinding.<FragmentAboutItemCopyrightBinding>inflateInternal(inflater, R.layout.fragment_about_item_copyright, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutItemCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutItemCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params until it is added to a container.
    return ViewDataBinding.<FragmentAboutItemCopyrightBinding>inflateInternal(inflater, R.layout.fragment_about_item_copyright, null, false, component);
  }

  public static FragmentAboutItemCopyrightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutItemCopyrightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_about_item_copyright layout for the cast
    // to hold.
    return (FragmentAboutItemCopyrightBinding)bind(component, view, R.layout.fragment_about_item_copyright);
  }
}
