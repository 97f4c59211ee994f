/*
 * Gives callers a binding for the flavor list's no-results row, either by inflating the layout or
 * by wrapping a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil's default one and forward it to the deprecated overloads. Only the deprecated
 * overloads name the layout id and call into ViewDataBinding.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

/**
 * Binding for the no-results row of the training flavor list. It declares no variables, so inflating or
 * binding it is all there is to do.
 */
public abstract class FragmentFlavorPickerTttItemNoResultsBinding extends ViewDataBinding {
  protected FragmentFlavorPickerTttItemNoResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false, root only supplies
   * layout params for it.
   */
  public static FragmentFlavorPickerTttItemNoResultsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerTttItemNoResultsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFlavorPickerTttItemNoResultsBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_ttt_item_no_results, root, attachToRoot, component);
  }

  public static FragmentFlavorPickerTttItemNoResultsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerTttItemNoResultsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, LayoutInflater does not apply the layout_ attributes on the layout's root
    // element.
    return ViewDataBinding.<FragmentFlavorPickerTttItemNoResultsBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker_ttt_item_no_results, null, false, component);
  }

  public static FragmentFlavorPickerTttItemNoResultsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlavorPickerTttItemNoResultsBinding bind(View view, Object component) {
    // The view has to carry this layout's binding tag, as one inflated from
    // fragment_flavor_picker_ttt_item_no_results does, and the result is cast to this type.
    return (FragmentFlavorPickerTttItemNoResultsBinding)bind(component, view, R.layout.fragment_flavor_picker_ttt_item_no_results);
  }
}
