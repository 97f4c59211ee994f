/*
 * Declares the typed view references and the bindable model for a line-score attribute scale item.
 * The item shows an attribute name, low and high anchor labels, an IntensitySeekBar, and texts for
 * the value, the description and the unset state. Callers inflate
 * R.layout.fragment_linescore_rating_item_attribute_scale, or bind an existing view, through the
 * static methods, and then supply a LineScoreRatedAttributeBindingModel through setModel. The
 * abstract setModel leaves storing the model and scheduling the rebind to the concrete subclass.
 * getModel only reads the stored field, so it returns null before any model has been set.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRatedAttributeBindingModel;
import com.norvonix.draughtlabpro.ui.views.IntensitySeekBar;

public abstract class FragmentLinescoreRatingItemAttributeScaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView attributeName;

  @NonNull
  public final FrameLayout attributeNameContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView highAnchor;

  @NonNull
  public final TextView lowAnchor;

  @NonNull
  public final IntensitySeekBar seekbar;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView unsetText;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected LineScoreRatedAttributeBindingModel mModel;

  /**
   * space1, space2 and attributeNameContainer are kept as fields even though no value is bound to
   * them. The other views receive text, visibility or seek bar settings from the model.
   */
  protected FragmentLinescoreRatingItemAttributeScaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attributeName, FrameLayout attributeNameContainer,
      TextView descriptionText, TextView highAnchor, TextView lowAnchor, IntensitySeekBar seekbar,
      Space space1, Space space2, TextView unsetText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributeName = attributeName;
    this.attributeNameContainer = attributeNameContainer;
    this.descriptionText = descriptionText;
    this.highAnchor = highAnchor;
    this.lowAnchor = lowAnchor;
    this.seekbar = seekbar;
    this.space1 = space1;
    this.space2 = space2;
    this.unsetText = unsetText;
    this.valueText = valueText;
  }

  public abstract void setModel(@Nullable LineScoreRatedAttributeBindingModel model);

  @Nullable
  public LineScoreRatedAttributeBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentLinescoreRatingItemAttributeScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom DataBindingComponent do
    // not need to name one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinescoreRatingItemAttributeScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLinescoreRatingItemAttributeScaleBinding>inflateInternal(inflater, R.layout.fragment_linescore_rating_item_attribute_scale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinescoreRatingItemAttributeScaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinescoreRatingItemAttributeScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLinescoreRatingItemAttributeScaleBinding>inflateInternal(inflater, R.layout.fragment_linescore_rating_item_attribute_scale, null, false, component);
  }

  public static FragmentLinescoreRatingItemAttributeScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinescoreRatingItemAttributeScaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLinescoreRatingItemAttributeScaleBinding)bind(component, view, R.layout.fragment_linescore_rating_item_attribute_scale);
  }
}
