/*
 * Declares the typed binding for the results item attribute layout: a bindable model field, an
 * abstract setter for subclasses to implement, and static inflate and bind factories. Each
 * non-deprecated overload fills in DataBindingUtil's default component and delegates to a
 * deprecated variant, and that variant calls ViewDataBinding with this layout's resource id.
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
import com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsAttributeViewModel;

public abstract class FragmentTrainingResultsDetailsItemAttributeBinding extends ViewDataBinding {
  /**
   * Stays null until setModel has been called on an implementation; getModel returns it unchanged.
   */
  @Bindable
  protected TrainingResultsDetailsAttributeViewModel mModel;

  protected FragmentTrainingResultsDetailsItemAttributeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation is expected to store the model, mark the binding dirty and request a rebind.
   */
  public abstract void setModel(@Nullable TrainingResultsDetailsAttributeViewModel model);

  @Nullable
  public TrainingResultsDetailsAttributeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTrainingResultsDetailsItemAttributeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent comes from DataBindingUtil and may be null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTrainingResultsDetailsItemAttributeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTrainingResultsDetailsItemAttributeBinding>inflateInternal(inflater, R.layout.fragment_training_results_details_item_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingResultsDetailsItemAttributeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTrainingResultsDetailsItemAttributeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<FragmentTrainingResultsDetailsItemAttributeBinding>inflateInternal(inflater, R.layout.fragment_training_results_details_item_attribute, null, false, component);
  }

  @NonNull
  public static FragmentTrainingResultsDetailsItemAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTrainingResultsDetailsItemAttributeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this same layout resource.
    return (FragmentTrainingResultsDetailsItemAttributeBinding)bind(component, view, R.layout.fragment_training_results_details_item_attribute);
  }
}
