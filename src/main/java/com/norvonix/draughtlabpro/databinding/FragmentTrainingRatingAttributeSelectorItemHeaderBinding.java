/*
 * Holds the attribute selector header's view model in a bindable field and offers static factories
 * that either inflate this layout or attach to a root view that is already inflated. Each factory
 * ends in ViewDataBinding's inflateInternal or bind, keyed by this layout's resource id, and
 * returns an instance of a concrete subclass. The overloads without a component pass
 * DataBindingUtil's default one. setModel is left to the subclass, which stores the model here and
 * schedules the views to refresh.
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
 * Binding for R.layout.fragment_training_rating_attribute_selector_item_header.
 */
public abstract class FragmentTrainingRatingAttributeSelectorItemHeaderBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setModel, so getModel returns null until a model has been
   * set.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.training.rating.TrainingRatingAttributeSelectorHeaderViewModel mModel;

  protected FragmentTrainingRatingAttributeSelectorItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must also schedule a rebind, because assigning mModel alone does not change
   * what the views show.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.training.rating.TrainingRatingAttributeSelectorHeaderViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.training.rating.TrainingRatingAttributeSelectorHeaderViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTrainingRatingAttributeSelectorItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent, which is null
    // unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingRatingAttributeSelectorItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params for the inflated root view.
    // When it is true, the layout is also added to root.
    return ViewDataBinding.<FragmentTrainingRatingAttributeSelectorItemHeaderBinding>inflateInternal(inflater, R.layout.fragment_training_rating_attribute_selector_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingRatingAttributeSelectorItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingRatingAttributeSelectorItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root view are not applied, so prefer
    // the three-argument form when the parent is known.
    return ViewDataBinding.<FragmentTrainingRatingAttributeSelectorItemHeaderBinding>inflateInternal(inflater, R.layout.fragment_training_rating_attribute_selector_item_header, null, false, component);
  }

  public static FragmentTrainingRatingAttributeSelectorItemHeaderBinding bind(@NonNull View view) {
    // Uses the default component, exactly as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainingRatingAttributeSelectorItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view has to be the root of this same layout.
    return (FragmentTrainingRatingAttributeSelectorItemHeaderBinding)bind(component, view, R.layout.fragment_training_rating_attribute_selector_item_header);
  }
}
