/*
 * Declares the binding type for the string-scale flavor results row and stores its bindable view
 * model in mModel. Every static inflate and bind method targets the
 * fragment_describe_individual_results_item_flavor_string_scale layout. Overloads lacking a
 * component argument take DataBindingUtil's default component and call the deprecated overloads
 * that accept one. setModel is abstract, leaving the subclass to store the model and schedule
 * rebinding, while getModel returns whatever is stored.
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
import com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorStringScaleViewModel;

public abstract class FragmentDescribeIndividualResultsItemFlavorStringScaleBinding extends ViewDataBinding {
  /**
   * Returned by getModel and read during the subclass's binding pass; null until setModel is first
   * called, and null is permitted afterwards.
   */
  @Bindable
  protected DescribeIndividualResultsFlavorStringScaleViewModel mModel;

  protected FragmentDescribeIndividualResultsItemFlavorStringScaleBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must write mModel so getModel reflects the change; null may be passed.
   */
  public abstract void setModel(
      @Nullable DescribeIndividualResultsFlavorStringScaleViewModel model);

  @Nullable
  public DescribeIndividualResultsFlavorStringScaleViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDescribeIndividualResultsItemFlavorStringScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the only overload needed when no custom component is
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeIndividualResultsItemFlavorStringScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id here decides which resource is inflated, so it must match the type the result
    // is cast to.
    return ViewDataBinding.<FragmentDescribeIndividualResultsItemFlavorStringScaleBinding>inflateInternal(inflater, R.layout.fragment_describe_individual_results_item_flavor_string_scale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescribeIndividualResultsItemFlavorStringScaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component to the detached-inflate overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeIndividualResultsItemFlavorStringScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back unattached for the caller to
    // add.
    return ViewDataBinding.<FragmentDescribeIndividualResultsItemFlavorStringScaleBinding>inflateInternal(inflater, R.layout.fragment_describe_individual_results_item_flavor_string_scale, null, false, component);
  }

  @NonNull
  public static FragmentDescribeIndividualResultsItemFlavorStringScaleBinding bind(
      @NonNull View view) {
    // Passes the default component to the overload that does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeIndividualResultsItemFlavorStringScaleBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The binding is resolved by this layout id and cast, so the view must come from the
    // string-scale layout.
    return (FragmentDescribeIndividualResultsItemFlavorStringScaleBinding)bind(component, view, R.layout.fragment_describe_individual_results_item_flavor_string_scale);
  }
}
