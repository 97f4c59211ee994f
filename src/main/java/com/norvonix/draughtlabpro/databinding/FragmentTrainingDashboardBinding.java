/*
 * Exposes the training dashboard list as a RecyclerView field and offers typed inflate and bind
 * entry points that return this abstract type. The layout declares no variables, so the binding
 * serves only to reach recyclerView.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_training_dashboard: the card list of the training home screen. The root is the
 * RecyclerView itself (id recycler_view).
 */
public abstract class FragmentTrainingDashboardBinding extends ViewDataBinding {
  /**
   * Final and assigned in the constructor from the view the subclass passes; it is the same object
   * as getRoot().
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentTrainingDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentTrainingDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id; with attachToRoot true, the list is added to root.
    return ViewDataBinding.<FragmentTrainingDashboardBinding>inflateInternal(inflater, R.layout.fragment_training_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned list.
    return ViewDataBinding.<FragmentTrainingDashboardBinding>inflateInternal(inflater, R.layout.fragment_training_dashboard, null, false, component);
  }

  public static FragmentTrainingDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainingDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_training_dashboard.
    return (FragmentTrainingDashboardBinding)bind(component, view, R.layout.fragment_training_dashboard);
  }
}
