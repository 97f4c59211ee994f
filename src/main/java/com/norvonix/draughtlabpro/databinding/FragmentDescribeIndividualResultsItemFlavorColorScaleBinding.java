/*
 * Declares the binding type for the color-scale flavor results row, keeping its bindable view
 * model in mModel. Static inflate and bind methods all resolve to the
 * fragment_describe_individual_results_item_flavor_color_scale layout. The overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * overloads that accept one. setModel is abstract, so storing the model and scheduling a rebind
 * belong to the subclass, while getModel reads the stored field back.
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
import com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorColorScaleViewModel;

public abstract class FragmentDescribeIndividualResultsItemFlavorColorScaleBinding extends ViewDataBinding {
  /**
   * Read by getModel and by the subclass's binding pass; it stays null until setModel is called,
   * and null remains allowed after that.
   */
  @Bindable
  protected DescribeIndividualResultsFlavorColorScaleViewModel mModel;

  protected FragmentDescribeIndividualResultsItemFlavorColorScaleBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation has to assign mModel itself for getModel to return the new value; null is a
   * legal argument.
   */
  public abstract void setModel(
      @Nullable DescribeIndividualResultsFlavorColorScaleViewModel model);

  @Nullable
  public DescribeIndividualResultsFlavorColorScaleViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDescribeIndividualResultsItemFlavorColorScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so code without a custom component only needs this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeIndividualResultsItemFlavorColorScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // This layout id ties the type to one resource; changing either side alone breaks the cast
    // inside inflateInternal's result.
    return ViewDataBinding.<FragmentDescribeIndividualResultsItemFlavorColorScaleBinding>inflateInternal(inflater, R.layout.fragment_describe_individual_results_item_flavor_color_scale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescribeIndividualResultsItemFlavorColorScaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeIndividualResultsItemFlavorColorScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, handing back a detached row the caller must place in
    // a container.
    return ViewDataBinding.<FragmentDescribeIndividualResultsItemFlavorColorScaleBinding>inflateInternal(inflater, R.layout.fragment_describe_individual_results_item_flavor_color_scale, null, false, component);
  }

  @NonNull
  public static FragmentDescribeIndividualResultsItemFlavorColorScaleBinding bind(
      @NonNull View view) {
    // Forwards with the default component to the overload that performs the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeIndividualResultsItemFlavorColorScaleBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The base bind looks up a binding for this layout id and the result is cast, so the view must
    // have been inflated from the color-scale layout.
    return (FragmentDescribeIndividualResultsItemFlavorColorScaleBinding)bind(component, view, R.layout.fragment_describe_individual_results_item_flavor_color_scale);
  }
}
