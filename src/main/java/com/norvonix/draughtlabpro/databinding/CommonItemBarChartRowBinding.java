/*
 * Declares the binding type for the common_item_bar_chart_row layout: it exposes the bar,
 * checkbox, colour swatch and divider views as public fields, holds the bound
 * CommonItemBarChartRowBindingModel in mModel, and provides the static factories that create it. A
 * caller inflates or binds through one of the static methods and then supplies a model with
 * setModel, which the concrete subclass implements; that implementation stores mModel and
 * schedules a rebind. Every inflate overload funnels into ViewDataBinding.inflateInternal with the
 * row layout id, and overloads without a component use DataBindingUtil's default component.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartRowBindingModel;
import com.norvonix.draughtlabpro.ui.views.ChartBarView;
import com.norvonix.draughtlabpro.ui.views.RectangleView;

public abstract class CommonItemBarChartRowBinding extends ViewDataBinding {
  @NonNull
  public final ChartBarView barChartBar;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RectangleView color;

  @NonNull
  public final View divider;

  /**
   * Written by the subclass's setModel; null is accepted, and the next rebind then applies false,
   * null and 0 values to the row.
   */
  @Bindable
  protected CommonItemBarChartRowBindingModel mModel;

  /**
   * The subclass passes the four views it found in its mapped view array; they are stored as final
   * public fields so callers can reach the bar, checkbox, swatch and divider directly.
   */
  protected CommonItemBarChartRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartBarView barChartBar, CheckBox checkbox, RectangleView color, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChartBar = barChartBar;
    this.checkbox = checkbox;
    this.color = color;
    this.divider = divider;
  }

  /**
   * Implementations must store the model in mModel so getModel and the bindings read the same
   * instance.
   */
  public abstract void setModel(@Nullable CommonItemBarChartRowBindingModel model);

  /**
   * Returns whatever setModel last stored, or null before any model is set.
   */
  @Nullable
  public CommonItemBarChartRowBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonItemBarChartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_item_bar_chart_row, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonItemBarChartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated row is added to it or only takes
    // its layout parameters.
    return ViewDataBinding.<CommonItemBarChartRowBinding>inflateInternal(inflater, R.layout.common_item_bar_chart_row, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemBarChartRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_item_bar_chart_row, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonItemBarChartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the row unattached, which suits callers that add it to a
    // container themselves.
    return ViewDataBinding.<CommonItemBarChartRowBinding>inflateInternal(inflater, R.layout.common_item_bar_chart_row, null, false, component);
  }

  public static CommonItemBarChartRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CommonItemBarChartRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base bind returns for the row layout id to this type.
    return (CommonItemBarChartRowBinding)bind(component, view, R.layout.common_item_bar_chart_row);
  }
}
