/*
 * Declares the binding type for a dashboard cell that holds a pager and its page indicator, with
 * no model or variables. The two views are public final fields filled once through the constructor
 * by the subclass. Static inflate and bind factories build the binding from this layout's id, and
 * the overloads without a component argument forward the default component to the deprecated ones.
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

/**
 * Binding for R.layout.fragment_dashboard_item_view_pager. The layout has no variables.
 */
public abstract class FragmentDashboardItemViewPagerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass captured by id. Callers use it directly
   * to configure paging.
   */
  @NonNull
  public final com.norvonix.draughtlabpro.ui.views.AutoFlipViewPager viewPager;

  /**
   * Page indicator shown alongside the pager, fixed for the binding's lifetime.
   */
  @NonNull
  public final com.rd.PageIndicatorView viewPagerIndicator;

  /**
   * Stores both views passed in by the subclass, which has already located them in the inflated
   * layout.
   */
  protected FragmentDashboardItemViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.norvonix.draughtlabpro.ui.views.AutoFlipViewPager viewPager,
      com.rd.PageIndicatorView viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @NonNull
  public static FragmentDashboardItemViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the view is added to root. Otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentDashboardItemViewPagerBinding>inflateInternal(inflater, R.layout.fragment_dashboard_item_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardItemViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the view stays detached.
    return ViewDataBinding.<FragmentDashboardItemViewPagerBinding>inflateInternal(inflater, R.layout.fragment_dashboard_item_view_pager, null, false, component);
  }

  public static FragmentDashboardItemViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardItemViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to this binding type to hold.
    return (FragmentDashboardItemViewPagerBinding)bind(component, view, R.layout.fragment_dashboard_item_view_pager);
  }
}
