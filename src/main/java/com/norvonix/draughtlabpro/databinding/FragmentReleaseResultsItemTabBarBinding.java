/*
 * Offers typed inflate and bind entry points for the tab bar row, each returning this abstract
 * type for a concrete subclass to fill. A ReleaseResultsTabBarViewModel goes in through setModel
 * and stays in mModel, which getModel returns. The inflate and bind overloads without a component
 * argument pass DataBindingUtil's default component to the ones that take it.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

/**
 * Binding for fragment_release_results_item_tab_bar. It exposes no view fields; the Impl keeps its views private.
 */
public abstract class FragmentReleaseResultsItemTabBarBinding extends ViewDataBinding {
  /**
   * Holds the last model given to setModel; it is null before the first call.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsTabBarViewModel mModel;

  protected FragmentReleaseResultsItemTabBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete subclass decides how the model is stored and observed, and when the views
   * refresh.
   */
  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsTabBarViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsTabBarViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentReleaseResultsItemTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReleaseResultsItemTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding tied to the new
    // root; root and attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<FragmentReleaseResultsItemTabBarBinding>inflateInternal(inflater, R.layout.fragment_release_results_item_tab_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReleaseResultsItemTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReleaseResultsItemTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned row.
    return ViewDataBinding.<FragmentReleaseResultsItemTabBarBinding>inflateInternal(inflater, R.layout.fragment_release_results_item_tab_bar, null, false, component);
  }

  @NonNull
  public static FragmentReleaseResultsItemTabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReleaseResultsItemTabBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_release_results_item_tab_bar.
    return (FragmentReleaseResultsItemTabBarBinding)bind(component, view, R.layout.fragment_release_results_item_tab_bar);
  }
}
