/*
 * Declares typed handles for the linescore_results_attribute_rating layout: an attribute-name
 * TextView, a divider View and a value TextView, plus a
 * LineScoreIndividualResultsAttributeBindingModel slot that a subclass fills through setModel.
 * Every inflate overload ends in inflateInternal with that layout id, and every bind overload ends
 * in the base bind. Overloads that take no component substitute DataBindingUtil's default.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.linescore.results.LineScoreIndividualResultsAttributeBindingModel;

public abstract class LinescoreResultsAttributeRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView attributeName;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected LineScoreIndividualResultsAttributeBindingModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The three views
   * arrive already located by the subclass constructor and stay fixed, because the fields are
   * final.
   */
  protected LinescoreResultsAttributeRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attributeName, View divider, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributeName = attributeName;
    this.divider = divider;
    this.valueText = valueText;
  }

  public abstract void setModel(@Nullable LineScoreIndividualResultsAttributeBindingModel model);

  @Nullable
  public LineScoreIndividualResultsAttributeBindingModel getModel() {
    // Returns whatever setModel last stored, or null before the first call.
    return mModel;
  }

  @NonNull
  public static LinescoreResultsAttributeRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and the returned root is not
    // yet added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinescoreResultsAttributeRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LinescoreResultsAttributeRatingBinding>inflateInternal(inflater, R.layout.linescore_results_attribute_rating, parent, attachToParent, component);
  }

  @NonNull
  public static LinescoreResultsAttributeRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinescoreResultsAttributeRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return ViewDataBinding.<LinescoreResultsAttributeRatingBinding>inflateInternal(inflater, R.layout.linescore_results_attribute_rating, null, false, component);
  }

  public static LinescoreResultsAttributeRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinescoreResultsAttributeRatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a linescore_results_attribute_rating layout for the cast to
    // this type to hold.
    return (LinescoreResultsAttributeRatingBinding)bind(component, view, R.layout.linescore_results_attribute_rating);
  }
}
