/*
 * Abstract binding for the fragment_flavor_picker layout, whose only exposed view is an
 * AutoFitRecyclerView. Its inflate overloads pass R.layout.fragment_flavor_picker to
 * ViewDataBinding.inflateInternal, and its bind overloads pass it with an already inflated view.
 * Where no component is given, the overloads use DataBindingUtil.getDefaultComponent().
 * FragmentFlavorPickerBindingImpl passes the mapped recycler view into the constructor.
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
import com.norvonix.draughtlabpro.ui.views.AutoFitRecyclerView;

public abstract class FragmentFlavorPickerBinding extends ViewDataBinding {
  @NonNull
  public final AutoFitRecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed objects the subclass registers; the recycler view
   * is supplied already located in the inflated layout.
   */
  protected FragmentFlavorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoFitRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFlavorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentFlavorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root can supply layout parameters
    // and, when attachToRoot is true, becomes the parent.
    return ViewDataBinding.<FragmentFlavorPickerBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlavorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentFlavorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached view with no layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentFlavorPickerBinding>inflateInternal(inflater, R.layout.fragment_flavor_picker, null, false, component);
  }

  public static FragmentFlavorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentFlavorPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_flavor_picker; the result is cast to this type.
    return (FragmentFlavorPickerBinding)bind(component, view, R.layout.fragment_flavor_picker);
  }
}
