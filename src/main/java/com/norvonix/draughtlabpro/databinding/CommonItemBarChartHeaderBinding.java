/*
 * Declares the binding type for the common_item_bar_chart_header layout: it exposes the divider
 * and title views as public fields, holds the bound CommonItemBarChartHeaderBindingModel in
 * mModel, and offers the static factories that build it. Callers inflate or bind through a static
 * method, then hand in a model with setModel, which the concrete subclass implements; that
 * implementation stores mModel and schedules a rebind. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with the header layout id, and overloads without a component use
 * DataBindingUtil's default one.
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
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartHeaderBindingModel;

public abstract class CommonItemBarChartHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setModel; null is accepted, and the next rebind then applies false
   * and null values to the views.
   */
  @Bindable
  protected CommonItemBarChartHeaderBindingModel mModel;

  /**
   * The subclass passes in the divider and title views it found in its mapped view array, and they
   * are kept as final public fields.
   */
  protected CommonItemBarChartHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.title = title;
  }

  /**
   * Implementations must store the model in mModel so getModel and the bindings read the same
   * instance.
   */
  public abstract void setModel(@Nullable CommonItemBarChartHeaderBindingModel model);

  /**
   * Returns whatever setModel last stored, or null before any model is set.
   */
  @Nullable
  public CommonItemBarChartHeaderBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonItemBarChartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_item_bar_chart_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonItemBarChartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated header is added to it or only
    // takes its layout parameters.
    return ViewDataBinding.<CommonItemBarChartHeaderBinding>inflateInternal(inflater, R.layout.common_item_bar_chart_header, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemBarChartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_item_bar_chart_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonItemBarChartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonItemBarChartHeaderBinding>inflateInternal(inflater, R.layout.common_item_bar_chart_header, null, false, component);
  }

  public static CommonItemBarChartHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CommonItemBarChartHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding that the base bind returns for the header layout id to this type.
    return (CommonItemBarChartHeaderBinding)bind(component, view, R.layout.common_item_bar_chart_header);
  }
}
