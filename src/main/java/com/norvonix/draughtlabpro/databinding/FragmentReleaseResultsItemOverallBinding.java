/*
 * Provides typed inflate and bind entry points for the overall result row, each returning this
 * abstract type backed by a concrete subclass. After inflating, a caller hands a
 * ReleaseResultsOverallViewModel to setModel. mModel then holds it for getModel and for the
 * subclass's binding pass.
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
 * Binding for R.layout.fragment_release_results_item_overall.
 */
public abstract class FragmentReleaseResultsItemOverallBinding extends ViewDataBinding {
  /**
   * Set only through setModel; getModel returns null until then.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsOverallViewModel mModel;

  protected FragmentReleaseResultsItemOverallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsOverallViewModel model);

  @Nullable
  public com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsOverallViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentReleaseResultsItemOverallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseResultsItemOverallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentReleaseResultsItemOverallBinding>inflateInternal(inflater, R.layout.fragment_release_results_item_overall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReleaseResultsItemOverallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseResultsItemOverallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the row comes back detached and must be added by the caller.
    return ViewDataBinding.<FragmentReleaseResultsItemOverallBinding>inflateInternal(inflater, R.layout.fragment_release_results_item_overall, null, false, component);
  }

  public static FragmentReleaseResultsItemOverallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReleaseResultsItemOverallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_release_results_item_overall.
    return (FragmentReleaseResultsItemOverallBinding)bind(component, view, R.layout.fragment_release_results_item_overall);
  }
}
