/*
 * Entry points that inflate R.layout.fragment_about_item_header, or attach to a view already
 * inflated from it, and return the binding as this abstract type. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their component-taking twins,
 * which do the work through ViewDataBinding.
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
 * Binding for R.layout.fragment_about_item_header. The layout has no variables.
 */
public abstract class FragmentAboutItemHeaderBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to ViewDataBinding; the header implementation passes 0.
   */
  protected FragmentAboutItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAboutItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutItemHeaderBinding>inflateInternal(inflater, R.layout.fragment_about_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root unattached, for the caller to
    // add.
    return ViewDataBinding.<FragmentAboutItemHeaderBinding>inflateInternal(inflater, R.layout.fragment_about_item_header, null, false, component);
  }

  public static FragmentAboutItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from this layout.
    return (FragmentAboutItemHeaderBinding)bind(component, view, R.layout.fragment_about_item_header);
  }
}
