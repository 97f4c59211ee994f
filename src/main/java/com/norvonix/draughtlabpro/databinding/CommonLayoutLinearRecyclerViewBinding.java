/*
 * Exposes the RecyclerView of the common_layout_linear_recycler_view layout as a typed field,
 * creating the binding by inflation or by binding an existing view. Convenience overloads pass
 * DataBindingUtil's default component to the variants that take one explicitly.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;

public abstract class CommonLayoutLinearRecyclerViewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view mapped by the subclass and never changed
   * afterwards.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected CommonLayoutLinearRecyclerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CommonLayoutLinearRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutLinearRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout into parent, adding the root to it only if attachToParent is true, and
    // returns the binding for that root.
    return ViewDataBinding.<CommonLayoutLinearRecyclerViewBinding>inflateInternal(inflater, R.layout.common_layout_linear_recycler_view, parent, attachToParent, component);
  }

  @NonNull
  public static CommonLayoutLinearRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutLinearRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached from any view group.
    return ViewDataBinding.<CommonLayoutLinearRecyclerViewBinding>inflateInternal(inflater, R.layout.common_layout_linear_recycler_view, null, false, component);
  }

  @NonNull
  public static CommonLayoutLinearRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutLinearRecyclerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view inflated from this layout and casts it to this type.
    return (CommonLayoutLinearRecyclerViewBinding)bind(component, view, R.layout.common_layout_linear_recycler_view);
  }
}
