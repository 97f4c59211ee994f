/*
 * Declares the typed surface for an attribute row in the results overview: one model field, an
 * abstract setter, a getter and the inflate and bind factories for its layout. Factory overloads
 * without a component add DataBindingUtil's default one before passing the layout id to
 * ViewDataBinding.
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
 * Binding for R.layout.fragment_training_results_overview_item_attribute.
 */
public abstract class FragmentTrainingResultsOverviewItemAttributeBinding extends ViewDataBinding {
  /**
   * Null until setModel runs; the concrete setter writes it directly.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewAttributeViewModel mModel;

  protected FragmentTrainingResultsOverviewItemAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class stores the model, marks the binding dirty and schedules a rebind. With
   * null, the next pass writes nothing and the row keeps its old text.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewAttributeViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewAttributeViewModel getModel() {
    // Returns the last value given to setModel, which may be null.
    return mModel;
  }

  @NonNull
  public static FragmentTrainingResultsOverviewItemAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingResultsOverviewItemAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves attachToRoot without effect, as with LayoutInflater.
    return ViewDataBinding.<FragmentTrainingResultsOverviewItemAttributeBinding>inflateInternal(inflater, R.layout.fragment_training_results_overview_item_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingResultsOverviewItemAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingResultsOverviewItemAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the row with no parent, so the caller adds the root to a container.
    return ViewDataBinding.<FragmentTrainingResultsOverviewItemAttributeBinding>inflateInternal(inflater, R.layout.fragment_training_results_overview_item_attribute, null, false, component);
  }

  public static FragmentTrainingResultsOverviewItemAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainingResultsOverviewItemAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this attribute layout.
    return (FragmentTrainingResultsOverviewItemAttributeBinding)bind(component, view, R.layout.fragment_training_results_overview_item_attribute);
  }
}
