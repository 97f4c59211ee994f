/*
 * Declares the binding type for the fragment_descriptive_analysis_rating_item_attribute_scaled
 * layout, which holds a DescriptiveAnalysisRatingAttributeScaledBindingModel. It exposes the
 * layout's views as public final fields: text views for the category, name, description, low, high
 * and value texts, an IntensitySeekBar and three spacers. A subclass finds these views and passes
 * them through the constructor, which assigns each one once. The static factories take the same
 * route as the other binding types: the non-deprecated overloads add DataBindingUtil's default
 * component and delegate to the layout-specific ViewDataBinding helpers.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.ui.views.IntensitySeekBar;
import com.norvonix.draughtlabpro.viewmodels.descriptiveanalysis.rating.DescriptiveAnalysisRatingAttributeScaledBindingModel;

public abstract class FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding extends ViewDataBinding {
  /**
   * The public view fields are final and set only in the constructor, so callers can use them
   * directly without lookups.
   */
  @NonNull
  public final TextView attributeCategory;

  @NonNull
  public final TextView attributeName;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView highText;

  @NonNull
  public final TextView lowText;

  /**
   * The custom seek bar is exposed directly so callers can attach behaviour the layout does not
   * bind.
   */
  @NonNull
  public final IntensitySeekBar seekbar;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView valueText;

  /**
   * Only the subclass's setModel writes this; it is null until a model is assigned.
   */
  @Bindable
  protected DescriptiveAnalysisRatingAttributeScaledBindingModel mModel;

  /**
   * The view arguments are assigned in declaration order; each must come from the same inflated
   * root passed as _root.
   */
  protected FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView attributeCategory, TextView attributeName,
      TextView descriptionText, TextView highText, TextView lowText, IntensitySeekBar seekbar,
      Space space, Space space1, Space space2, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributeCategory = attributeCategory;
    this.attributeName = attributeName;
    this.descriptionText = descriptionText;
    this.highText = highText;
    this.lowText = lowText;
    this.seekbar = seekbar;
    this.space = space;
    this.space1 = space1;
    this.space2 = space2;
    this.valueText = valueText;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating the exposed views
   * immediately.
   */
  public abstract void setModel(@Nullable DescriptiveAnalysisRatingAttributeScaledBindingModel model);

  @Nullable
  public DescriptiveAnalysisRatingAttributeScaledBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // When attachToParent is false, parent only supplies layout params and the caller adds the
    // root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_descriptive_analysis_rating_item_attribute_scaled, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent, the returned root is unattached and has no container layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_descriptive_analysis_rating_item_attribute_scaled, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view whose tags show it was inflated from this item layout.
    return (FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding)bind(bindingComponent, view, R.layout.fragment_descriptive_analysis_rating_item_attribute_scaled);
  }
}
