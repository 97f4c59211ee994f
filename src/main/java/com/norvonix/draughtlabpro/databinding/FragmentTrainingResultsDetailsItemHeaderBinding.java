/*
 * Provides the entry points that inflate or bind the pager header layout, and a typed handle on
 * its one view. Each inflate or bind call without a component adds DataBindingUtil's default
 * component and forwards to an overload that hands the layout id to ViewDataBinding.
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
import com.norvonix.draughtlabpro.ui.views.EnhancedViewPager;

/**
 * Binding for R.layout.fragment_training_results_details_item_header: the pager of header pages (one per
 * attribute or taster) above the result rows. The root is the pager itself (id view_pager), which wraps the
 * height of its pages.
 */
public abstract class FragmentTrainingResultsDetailsItemHeaderBinding extends ViewDataBinding {
  /**
   * Final and non-null because it is the mapped root, so every binding instance has it.
   */
  @NonNull
  public final EnhancedViewPager viewPager;

  /**
   * _localFieldCount is how many observable slots the subclass reserves; the concrete class passes
   * 0 because it has nothing to observe.
   */
  protected FragmentTrainingResultsDetailsItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnhancedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTrainingResultsDetailsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installs one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingResultsDetailsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a null root makes attachToRoot have no effect and leaves the pager
    // without parent layout params.
    return ViewDataBinding.<FragmentTrainingResultsDetailsItemHeaderBinding>inflateInternal(inflater, R.layout.fragment_training_results_details_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingResultsDetailsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingResultsDetailsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates without a parent, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<FragmentTrainingResultsDetailsItemHeaderBinding>inflateInternal(inflater, R.layout.fragment_training_results_details_item_header, null, false, component);
  }

  public static FragmentTrainingResultsDetailsItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainingResultsDetailsItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this same layout; otherwise the result is not a binding of this type
    // and the cast fails.
    return (FragmentTrainingResultsDetailsItemHeaderBinding)bind(component, view, R.layout.fragment_training_results_details_item_header);
  }
}
