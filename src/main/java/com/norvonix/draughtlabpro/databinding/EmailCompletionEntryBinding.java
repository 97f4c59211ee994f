/*
 * Declares the typed handle for one email-completion entry layout. It holds an
 * EmailCompletionEntryViewModel slot, filled through the subclass's setModel, and provides static
 * factories that inflate or wrap the email_completion_entry layout. No views are exposed as
 * fields. The overloads without a component argument delegate with the default binding component.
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
import com.norvonix.draughtlabpro.ui.views.email.EmailCompletionEntryViewModel;

public abstract class EmailCompletionEntryBinding extends ViewDataBinding {
  /**
   * Current model; it is null until setModel runs, and getModel returns it as stored.
   */
  @Bindable
  protected EmailCompletionEntryViewModel mModel;

  /**
   * Takes no view arguments, because the layout's bound views stay private to the subclass.
   */
  protected EmailCompletionEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable EmailCompletionEntryViewModel model);

  @Nullable
  public EmailCompletionEntryViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static EmailCompletionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; attachToRoot true adds the inflated root to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailCompletionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and wraps the result in this binding type.
    return ViewDataBinding.<EmailCompletionEntryBinding>inflateInternal(inflater, R.layout.email_completion_entry, root, attachToRoot, component);
  }

  @NonNull
  public static EmailCompletionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailCompletionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller adds the view to a
    // hierarchy.
    return ViewDataBinding.<EmailCompletionEntryBinding>inflateInternal(inflater, R.layout.email_completion_entry, null, false, component);
  }

  public static EmailCompletionEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailCompletionEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes the view was inflated from email_completion_entry.
    return (EmailCompletionEntryBinding)bind(component, view, R.layout.email_completion_entry);
  }
}
