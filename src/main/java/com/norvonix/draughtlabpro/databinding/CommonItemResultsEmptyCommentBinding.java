/*
 * Declares the binding type for the common_item_results_empty_comment layout, which has no
 * variables, so it provides only inflate and bind factories. The overloads without a component
 * pass DataBindingUtil's default component to their deprecated counterparts. Those counterparts
 * hand the layout id to ViewDataBinding and cast the returned binding to this type.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public abstract class CommonItemResultsEmptyCommentBinding extends ViewDataBinding {

    protected CommonItemResultsEmptyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static CommonItemResultsEmptyCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonItemResultsEmptyCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root supplies the parent for layout parameters, and attachToRoot decides whether the new
        // view is added to it.
        return (CommonItemResultsEmptyCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_item_results_empty_comment, root, attachToRoot, bindingComponent);
    }

    public static CommonItemResultsEmptyCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonItemResultsEmptyCommentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false leaves the returned root detached.
        return (CommonItemResultsEmptyCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_item_results_empty_comment, null, false, bindingComponent);
    }

    public static CommonItemResultsEmptyCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonItemResultsEmptyCommentBinding bind(View view, Object bindingComponent) {
        // The view is expected to be the root of a common_item_results_empty_comment layout for
        // this cast to hold.
        return (CommonItemResultsEmptyCommentBinding) bind(bindingComponent, view, R.layout.common_item_results_empty_comment);
    }
}
