/*
 * Base binding for the image overlay dialog, exposing its zoomable TouchImageView, the FrameLayout
 * that contains it, and the model field that subclasses fill through setModel. Static inflate and
 * bind entry points produce an instance from the dialog_image_overlay layout. Those without a
 * component forward to the ones taking DataBindingUtil's default component.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemImageOverlayBindingModel;
import com.ortiz.touchview.TouchImageView;

public abstract class DialogImageOverlayBinding extends ViewDataBinding {
  /**
   * The zoomable image view, supplied by the subclass constructor and never reassigned.
   */
  @NonNull
  public final TouchImageView dialogImage;

  /**
   * The container around the image; in the implementation it is the layout's root.
   */
  @NonNull
  public final FrameLayout dialogImageContainer;

  /**
   * Holds whatever setModel last stored; getModel returns it as is, and it is null until set.
   */
  @Bindable
  protected CommonItemImageOverlayBindingModel mModel;

  protected DialogImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchImageView dialogImage, FrameLayout dialogImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogImage = dialogImage;
    this.dialogImageContainer = dialogImageContainer;
  }

  /**
   * Each subclass decides whether storing a model also schedules a rebind.
   */
  public abstract void setModel(
      @Nullable CommonItemImageOverlayBindingModel Model);

  @Nullable
  public CommonItemImageOverlayBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates dialog_image_overlay under parent, attaching the root only when attachToParent is
    // true.
    return ViewDataBinding.<DialogImageOverlayBinding>inflateInternal(inflater, R.layout.dialog_image_overlay, parent, attachToParent, component);
  }

  @NonNull
  public static DialogImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogImageOverlayBinding>inflateInternal(inflater, R.layout.dialog_image_overlay, null, false, component);
  }

  @NonNull
  public static DialogImageOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout resource to map an already inflated view and casts the result to this type.
    return (DialogImageOverlayBinding)bind(component, view, R.layout.dialog_image_overlay);
  }
}
