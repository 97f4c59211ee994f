/*
 * Declares the abstract binding type for the individual-results layout. It exposes the layout's
 * RecyclerView as a public final field and has no bindable variables. Static inflate overloads
 * create the views from R.layout.fragment_describe_individual_results, and bind overloads wrap a
 * view already inflated from it. The overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated overloads.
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
 * Binding for R.layout.fragment_describe_individual_results.
 */
public abstract class FragmentDescribeIndividualResultsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass maps to index 1, so it is non-null for
   * the binding's whole life.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass passes in the RecyclerView it located by id, so this class never searches the
   * view hierarchy itself.
   */
  protected FragmentDescribeIndividualResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDescribeIndividualResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeIndividualResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentDescribeIndividualResultsBinding>inflateInternal(inflater, R.layout.fragment_describe_individual_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescribeIndividualResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeIndividualResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentDescribeIndividualResultsBinding>inflateInternal(inflater, R.layout.fragment_describe_individual_results, null, false, component);
  }

  public static FragmentDescribeIndividualResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDescribeIndividualResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding builds for this layout id.
    return (FragmentDescribeIndividualResultsBinding)bind(component, view, R.layout.fragment_describe_individual_results);
  }
}
