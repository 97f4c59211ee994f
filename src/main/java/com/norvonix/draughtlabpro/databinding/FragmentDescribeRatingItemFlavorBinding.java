/*
 * Declares the typed binding for one flavor row. It exposes the row's check box and name text view
 * as public fields, keeps the row model in mModel and leaves setModel to a concrete subclass. The
 * inflate and bind overloads without a component argument pass DataBindingUtil's default component
 * to the overload that takes one. That overload gives the flavor layout id to ViewDataBinding,
 * which inflates the layout or attaches to an existing view.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorBindingModel;

public abstract class FragmentDescribeRatingItemFlavorBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views. The concrete binding drives its checked
   * state, click handler and visibility.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Shows the flavor name that the concrete binding supplies.
   */
  @NonNull
  public final TextView textView5;

  /**
   * Null until setModel is called. getModel returns it unchanged.
   */
  @Bindable
  protected DescribeRatingFlavorBindingModel mModel;

  protected FragmentDescribeRatingItemFlavorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.textView5 = textView5;
  }

  /**
   * The implementation also observes the model, so an all-properties change notification from the
   * model refreshes the row.
   */
  public abstract void setModel(@Nullable DescribeRatingFlavorBindingModel model);

  @Nullable
  public DescribeRatingFlavorBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDescribeRatingItemFlavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding, not the view. The inflated root view is available through getRoot().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeRatingItemFlavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDescribeRatingItemFlavorBinding>inflateInternal(inflater, R.layout.fragment_describe_rating_item_flavor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescribeRatingItemFlavorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescribeRatingItemFlavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentDescribeRatingItemFlavorBinding>inflateInternal(inflater, R.layout.fragment_describe_rating_item_flavor, null, false, component);
  }

  public static FragmentDescribeRatingItemFlavorBinding bind(@NonNull View view) {
    // Attaches to a view that was already inflated from the flavor layout instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDescribeRatingItemFlavorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDescribeRatingItemFlavorBinding)bind(component, view, R.layout.fragment_describe_rating_item_flavor);
  }
}
