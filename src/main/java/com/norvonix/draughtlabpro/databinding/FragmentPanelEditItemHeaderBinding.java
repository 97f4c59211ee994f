/*
 * Declares the typed binding for the panel edit header layout, holding one bindable
 * PanelEditViewModel that the subclass reads for every bindings pass, text edit and click. The
 * static factories inflate that layout or attach to an existing view. Overloads without a
 * component use DataBindingUtil's default one and forward to the deprecated variants, which pass
 * the layout resource to ViewDataBinding.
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
 * Binding for R.layout.fragment_panel_edit_item_header.
 */
public abstract class FragmentPanelEditItemHeaderBinding extends ViewDataBinding {
  /**
   * Null until setModel is called; the subclass's text watcher and click handler both check it
   * before use.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.panels.PanelEditViewModel mModel;

  protected FragmentPanelEditItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.panels.PanelEditViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.panels.PanelEditViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPanelEditItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPanelEditItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPanelEditItemHeaderBinding>inflateInternal(inflater, R.layout.fragment_panel_edit_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPanelEditItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPanelEditItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller has to add
    // to a container itself.
    return ViewDataBinding.<FragmentPanelEditItemHeaderBinding>inflateInternal(inflater, R.layout.fragment_panel_edit_item_header, null, false, component);
  }

  public static FragmentPanelEditItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPanelEditItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from the panel edit header layout; the generic result is cast
    // to this type.
    return (FragmentPanelEditItemHeaderBinding)bind(component, view, R.layout.fragment_panel_edit_item_header);
  }
}
