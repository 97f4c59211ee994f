/*
 * Declares the typed binding for one user row in the training results overview. It keeps the
 * bindable TrainingResultsOverviewUserViewModel field, returns it through getModel and leaves
 * setModel abstract for the concrete binding. The static inflate overloads all finish in
 * ViewDataBinding.inflateInternal with the user row layout, and the bind overloads in the base
 * bind with the same layout id.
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
 * Binding for R.layout.fragment_training_results_overview_item_user.
 */
public abstract class FragmentTrainingResultsOverviewItemUserBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setModel and read by both its click handler and executeBindings, so
   * clicks and displayed values refer to the same model.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewUserViewModel mModel;

  protected FragmentTrainingResultsOverviewItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewUserViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewUserViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTrainingResultsOverviewItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the parent supplies layout parameters and receives the
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingResultsOverviewItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrainingResultsOverviewItemUserBinding>inflateInternal(inflater, R.layout.fragment_training_results_overview_item_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingResultsOverviewItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingResultsOverviewItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrainingResultsOverviewItemUserBinding>inflateInternal(inflater, R.layout.fragment_training_results_overview_item_user, null, false, component);
  }

  public static FragmentTrainingResultsOverviewItemUserBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainingResultsOverviewItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the base bind creates, and the result is cast to
    // this type.
    return (FragmentTrainingResultsOverviewItemUserBinding)bind(component, view, R.layout.fragment_training_results_overview_item_user);
  }
}
