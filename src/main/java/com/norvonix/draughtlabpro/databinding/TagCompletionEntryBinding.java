/*
 * Base binding for the tag_completion_entry layout. It exposes no view fields and one bindable
 * TagCompletionEntryViewModel slot, which a subclass writes through setModel and callers read back
 * through getModel. Inflating goes through inflateInternal with R.layout.tag_completion_entry, and
 * binding an existing view goes through the base bind. Overloads without a component use
 * DataBindingUtil's default.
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
import com.norvonix.draughtlabpro.ui.views.tag.TagCompletionEntryViewModel;

public abstract class TagCompletionEntryBinding extends ViewDataBinding {
  @Bindable
  protected TagCompletionEntryViewModel mModel;

  /**
   * No views are passed in, because the concrete subclass keeps its own private references to the
   * layout's views.
   */
  protected TagCompletionEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable TagCompletionEntryViewModel model);

  @Nullable
  public TagCompletionEntryViewModel getModel() {
    // Holds the last value given to setModel, and is null until then.
    return mModel;
  }

  @NonNull
  public static TagCompletionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the root is added to parent now or only takes its layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagCompletionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TagCompletionEntryBinding>inflateInternal(inflater, R.layout.tag_completion_entry, parent, attachToParent, component);
  }

  @NonNull
  public static TagCompletionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagCompletionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<TagCompletionEntryBinding>inflateInternal(inflater, R.layout.tag_completion_entry, null, false, component);
  }

  public static TagCompletionEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagCompletionEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view whose layout is tag_completion_entry.
    return (TagCompletionEntryBinding)bind(component, view, R.layout.tag_completion_entry);
  }
}
