/*
 * Declares the binding type for the fragment_describe_written_edit layout, which holds a
 * DescribeWrittenEditViewModel and leaves the setter abstract. Each non-deprecated inflate or bind
 * call supplies DataBindingUtil's default component and delegates to a deprecated overload. That
 * overload passes R.layout.fragment_describe_written_edit to the matching ViewDataBinding helper.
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
import com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenEditViewModel;

public abstract class FragmentDescribeWrittenEditBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setModel; getModel returns null until then.
   */
  @Bindable
  protected DescribeWrittenEditViewModel mModel;

  protected FragmentDescribeWrittenEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations record the model and request a rebind; the views update on the next binding
   * pass.
   */
  public abstract void setModel(@Nullable DescribeWrittenEditViewModel model);

  @Nullable
  public DescribeWrittenEditViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDescribeWrittenEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDescribeWrittenEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is false, parent only supplies layout params and the caller must add the
    // returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_describe_written_edit, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentDescribeWrittenEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDescribeWrittenEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_describe_written_edit, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDescribeWrittenEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDescribeWrittenEditBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_describe_written_edit.
    return (FragmentDescribeWrittenEditBinding)bind(bindingComponent, view, R.layout.fragment_describe_written_edit);
  }
}
