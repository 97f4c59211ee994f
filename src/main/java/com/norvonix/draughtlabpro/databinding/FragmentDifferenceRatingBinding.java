/*
 * Declares the typed handle for the difference-rating layout. It exposes public final references
 * to the instruction text, four sample circle views and their container, plus two bindable
 * variables: a DifferenceRatingBindingModel and a comment model. The setters are abstract and are
 * implemented by FragmentDifferenceRatingBindingImpl. Every static inflate and bind factory
 * resolves to R.layout.fragment_difference_rating.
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
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel;
import com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleCircleView;
import com.norvonix.draughtlabpro.viewmodels.difference.rating.DifferenceRatingBindingModel;

public abstract class FragmentDifferenceRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView instructions;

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

  /**
   * Subclasses read these fields during a bind pass; they change only through setModel and
   * setComments, which also mark the binding dirty.
   */
  @Bindable
  protected DifferenceRatingBindingModel mModel;

  @Bindable
  protected CommonItemRatingCommentBindingModel mComments;

  /**
   * Only the views needing public access pass through here; the subclass casts them out of its own
   * bindings array before calling this.
   */
  protected FragmentDifferenceRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView instructions, DifferenceSampleCircleView sample1,
      DifferenceSampleCircleView sample2, DifferenceSampleCircleView sample3,
      DifferenceSampleCircleView sample4, ConstraintLayout sampleCirclesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructions = instructions;
    this.sample1 = sample1;
    this.sample2 = sample2;
    this.sample3 = sample3;
    this.sample4 = sample4;
    this.sampleCirclesContainer = sampleCirclesContainer;
  }

  public abstract void setModel(@Nullable DifferenceRatingBindingModel model);

  @Nullable
  public DifferenceRatingBindingModel getModel() {
    return mModel;
  }

  public abstract void setComments(@Nullable CommonItemRatingCommentBindingModel comments);

  @Nullable
  public CommonItemRatingCommentBindingModel getComments() {
    return mComments;
  }

  @NonNull
  public static FragmentDifferenceRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDifferenceRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated view is not added to root, though root still
    // supplies its layout params.
    return ViewDataBinding.<FragmentDifferenceRatingBinding>inflateInternal(inflater, R.layout.fragment_difference_rating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDifferenceRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDifferenceRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentDifferenceRatingBinding>inflateInternal(inflater, R.layout.fragment_difference_rating, null, false, component);
  }

  @NonNull
  public static FragmentDifferenceRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDifferenceRatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view whose root was inflated from fragment_difference_rating; the result is cast
    // to this type.
    return (FragmentDifferenceRatingBinding)bind(component, view, R.layout.fragment_difference_rating);
  }
}
