/*
 * Base binding for one attribute page of the training results header, holding a
 * TrainingResultsDetailsAttributeHeaderViewModel in mModel. Callers get an instance from the
 * static factories. The ones without a component fetch DataBindingUtil's default and forward to
 * the deprecated ones. Those pass fragment_training_results_details_header_page_attribute to
 * ViewDataBinding's inflateInternal or bind. The concrete class for this layout supplies setModel,
 * and getModel reads the field back.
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
import com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsAttributeHeaderViewModel;

/**
 * Base type for the attribute header page layout; holds the model and offers inflate and bind
 * factories, with the concrete class supplying setModel.
 */
public abstract class FragmentTrainingResultsDetailsHeaderPageAttributeBinding extends ViewDataBinding {
  /**
   * Starts as null; only this package and subclasses can write it.
   */
  @Bindable
  protected TrainingResultsDetailsAttributeHeaderViewModel mModel;

  protected FragmentTrainingResultsDetailsHeaderPageAttributeBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable TrainingResultsDetailsAttributeHeaderViewModel model);

  @Nullable
  public TrainingResultsDetailsAttributeHeaderViewModel getModel() {
    // Null whenever no model has been stored yet.
    return mModel;
  }

  @NonNull
  public static FragmentTrainingResultsDetailsHeaderPageAttributeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the page view is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTrainingResultsDetailsHeaderPageAttributeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<FragmentTrainingResultsDetailsHeaderPageAttributeBinding>inflateInternal(inflater, R.layout.fragment_training_results_details_header_page_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingResultsDetailsHeaderPageAttributeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached page that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTrainingResultsDetailsHeaderPageAttributeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The page is inflated detached, so the caller must add binding.getRoot() to a container.
    return ViewDataBinding.<FragmentTrainingResultsDetailsHeaderPageAttributeBinding>inflateInternal(inflater, R.layout.fragment_training_results_details_header_page_attribute, null, false, component);
  }

  @NonNull
  public static FragmentTrainingResultsDetailsHeaderPageAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTrainingResultsDetailsHeaderPageAttributeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of the fragment_training_results_details_header_page_attribute layout.
    return (FragmentTrainingResultsDetailsHeaderPageAttributeBinding)bind(component, view, R.layout.fragment_training_results_details_header_page_attribute);
  }
}
