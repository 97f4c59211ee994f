/*
 * Gives the join screen of the difference test a typed binding whose only state is the bindable
 * view model; the layout exposes no view fields here. Instances come from the inflate or bind
 * helpers, which name the join layout resource and delegate to ViewDataBinding, and the concrete
 * subclass defines setModel.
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
import com.norvonix.draughtlabpro.viewmodels.difference.rating.DifferenceJoinViewModel;

public abstract class FragmentDifferenceJoinBinding extends ViewDataBinding {
  /**
   * Null until setModel runs; getModel simply returns it.
   */
  @Bindable
  protected DifferenceJoinViewModel mModel;

  /**
   * Forwards the count of observable fields the subclass will track; no views are captured here.
   */
  protected FragmentDifferenceJoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable DifferenceJoinViewModel model);

  @Nullable
  public DifferenceJoinViewModel getModel() {
    return mModel;
  }

  /**
   * Delegates with the default binding component; the deprecated overloads below take an explicit
   * component and pass the layout id to inflateInternal.
   */
  @NonNull
  public static FragmentDifferenceJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDifferenceJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentDifferenceJoinBinding>inflateInternal(inflater, R.layout.fragment_difference_join, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDifferenceJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDifferenceJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDifferenceJoinBinding>inflateInternal(inflater, R.layout.fragment_difference_join, null, false, component);
  }

  /**
   * Attaches to an existing view inflated from the join layout instead of inflating one.
   */
  public static FragmentDifferenceJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDifferenceJoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDifferenceJoinBinding)bind(component, view, R.layout.fragment_difference_join);
  }
}
