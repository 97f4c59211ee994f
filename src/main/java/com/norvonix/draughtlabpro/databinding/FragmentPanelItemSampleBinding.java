/*
 * Abstract binding for the fragment_panel_item_sample layout that holds a PanelSampleBindingModel.
 * A concrete subclass supplies setModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. Overloads without a component argument use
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
import com.norvonix.draughtlabpro.viewmodels.panels.PanelSampleBindingModel;

public abstract class FragmentPanelItemSampleBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setModel and read through getModel; null until a model is set.
   */
  @Bindable
  protected PanelSampleBindingModel mModel;

  protected FragmentPanelItemSampleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model and schedules a rebind.
   */
  public abstract void setModel(@Nullable PanelSampleBindingModel Model);

  @Nullable
  public PanelSampleBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPanelItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPanelItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is attached to the given parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentPanelItemSampleBinding>inflateInternal(inflater, R.layout.fragment_panel_item_sample, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPanelItemSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPanelItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the inflated view is returned detached.
    return ViewDataBinding.<FragmentPanelItemSampleBinding>inflateInternal(inflater, R.layout.fragment_panel_item_sample, null, false, component);
  }

  public static FragmentPanelItemSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPanelItemSampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_panel_item_sample.
    return (FragmentPanelItemSampleBinding)bind(component, view, R.layout.fragment_panel_item_sample);
  }
}
