/*
 * Provides typed entry points for the comment header row layout. The inflate overloads build the
 * view tree and its binding in one step, and bind attaches a binding to a view already inflated
 * from that layout. Each returns this abstract type, while the concrete subclass does the binding
 * work. Callers then pass a CommonItemCommentsHeaderBindingModel through setModel and read it back
 * with getModel, and mModel is the state both share.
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
 * Binding for R.layout.fragment_release_results_item_comment_header.
 */
public abstract class FragmentReleaseResultsItemCommentHeaderBinding extends ViewDataBinding {
  /**
   * Holds the last model handed to setModel. It is null until the first call, and setModel may
   * also store null.
   */
  @Bindable
  protected com.norvonix.draughtlabpro.fragments.common.item.CommonItemCommentsHeaderBindingModel mModel;

  protected FragmentReleaseResultsItemCommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemCommentsHeaderBindingModel model);

  @Nullable
  public com.norvonix.draughtlabpro.fragments.common.item.CommonItemCommentsHeaderBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentReleaseResultsItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil, so a component
    // passed explicitly is only honoured through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseResultsItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReleaseResultsItemCommentHeaderBinding>inflateInternal(inflater, R.layout.fragment_release_results_item_comment_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReleaseResultsItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseResultsItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // taken from a container; the caller must add it to a view group.
    return ViewDataBinding.<FragmentReleaseResultsItemCommentHeaderBinding>inflateInternal(inflater, R.layout.fragment_release_results_item_comment_header, null, false, component);
  }

  public static FragmentReleaseResultsItemCommentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReleaseResultsItemCommentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's resource id, and the cast assumes the view was inflated
    // from that layout.
    return (FragmentReleaseResultsItemCommentHeaderBinding)bind(component, view, R.layout.fragment_release_results_item_comment_header);
  }
}
