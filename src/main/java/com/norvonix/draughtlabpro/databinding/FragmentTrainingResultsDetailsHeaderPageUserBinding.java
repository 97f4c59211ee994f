/*
 * Declares the typed binding for the user results header layout: a bindable model field, an
 * abstract setter for subclasses to implement, and static factories. Every inflate and bind
 * overload falls through to a deprecated variant that takes the component as an Object, and that
 * variant calls ViewDataBinding with this layout's resource id.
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
import com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsUserHeaderViewModel;

public abstract class FragmentTrainingResultsDetailsHeaderPageUserBinding extends ViewDataBinding {
  /**
   * Stays null until setModel runs; getModel returns it as-is.
   */
  @Bindable
  protected TrainingResultsDetailsUserHeaderViewModel mModel;

  protected FragmentTrainingResultsDetailsHeaderPageUserBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation is expected to store the model, mark the binding dirty and request a rebind.
   */
  public abstract void setModel(@Nullable TrainingResultsDetailsUserHeaderViewModel model);

  @Nullable
  public TrainingResultsDetailsUserHeaderViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTrainingResultsDetailsHeaderPageUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTrainingResultsDetailsHeaderPageUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTrainingResultsDetailsHeaderPageUserBinding>inflateInternal(inflater, R.layout.fragment_training_results_details_header_page_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingResultsDetailsHeaderPageUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTrainingResultsDetailsHeaderPageUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<FragmentTrainingResultsDetailsHeaderPageUserBinding>inflateInternal(inflater, R.layout.fragment_training_results_details_header_page_user, null, false, component);
  }

  @NonNull
  public static FragmentTrainingResultsDetailsHeaderPageUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTrainingResultsDetailsHeaderPageUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view was inflated from this same layout resource.
    return (FragmentTrainingResultsDetailsHeaderPageUserBinding)bind(component, view, R.layout.fragment_training_results_details_header_page_user);
  }
}
