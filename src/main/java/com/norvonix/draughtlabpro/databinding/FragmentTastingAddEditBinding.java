/*
 * Links the fragment_tasting_add_edit layout to a TastingAddEditViewModel and exposes the layout's
 * RecyclerView and TagCompletionView as fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind ends in ViewDataBinding.bind, so
 * all entry points yield a binding for the same layout. A subclass supplies setModel and the
 * constructor arguments; this class only stores the views and reads mModel back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.ui.views.tag.TagCompletionView;
import com.norvonix.draughtlabpro.viewmodels.tastings.TastingAddEditViewModel;

public abstract class FragmentTastingAddEditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView customTestRecyclerView;

  @NonNull
  public final TagCompletionView tagCompletionView;

  @Bindable
  protected TastingAddEditViewModel mModel;

  protected FragmentTastingAddEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView customTestRecyclerView, TagCompletionView tagCompletionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTestRecyclerView = customTestRecyclerView;
    this.tagCompletionView = tagCompletionView;
  }

  public abstract void setModel(@Nullable TastingAddEditViewModel model);

  @Nullable
  public TastingAddEditViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTastingAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component, so this is the same as calling the
    // four-argument overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentTastingAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTastingAddEditBinding>inflateInternal(inflater, R.layout.fragment_tasting_add_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTastingAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentTastingAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTastingAddEditBinding>inflateInternal(inflater, R.layout.fragment_tasting_add_edit, null, false, component);
  }

  public static FragmentTastingAddEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentTastingAddEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_tasting_add_edit, whose id is
    // passed so that the matching binding is found.
    return (FragmentTastingAddEditBinding)bind(component, view, R.layout.fragment_tasting_add_edit);
  }
}
