/*
 * Abstract binding for the fragment_panel_item_header layout that holds a PanelBindingModel. A
 * concrete subclass supplies setModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.norvonix.draughtlabpro.viewmodels.panels.PanelBindingModel;

public abstract class FragmentPanelItemHeaderBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setModel and read back through getModel; null until a model is set.
   */
  @Bindable
  protected PanelBindingModel mModel;

  protected FragmentPanelItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable PanelBindingModel Model);

  @Nullable
  public PanelBindingModel getModel() {
    return mModel;
  }

  /**
   * The inflated root is added to the given parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentPanelItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPanelItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPanelItemHeaderBinding>inflateInternal(inflater, R.layout.fragment_panel_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPanelItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPanelItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<FragmentPanelItemHeaderBinding>inflateInternal(inflater, R.layout.fragment_panel_item_header, null, false, component);
  }

  public static FragmentPanelItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPanelItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_panel_item_header.
    return (FragmentPanelItemHeaderBinding)bind(component, view, R.layout.fragment_panel_item_header);
  }
}
