/*
 * Declares the typed handle for the individual difference-results layout: it exposes the layout's
 * text views, the main circle view, four sample circle views and their container as final fields,
 * plus a bindable model slot. Callers get an instance through inflate or bind, which name the
 * layout resource and hand the work to ViewDataBinding. The concrete subclass implements setModel
 * and pushes model values into these views.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.difference.results.DifferenceIndividualResultsBindingModel;
import com.norvonix.draughtlabpro.ui.views.CircleView;
import com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleCircleView;

/**
 * Abstract so that setModel is left to the concrete subclass; the view fields are fixed at
 * construction and never reassigned.
 */
public abstract class FragmentDifferenceIndividualResultsBinding extends ViewDataBinding {
  @NonNull
  public final CircleView circleView;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final DifferenceSampleCircleView sample1;

  @NonNull
  public final DifferenceSampleCircleView sample2;

  @NonNull
  public final DifferenceSampleCircleView sample3;

  @NonNull
  public final DifferenceSampleCircleView sample4;

  @NonNull
  public final ConstraintLayout sampleCirclesContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Holds the model most recently passed to setModel; it is null until then, and getModel returns
   * it as is.
   */
  @Bindable
  protected DifferenceIndividualResultsBindingModel mModel;

  /**
   * The subclass passes views already pulled from the inflated layout; the local field count tells
   * ViewDataBinding how many observable objects it may register for change tracking.
   */
  protected FragmentDifferenceIndividualResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleView circleView, TextView comments, TextView commentsTitle,
      TextView messageText, DifferenceSampleCircleView sample1, DifferenceSampleCircleView sample2,
      DifferenceSampleCircleView sample3, DifferenceSampleCircleView sample4,
      ConstraintLayout sampleCirclesContainer, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleView = circleView;
    this.comments = comments;
    this.commentsTitle = commentsTitle;
    this.messageText = messageText;
    this.sample1 = sample1;
    this.sample2 = sample2;
    this.sample3 = sample3;
    this.sample4 = sample4;
    this.sampleCirclesContainer = sampleCirclesContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setModel(@Nullable DifferenceIndividualResultsBindingModel model);

  @Nullable
  public DifferenceIndividualResultsBindingModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; with attachToParent false the parent only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentDifferenceIndividualResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDifferenceIndividualResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDifferenceIndividualResultsBinding>inflateInternal(inflater, R.layout.fragment_difference_individual_results, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentDifferenceIndividualResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDifferenceIndividualResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDifferenceIndividualResultsBinding>inflateInternal(inflater, R.layout.fragment_difference_individual_results, null, false, component);
  }

  /**
   * Wraps a view already inflated from this same layout rather than inflating a new one; the cast
   * in the overload below assumes the view came from this layout.
   */
  public static FragmentDifferenceIndividualResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDifferenceIndividualResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDifferenceIndividualResultsBinding)bind(component, view, R.layout.fragment_difference_individual_results);
  }
}
