/*
 * Gives typed access to the stats item layout: the mean and standard-deviation header and value
 * views and one further view are final fields, and the current model is held for subclasses to
 * bind. Every static inflate and bind entry resolves to the same layout resource, and the
 * non-deprecated overloads supply the default binding component. A concrete subclass fills the
 * view fields through the protected constructor and implements setModel.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemStatsViewBindingModel;

public abstract class CommonItemStatsViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView meanHeader;

  @NonNull
  public final TextView meanText;

  @NonNull
  public final View rectangleView;

  @NonNull
  public final TextView stddevHeader;

  @NonNull
  public final TextView stddevText;

  /**
   * Written only through the subclass's setModel. getModel returns this same reference, which is
   * null until a model is set.
   */
  @Bindable
  protected CommonItemStatsViewBindingModel mModel;

  /**
   * _localFieldCount goes straight to the base class as the number of observed slots. The view
   * arguments are stored as given and cannot change afterwards.
   */
  protected CommonItemStatsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView meanHeader, TextView meanText, View rectangleView, TextView stddevHeader,
      TextView stddevText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meanHeader = meanHeader;
    this.meanText = meanText;
    this.rectangleView = rectangleView;
    this.stddevHeader = stddevHeader;
    this.stddevText = stddevText;
  }

  public abstract void setModel(@Nullable CommonItemStatsViewBindingModel model);

  @Nullable
  public CommonItemStatsViewBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonItemStatsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters. A null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemStatsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemStatsViewBinding>inflateInternal(inflater, R.layout.common_item_stats_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemStatsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemStatsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<CommonItemStatsViewBinding>inflateInternal(inflater, R.layout.common_item_stats_view, null, false, component);
  }

  public static CommonItemStatsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemStatsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the base lookup's result is cast to this type.
    return (CommonItemStatsViewBinding)bind(component, view, R.layout.common_item_stats_view);
  }
}
