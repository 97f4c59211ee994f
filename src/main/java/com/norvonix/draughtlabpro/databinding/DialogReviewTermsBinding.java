/*
 * Gives typed access to the terms dialog's ProgressBar and WebView, obtained either by inflating
 * the dialog_review_terms layout or by binding a view already inflated from it. The overloads
 * without a component delegate to those that take DataBindingUtil's default component.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public abstract class DialogReviewTermsBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so it stays the same view for the binding's whole life.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The web content view from the same layout; like progressBar, it cannot be replaced after
   * construction.
   */
  @NonNull
  public final WebView webView;

  protected DialogReviewTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static DialogReviewTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; when parent is null, nothing is attached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReviewTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogReviewTermsBinding>inflateInternal(inflater, R.layout.dialog_review_terms, parent, attachToParent, component);
  }

  @NonNull
  public static DialogReviewTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReviewTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view tree.
    return ViewDataBinding.<DialogReviewTermsBinding>inflateInternal(inflater, R.layout.dialog_review_terms, null, false, component);
  }

  @NonNull
  public static DialogReviewTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReviewTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view already inflated from dialog_review_terms and casts the binding to this type.
    return (DialogReviewTermsBinding)bind(component, view, R.layout.dialog_review_terms);
  }
}
