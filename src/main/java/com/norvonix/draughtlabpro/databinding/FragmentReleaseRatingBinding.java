/*
 * Typed access to the release rating screen's layout: it holds the view pager and a bindable
 * header model, and its static factories either inflate the layout or attach to an already
 * inflated view. Callers get an instance from `inflate` or `bind`, then call `setModel`. The
 * concrete subclass turns that model into view updates. The overloads without a component argument
 * forward to the deprecated ones, passing `DataBindingUtil`'s default component.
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
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel;
import com.norvonix.draughtlabpro.ui.views.EnhancedViewPager;

public abstract class FragmentReleaseRatingBinding extends ViewDataBinding {
  @NonNull
  public final EnhancedViewPager viewPager;

  @Bindable
  protected CommonItemBrandHeaderBindingModel mModel;

  /**
   * Subclasses look up the pager in the layout first and pass it in here, so `viewPager` is set
   * once at construction.
   */
  protected FragmentReleaseRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EnhancedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  /**
   * Abstract because the subclass must also register the model for change tracking and mark it
   * dirty; `getModel` only reads back the stored field.
   */
  public abstract void setModel(@Nullable CommonItemBrandHeaderBindingModel model);

  @Nullable
  public CommonItemBrandHeaderBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentReleaseRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReleaseRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates `fragment_release_rating` under `root` and returns the binding
    // typed to this class.
    return ViewDataBinding.<FragmentReleaseRatingBinding>inflateInternal(inflater, R.layout.fragment_release_rating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReleaseRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReleaseRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and `false`, so the inflated view is not attached to anything.
    return ViewDataBinding.<FragmentReleaseRatingBinding>inflateInternal(inflater, R.layout.fragment_release_rating, null, false, component);
  }

  @NonNull
  public static FragmentReleaseRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReleaseRatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's `bind` returns a general `ViewDataBinding` for the given layout id, so it is
    // cast to this type.
    return (FragmentReleaseRatingBinding)bind(component, view, R.layout.fragment_release_rating);
  }
}
