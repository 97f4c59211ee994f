/*
 * Typed binding for the user image item layout. It exposes an image view and its constraint-layout
 * container as final fields and holds the current model. Every inflate and bind entry resolves to
 * the same layout resource, and the non-deprecated overloads supply the default binding component.
 * A concrete subclass fills the fields through the protected constructor and implements setModel.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel;

public abstract class CommonItemUserImageBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and non-null per its annotation, as is container below.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Written only through the subclass's setModel; null until then, and getModel returns this same
   * reference.
   */
  @Bindable
  protected CommonItemUserImageBindingModel mModel;

  /**
   * _localFieldCount goes to the base class as the number of observed slots. The two views are
   * stored exactly as passed.
   */
  protected CommonItemUserImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.container = container;
  }

  public abstract void setModel(@Nullable CommonItemUserImageBindingModel model);

  @Nullable
  public CommonItemUserImageBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonItemUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root. With false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemUserImageBinding>inflateInternal(inflater, R.layout.common_item_user_image, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must place the root view itself.
    return ViewDataBinding.<CommonItemUserImageBinding>inflateInternal(inflater, R.layout.common_item_user_image, null, false, component);
  }

  public static CommonItemUserImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemUserImageBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from the user image layout; the base lookup's result is cast to
    // this type.
    return (CommonItemUserImageBinding)bind(component, view, R.layout.common_item_user_image);
  }
}
