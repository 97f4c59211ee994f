/*
 * Declares the binding for the edit-item attribute layout. It holds the bindable model that the
 * concrete subclass fills through setModel, and offers static factories that either inflate the
 * layout or attach to a view that already exists. Every inflate and bind overload ends in the
 * library's inflateInternal or bind call with this layout's resource id. The overloads that take
 * no component pass DataBindingUtil's default component. Each result is cast to this abstract
 * type, so callers only see setModel and getModel.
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
 * Binding for R.layout.fragment_training_edit_item_attribute.
 */
public abstract class FragmentTrainingEditItemAttributeBinding extends ViewDataBinding {
  /**
   * Read back through getModel and filled by the subclass's setModel. The Bindable mark lets
   * property-change notifications refer to it.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.training.test.TrainingEditAttributeViewModel mModel;

  protected FragmentTrainingEditItemAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class stores the model, marks its bindings dirty and schedules a rebind, so the
   * views change later rather than during this call.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.training.test.TrainingEditAttributeViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.training.test.TrainingEditAttributeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTrainingEditItemAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingEditItemAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view itself.
    return ViewDataBinding.<FragmentTrainingEditItemAttributeBinding>inflateInternal(inflater, R.layout.fragment_training_edit_item_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingEditItemAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingEditItemAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentTrainingEditItemAttributeBinding>inflateInternal(inflater, R.layout.fragment_training_edit_item_attribute, null, false, component);
  }

  public static FragmentTrainingEditItemAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainingEditItemAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (FragmentTrainingEditItemAttributeBinding)bind(component, view, R.layout.fragment_training_edit_item_attribute);
  }
}
