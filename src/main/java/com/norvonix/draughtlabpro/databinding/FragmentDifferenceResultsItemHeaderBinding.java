/*
 * Declares the typed view holder for the difference results header layout and keeps its
 * DifferenceResultsBindingModel. It exposes no view fields. inflate and bind hand the layout
 * resource to the data binding library, which builds the concrete subclass, and setModel in that
 * subclass stores the model and schedules the title and subtitle updates.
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
 * Binding for R.layout.fragment_difference_results_item_header.
 */
public abstract class FragmentDifferenceResultsItemHeaderBinding extends ViewDataBinding {
  /**
   * Set by setModel in the subclass and null before then. getModel returns it directly.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.fragments.difference.results.DifferenceResultsBindingModel mModel;

  /**
   * The base class sizes its table of observed objects from the local field count.
   */
  protected FragmentDifferenceResultsItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.fragments.difference.results.DifferenceResultsBindingModel model);

  @Nullable
  public com.norvonix.draughtlabpro.fragments.difference.results.DifferenceResultsBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDifferenceResultsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDifferenceResultsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the header layout and returns its binding. The view joins root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentDifferenceResultsItemHeaderBinding>inflateInternal(inflater, R.layout.fragment_difference_results_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDifferenceResultsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDifferenceResultsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false returns a root that is not attached to any container.
    return ViewDataBinding.<FragmentDifferenceResultsItemHeaderBinding>inflateInternal(inflater, R.layout.fragment_difference_results_item_header, null, false, component);
  }

  public static FragmentDifferenceResultsItemHeaderBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDifferenceResultsItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding found for this layout id to this type.
    return (FragmentDifferenceResultsItemHeaderBinding)bind(component, view, R.layout.fragment_difference_results_item_header);
  }
}
