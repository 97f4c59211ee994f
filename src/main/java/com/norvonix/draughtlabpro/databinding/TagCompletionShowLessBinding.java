/*
 * Base binding for the tag_completion_show_less layout. It has no view fields and no variables, so
 * it carries only the root view. Inflate overloads pass through inflateInternal with that layout
 * id, bind overloads go through the base bind, and the default DataBindingUtil component is used
 * when none is given.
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

public abstract class TagCompletionShowLessBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight to ViewDataBinding, because this class watches
   * nothing itself.
   */
  protected TagCompletionShowLessBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TagCompletionShowLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent immediately. Otherwise parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagCompletionShowLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TagCompletionShowLessBinding>inflateInternal(inflater, R.layout.tag_completion_show_less, parent, attachToParent, component);
  }

  @NonNull
  public static TagCompletionShowLessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagCompletionShowLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return ViewDataBinding.<TagCompletionShowLessBinding>inflateInternal(inflater, R.layout.tag_completion_show_less, null, false, component);
  }

  public static TagCompletionShowLessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagCompletionShowLessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tag_completion_show_less layout for the cast to succeed.
    return (TagCompletionShowLessBinding)bind(component, view, R.layout.tag_completion_show_less);
  }
}
