/*
 * Declares the binding for the common_item_attribute_selector layout, exposing clickIcon,
 * textView3 and textView4 and a CommonItemAttributeSelectorBindingModel variable. Callers get an
 * instance either by inflating the layout through the inflate overloads or by binding a view that
 * already holds it. The overloads without a component fill in DataBindingUtil's default component,
 * then pass the layout id to ViewDataBinding. The concrete subclass supplies the three views to
 * the constructor and implements setModel.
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
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemAttributeSelectorBindingModel;
import com.mikepenz.iconics.view.IconicsImageView;

public abstract class CommonItemAttributeSelectorBinding extends ViewDataBinding {
  @NonNull
  public final IconicsImageView clickIcon;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected CommonItemAttributeSelectorBindingModel mModel;

  /**
   * Stores the views exactly as passed, so callers must give them in the order icon, textView3,
   * textView4. The subclass takes them from binding array indexes 3, 2 and 1.
   */
  protected CommonItemAttributeSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconicsImageView clickIcon, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickIcon = clickIcon;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public abstract void setModel(@Nullable CommonItemAttributeSelectorBindingModel model);

  @Nullable
  public CommonItemAttributeSelectorBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonItemAttributeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; otherwise root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemAttributeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that has a parent ends here, with the layout id fixed to
    // common_item_attribute_selector.
    return ViewDataBinding.<CommonItemAttributeSelectorBinding>inflateInternal(inflater, R.layout.common_item_attribute_selector, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemAttributeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemAttributeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<CommonItemAttributeSelectorBinding>inflateInternal(inflater, R.layout.common_item_attribute_selector, null, false, component);
  }

  public static CommonItemAttributeSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemAttributeSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (CommonItemAttributeSelectorBinding)bind(component, view, R.layout.common_item_attribute_selector);
  }
}
