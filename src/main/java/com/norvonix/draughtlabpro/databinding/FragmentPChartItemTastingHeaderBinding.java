/*
 * Entry points for the header row above the p-chart tasting rows: the overloads inflate the layout
 * with or without a parent, or bind a view already inflated from it. Those without a component
 * argument use DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The
 * deprecated ones pass R.layout.fragment_p_chart_item_tasting_header to ViewDataBinding.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

/**
 * Binding for the column header above the p-chart tasting rows. It declares no variables, so inflating or
 * binding it is all there is to do.
 */
public abstract class FragmentPChartItemTastingHeaderBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * class passes 0.
   */
  protected FragmentPChartItemTastingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentPChartItemTastingHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPChartItemTastingHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPChartItemTastingHeaderBinding>inflateInternal(inflater, R.layout.fragment_p_chart_item_tasting_header, root, attachToRoot, component);
  }

  public static FragmentPChartItemTastingHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPChartItemTastingHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the header row to a
    // container itself.
    return ViewDataBinding.<FragmentPChartItemTastingHeaderBinding>inflateInternal(inflater, R.layout.fragment_p_chart_item_tasting_header, null, false, component);
  }

  public static FragmentPChartItemTastingHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPChartItemTastingHeaderBinding bind(View view, Object component) {
    // This yields the header binding only when view is the root of an inflated
    // fragment_p_chart_item_tasting_header layout.
    return (FragmentPChartItemTastingHeaderBinding)bind(component, view, R.layout.fragment_p_chart_item_tasting_header);
  }
}
