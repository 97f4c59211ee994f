/*
 * Declares the binding for one attribute item in the rating attribute selector list, with a
 * TrainingRatingAttributeSelectorAttributeViewModel as its bindable variable. The static inflate
 * overloads create the layout with or without a parent, and the bind overloads attach to a view
 * that is already inflated. Every overload ends in the library's inflateInternal or bind call with
 * this layout's resource id. The forms without a component pass DataBindingUtil's default
 * component. The concrete subclass supplies setModel and does the actual view updates.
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
 * Binding for R.layout.fragment_training_rating_attribute_selector_item_attribute.
 */
public abstract class FragmentTrainingRatingAttributeSelectorItemAttributeBinding extends ViewDataBinding {
  /**
   * Holds the current item model, written by the subclass's setModel and returned by getModel.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.training.rating.TrainingRatingAttributeSelectorAttributeViewModel mModel;

  protected FragmentTrainingRatingAttributeSelectorItemAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class stores the model and requests a deferred rebind, so the views change only
   * when bindings run.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.training.rating.TrainingRatingAttributeSelectorAttributeViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.training.rating.TrainingRatingAttributeSelectorAttributeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTrainingRatingAttributeSelectorItemAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingRatingAttributeSelectorItemAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller attaches the view later; root then only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTrainingRatingAttributeSelectorItemAttributeBinding>inflateInternal(inflater, R.layout.fragment_training_rating_attribute_selector_item_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingRatingAttributeSelectorItemAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingRatingAttributeSelectorItemAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached view without parent layout parameters.
    return ViewDataBinding.<FragmentTrainingRatingAttributeSelectorItemAttributeBinding>inflateInternal(inflater, R.layout.fragment_training_rating_attribute_selector_item_attribute, null, false, component);
  }

  public static FragmentTrainingRatingAttributeSelectorItemAttributeBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainingRatingAttributeSelectorItemAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (FragmentTrainingRatingAttributeSelectorItemAttributeBinding)bind(component, view, R.layout.fragment_training_rating_attribute_selector_item_attribute);
  }
}
