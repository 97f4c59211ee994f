/*
 * Declares the binding type for the common_item_bar_chart_footer layout and the static entry
 * points that create it. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and both bind overloads end in the base bind with the same id. The overloads without
 * a component argument fill it in with DataBindingUtil.getDefaultComponent(). The class adds no
 * view fields, variables or setters of its own, so callers only get the root view and the base
 * binding behaviour.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public abstract class CommonItemBarChartFooterBinding extends ViewDataBinding {
  /**
   * Passes the component, root view and observed-field count to ViewDataBinding; the concrete
   * subclass supplies 0 because it observes nothing.
   */
  protected CommonItemBarChartFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonItemBarChartFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_item_bar_chart_footer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonItemBarChartFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false the parent only supplies layout parameters, while
    // true adds the inflated view to it.
    return ViewDataBinding.<CommonItemBarChartFooterBinding>inflateInternal(inflater, R.layout.common_item_bar_chart_footer, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemBarChartFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_item_bar_chart_footer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonItemBarChartFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view unattached and without parent-derived
    // layout parameters.
    return ViewDataBinding.<CommonItemBarChartFooterBinding>inflateInternal(inflater, R.layout.common_item_bar_chart_footer, null, false, component);
  }

  public static CommonItemBarChartFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CommonItemBarChartFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base bind returns for this layout id to the footer type.
    return (CommonItemBarChartFooterBinding)bind(component, view, R.layout.common_item_bar_chart_footer);
  }
}
