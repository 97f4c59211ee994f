/*
 * Declares the typed handle for the main sample-circle layout: four views (circle, code text, flag
 * rectangle and number text) are exposed as final fields, and a model slot is set through the
 * subclass's setModel. Static factories inflate or wrap the difference_sample_info_circle layout.
 * The overloads without a component argument fetch the default binding component and delegate to
 * the deprecated forms that take it explicitly.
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
import com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel;
import com.norvonix.draughtlabpro.ui.views.CircleView;
import com.norvonix.draughtlabpro.ui.views.RectangleView;

public abstract class DifferenceSampleInfoCircleBinding extends ViewDataBinding {
  @NonNull
  public final CircleView sampleCircle;

  @NonNull
  public final TextView sampleCode;

  @NonNull
  public final RectangleView sampleFlag;

  @NonNull
  public final TextView sampleNum;

  /**
   * Current model; it is null until setModel runs, and getModel returns it as stored.
   */
  @Bindable
  protected DifferenceSampleInfoCircleBindingModel mModel;

  /**
   * Stores views that the subclass has already located; the local field count sizes the table of
   * observables the base class can watch.
   */
  protected DifferenceSampleInfoCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleView sampleCircle, TextView sampleCode, RectangleView sampleFlag,
      TextView sampleNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sampleCircle = sampleCircle;
    this.sampleCode = sampleCode;
    this.sampleFlag = sampleFlag;
    this.sampleNum = sampleNum;
  }

  public abstract void setModel(@Nullable DifferenceSampleInfoCircleBindingModel model);

  @Nullable
  public DifferenceSampleInfoCircleBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static DifferenceSampleInfoCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated root to root
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DifferenceSampleInfoCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and wraps the result in this binding type.
    return ViewDataBinding.<DifferenceSampleInfoCircleBinding>inflateInternal(inflater, R.layout.difference_sample_info_circle, root, attachToRoot, component);
  }

  @NonNull
  public static DifferenceSampleInfoCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DifferenceSampleInfoCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to add the view to a hierarchy.
    return ViewDataBinding.<DifferenceSampleInfoCircleBinding>inflateInternal(inflater, R.layout.difference_sample_info_circle, null, false, component);
  }

  public static DifferenceSampleInfoCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DifferenceSampleInfoCircleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view came from
    // difference_sample_info_circle.
    return (DifferenceSampleInfoCircleBinding)bind(component, view, R.layout.difference_sample_info_circle);
  }
}
