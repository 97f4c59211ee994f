/*
 * Declares the typed binding for a flavor color-scale row. It exposes the row's views as public
 * fields and keeps the row model in mModel for a subclass's setModel. The views are two text views
 * for the color and flavor names, a RectangleView for the color, and three Space views named as
 * width guides. The inflate and bind overloads without a component use DataBindingUtil's default
 * component. They forward to the overload that passes the color-scale layout id to
 * ViewDataBinding.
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
import com.norvonix.draughtlabpro.ui.views.RectangleView;
import com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorColorScaleBindingModel;

public abstract class FragmentDescribeRatingItemFlavorColorScaleBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor, from views that the subclass maps out of
   * the layout, and is never reassigned.
   */
  @NonNull
  public final TextView colorName;

  @NonNull
  public final RectangleView colorView;

  @NonNull
  public final TextView flavorName;

  /**
   * Space views draw nothing and only take up layout room. These three are exposed like the other
   * views.
   */
  @NonNull
  public final Space widthGuide;

  @NonNull
  public final Space widthGuide2;

  @NonNull
  public final Space widthGuide3;

  /**
   * Null until setModel runs. getModel returns it unchanged.
   */
  @Bindable
  protected DescribeRatingFlavorColorScaleBindingModel mModel;

  protected FragmentDescribeRatingItemFlavorColorScaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView colorName, RectangleView colorView, TextView flavorName,
      Space widthGuide, Space widthGuide2, Space widthGuide3) {
    // The local field count tells the base class how many observable slots the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.colorName = colorName;
    this.colorView = colorView;
    this.flavorName = flavorName;
    this.widthGuide = widthGuide;
    this.widthGuide2 = widthGuide2;
    this.widthGuide3 = widthGuide3;
  }

  /**
   * Left to the concrete binding, which decides how the model reaches the views.
   */
  public abstract void setModel(@Nullable DescribeRatingFlavorColorScaleBindingModel model);

  @Nullable
  public DescribeRatingFlavorColorScaleBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDescribeRatingItemFlavorColorScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeRatingItemFlavorColorScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDescribeRatingItemFlavorColorScaleBinding>inflateInternal(inflater, R.layout.fragment_describe_rating_item_flavor_color_scale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescribeRatingItemFlavorColorScaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters of the XML root take effect only once the view
    // is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeRatingItemFlavorColorScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDescribeRatingItemFlavorColorScaleBinding>inflateInternal(inflater, R.layout.fragment_describe_rating_item_flavor_color_scale, null, false, component);
  }

  public static FragmentDescribeRatingItemFlavorColorScaleBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDescribeRatingItemFlavorColorScaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the color-scale layout.
    return (FragmentDescribeRatingItemFlavorColorScaleBinding)bind(component, view, R.layout.fragment_describe_rating_item_flavor_color_scale);
  }
}
