/*
 * Declares the model slot and static factories for the common_item_results_comment layout. Each
 * inflate or bind overload without a component passes DataBindingUtil's default component to its
 * deprecated counterpart. That counterpart asks ViewDataBinding to inflate the layout or attach to
 * an existing view, and casts the result to this type. Subclasses supply setModel, which stores
 * the model in mModel so getModel and their bind step can read it.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemResultsCommentBindingModel;

public abstract class CommonItemResultsCommentBinding extends ViewDataBinding {

    @Bindable
    protected CommonItemResultsCommentBindingModel mModel;

    protected CommonItemResultsCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(CommonItemResultsCommentBindingModel model);

    public CommonItemResultsCommentBindingModel getModel() {
        return mModel;
    }

    public static CommonItemResultsCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonItemResultsCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CommonItemResultsCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_item_results_comment, root, attachToRoot, bindingComponent);
    }

    public static CommonItemResultsCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonItemResultsCommentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false yields a detached root view that the caller must
        // add to a hierarchy itself.
        return (CommonItemResultsCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_item_results_comment, null, false, bindingComponent);
    }

    public static CommonItemResultsCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonItemResultsCommentBinding bind(View view, Object bindingComponent) {
        // The view is expected to be the root of a common_item_results_comment layout for this
        // cast to hold.
        return (CommonItemResultsCommentBinding) bind(bindingComponent, view, R.layout.common_item_results_comment);
    }
}
