/*
 * Typed binding for the common_item_rating_exclude layout, exposing its excluded label,
 * excludedSwitch toggle and info icon as final fields alongside a nullable model. Every inflate
 * and bind overload resolves to inflateInternal or bind with this layout id, the variants without
 * a component passing DataBindingUtil.getDefaultComponent(). CommonItemRatingExcludeBindingImpl
 * supplies setModel, keeping the switch's checked state in step with the model and sending
 * info-icon clicks to it.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.common.results.CommonRatingExcludeBindingModel;
import com.mikepenz.iconics.view.IconicsImageView;

public abstract class CommonItemRatingExcludeBinding extends ViewDataBinding {
  @NonNull
  public final TextView excluded;

  /**
   * Its checked state is pushed from the model and, when the user toggles it, written back through
   * the model's setExcluded.
   */
  @NonNull
  public final SwitchCompat excludedSwitch;

  /**
   * Clicking this icon calls the model's onInfo, provided a model is set.
   */
  @NonNull
  public final IconicsImageView info;

  @Bindable
  protected CommonRatingExcludeBindingModel mModel;

  protected CommonItemRatingExcludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView excluded, SwitchCompat excludedSwitch,
      IconicsImageView info) {
    super(_bindingComponent, _root, _localFieldCount);
    this.excluded = excluded;
    this.excludedSwitch = excludedSwitch;
    this.info = info;
  }

  @Nullable
  public CommonRatingExcludeBindingModel getModel() {
    return mModel;
  }

  /**
   * The implementation stores the model and schedules a rebind; null is accepted and leaves the
   * switch unchecked on the next pass.
   */
  public abstract void setModel(@Nullable CommonRatingExcludeBindingModel model);

  @NonNull
  public static CommonItemRatingExcludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemRatingExcludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonItemRatingExcludeBinding)inflateInternal(inflater, R.layout.common_item_rating_exclude, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemRatingExcludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemRatingExcludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CommonItemRatingExcludeBinding)inflateInternal(inflater, R.layout.common_item_rating_exclude, null, false, component);
  }

  @NonNull
  public static CommonItemRatingExcludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemRatingExcludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonItemRatingExcludeBinding)bind(component, view, R.layout.common_item_rating_exclude);
  }
}
