/*
 * Declares the typed handle for the alternate sample-circle layout: the circle and two text views
 * are exposed as final fields, the model slot is filled through the subclass's setModel, and
 * static factories either inflate the layout resource or wrap a view that was already inflated.
 * Every inflate and bind overload ends at the same difference_sample_info_circle_alternate layout
 * id, so each returned object is tied to that layout. The overloads without a component argument
 * fetch the default binding component and delegate to the deprecated forms that take it
 * explicitly.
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
import com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel;
import com.norvonix.draughtlabpro.ui.views.CircleView;

public abstract class DifferenceSampleInfoCircleAlternateBinding extends ViewDataBinding {
  @NonNull
  public final CircleView sampleCircle;

  @NonNull
  public final TextView sampleCode;

  @NonNull
  public final TextView sampleNum;

  /**
   * Current model, written by the subclass's setModel; getModel returns it as stored, so it is
   * null until the first setModel call.
   */
  @Bindable
  protected DifferenceSampleInfoAlternateCircleBindingModel mModel;

  /**
   * Receives views that the subclass has already located and stores them; the local field count
   * tells the base class how many observable objects this binding can watch.
   */
  protected DifferenceSampleInfoCircleAlternateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleView sampleCircle, TextView sampleCode, TextView sampleNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sampleCircle = sampleCircle;
    this.sampleCode = sampleCode;
    this.sampleNum = sampleNum;
  }

  public abstract void setModel(@Nullable com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel model);

  @Nullable
  public com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static DifferenceSampleInfoCircleAlternateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and delegates to the four-argument overload; attachToRoot true
    // adds the inflated root to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DifferenceSampleInfoCircleAlternateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and wraps it in this binding type through the shared inflateInternal
    // path.
    return ViewDataBinding.<DifferenceSampleInfoCircleAlternateBinding>inflateInternal(inflater, R.layout.difference_sample_info_circle_alternate, root, attachToRoot, component);
  }

  @NonNull
  public static DifferenceSampleInfoCircleAlternateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DifferenceSampleInfoCircleAlternateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view tree comes back without a parent and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<DifferenceSampleInfoCircleAlternateBinding>inflateInternal(inflater, R.layout.difference_sample_info_circle_alternate, null, false, component);
  }

  public static DifferenceSampleInfoCircleAlternateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DifferenceSampleInfoCircleAlternateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already holds this layout; the cast assumes the view was inflated from
    // difference_sample_info_circle_alternate.
    return (DifferenceSampleInfoCircleAlternateBinding)bind(component, view, R.layout.difference_sample_info_circle_alternate);
  }
}
