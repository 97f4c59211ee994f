/*
 * Gives typed access to the title TextView of the linescore_results_attributes_header layout. The
 * layout has no bindable variable, so callers set the title on that view directly. Every inflate
 * overload ends in inflateInternal with the layout id, and every bind overload ends in the base
 * bind. DataBindingUtil's default component is substituted when none is passed.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public abstract class LinescoreResultsAttributesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The title arrives already resolved by the concrete subclass. The field is final, so the handle
   * cannot be swapped after construction.
   */
  protected LinescoreResultsAttributesHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static LinescoreResultsAttributesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent at once. When it is false,
    // parent only provides layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinescoreResultsAttributesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LinescoreResultsAttributesHeaderBinding>inflateInternal(inflater, R.layout.linescore_results_attributes_header, parent, attachToParent, component);
  }

  @NonNull
  public static LinescoreResultsAttributesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinescoreResultsAttributesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout params until the caller adds
    // it to one.
    return ViewDataBinding.<LinescoreResultsAttributesHeaderBinding>inflateInternal(inflater, R.layout.linescore_results_attributes_header, null, false, component);
  }

  public static LinescoreResultsAttributesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinescoreResultsAttributesHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of a linescore_results_attributes_header layout for the
    // cast to this type to hold.
    return (LinescoreResultsAttributesHeaderBinding)bind(component, view, R.layout.linescore_results_attributes_header);
  }
}
