/*
 * Supplies typed inflate and bind entry points for a dashboard card, each returning this abstract
 * type for a concrete subclass. A TrainingDashboardCommonViewModel is passed in with setModel and
 * kept in mModel, for getModel and for the subclass's binding pass.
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
 * Binding for R.layout.fragment_training_dashboard_item_common.
 */
public abstract class FragmentTrainingDashboardItemCommonBinding extends ViewDataBinding {
  /**
   * Null until setModel is first called.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.training.dashboard.TrainingDashboardCommonViewModel mModel;

  protected FragmentTrainingDashboardItemCommonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, marks the views dirty and queues a pass.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.training.dashboard.TrainingDashboardCommonViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.training.dashboard.TrainingDashboardCommonViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTrainingDashboardItemCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingDashboardItemCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root; with false, root is used only for layout
    // params.
    return ViewDataBinding.<FragmentTrainingDashboardItemCommonBinding>inflateInternal(inflater, R.layout.fragment_training_dashboard_item_common, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingDashboardItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingDashboardItemCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached card with no parent.
    return ViewDataBinding.<FragmentTrainingDashboardItemCommonBinding>inflateInternal(inflater, R.layout.fragment_training_dashboard_item_common, null, false, component);
  }

  public static FragmentTrainingDashboardItemCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainingDashboardItemCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from fragment_training_dashboard_item_common.
    return (FragmentTrainingDashboardItemCommonBinding)bind(component, view, R.layout.fragment_training_dashboard_item_common);
  }
}
