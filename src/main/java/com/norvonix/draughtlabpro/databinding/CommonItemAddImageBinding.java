/*
 * Declares the binding for the common_item_add_image layout, exposing its icon and text views and
 * a CommonItemAddImageBindingModel variable. Static inflate and bind overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated overloads. Those pass the
 * common_item_add_image layout id to ViewDataBinding. The constructor only stores the views it is
 * handed; finding them in the layout is left to the subclass that calls it.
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
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemAddImageBindingModel;
import com.mikepenz.iconics.view.IconicsImageView;

public abstract class CommonItemAddImageBinding extends ViewDataBinding {
  @NonNull
  public final IconicsImageView icon;

  @NonNull
  public final TextView text;

  @Bindable
  protected CommonItemAddImageBindingModel mModel;

  /**
   * Takes views the caller has already located; the local field count goes straight to
   * ViewDataBinding.
   */
  protected CommonItemAddImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconicsImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  public abstract void setModel(@Nullable CommonItemAddImageBindingModel model);

  @Nullable
  public CommonItemAddImageBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pick one; a null root means the view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemAddImageBinding>inflateInternal(inflater, R.layout.common_item_add_image, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<CommonItemAddImageBinding>inflateInternal(inflater, R.layout.common_item_add_image, null, false, component);
  }

  public static CommonItemAddImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemAddImageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this layout's binding
    // class.
    return (CommonItemAddImageBinding)bind(component, view, R.layout.common_item_add_image);
  }
}
