/*
 * Declares the instructions body text and its LinearLayout container for the line-score rating
 * instructions item. It also declares the bindable LineScoreRatingInstructionsBindingModel that
 * supplies the text. Static inflate and bind methods create the binding from
 * R.layout.fragment_linescore_rating_item_instructions; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setModel is left abstract for the concrete subclass,
 * which stores the model that getModel returns and schedules the text to be rebound.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.linescore.rating.LineScoreRatingInstructionsBindingModel;

public abstract class FragmentLinescoreRatingItemInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView InstructionsBody;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Starts as null, so getModel returns null until a model is set. The subclass stores the model
   * here but does not observe it for later changes.
   */
  @Bindable
  protected LineScoreRatingInstructionsBindingModel mModel;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks. The subclass passes 0
   * because it does not observe the model.
   */
  protected FragmentLinescoreRatingItemInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView InstructionsBody, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.InstructionsBody = InstructionsBody;
    this.linearLayout = linearLayout;
  }

  public abstract void setModel(@Nullable LineScoreRatingInstructionsBindingModel model);

  @Nullable
  public LineScoreRatingInstructionsBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentLinescoreRatingItemInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinescoreRatingItemInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLinescoreRatingItemInstructionsBinding>inflateInternal(inflater, R.layout.fragment_linescore_rating_item_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinescoreRatingItemInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinescoreRatingItemInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root gets no layout params from a
    // container, and the caller must add it to a view hierarchy.
    return ViewDataBinding.<FragmentLinescoreRatingItemInstructionsBinding>inflateInternal(inflater, R.layout.fragment_linescore_rating_item_instructions, null, false, component);
  }

  public static FragmentLinescoreRatingItemInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinescoreRatingItemInstructionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLinescoreRatingItemInstructionsBinding)bind(component, view, R.layout.fragment_linescore_rating_item_instructions);
  }
}
