/*
 * Typed binding for the suggestion item layout. It exposes no views as fields and only holds the
 * model, which a concrete subclass binds in setModel. Each inflate and bind overload resolves to
 * the suggestion layout, and the non-deprecated ones pass the default binding component.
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
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel;

public abstract class CommonItemSuggestionBinding extends ViewDataBinding {
  /**
   * Null until setModel runs; getModel returns this reference directly.
   */
  @Bindable
  protected CommonItemSuggestionBindingModel mModel;

  /**
   * Passes the observed-slot count through unchanged. The suggestion views are kept by the
   * subclass rather than here.
   */
  protected CommonItemSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable CommonItemSuggestionBindingModel model);

  @Nullable
  public CommonItemSuggestionBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemSuggestionBinding>inflateInternal(inflater, R.layout.common_item_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned binding's
    // root view to a hierarchy.
    return ViewDataBinding.<CommonItemSuggestionBinding>inflateInternal(inflater, R.layout.common_item_suggestion, null, false, component);
  }

  public static CommonItemSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from the suggestion layout and casts the base lookup's result to
    // this type.
    return (CommonItemSuggestionBinding)bind(component, view, R.layout.common_item_suggestion);
  }
}
