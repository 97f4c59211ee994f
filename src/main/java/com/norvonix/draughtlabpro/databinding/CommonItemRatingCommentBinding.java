/*
 * Typed binding for the common_item_rating_comment layout, exposing the commentsTitle TextView and
 * the model that drives the layout. The inflate and bind overloads all end in inflateInternal or
 * bind with this layout id, the ones without a component supplying
 * DataBindingUtil.getDefaultComponent(). setModel is abstract here:
 * CommonItemRatingCommentBindingImpl stores mModel, registers it for change callbacks and
 * schedules a rebind, while getModel only reads the field.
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
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel;

public abstract class CommonItemRatingCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentsTitle;

  @Bindable
  protected CommonItemRatingCommentBindingModel mModel;

  protected CommonItemRatingCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsTitle = commentsTitle;
  }

  /**
   * Returns whatever was last passed to setModel, or null before the first call.
   */
  @Nullable
  public CommonItemRatingCommentBindingModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable CommonItemRatingCommentBindingModel model);

  @NonNull
  public static CommonItemRatingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemRatingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonItemRatingCommentBinding)inflateInternal(inflater, R.layout.common_item_rating_comment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout params are applied and the caller must
   * attach the root view.
   */
  @NonNull
  public static CommonItemRatingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemRatingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CommonItemRatingCommentBinding)inflateInternal(inflater, R.layout.common_item_rating_comment, null, false, component);
  }

  @NonNull
  public static CommonItemRatingCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemRatingCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonItemRatingCommentBinding)bind(component, view, R.layout.common_item_rating_comment);
  }
}
