/*
 * Holds the bindable model for the show-more row and the factory methods that build its binding.
 * The inflate overloads inflate fragment_describe_rating_item_show_more through inflateInternal,
 * and the bind overloads attach to an existing view of that layout. Overloads without a component
 * use DataBindingUtil's default one. No view fields are declared here; the subclass keeps the
 * row's root view itself and supplies setModel, while getModel returns the stored model.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;

public abstract class FragmentDescribeRatingItemShowMoreBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingShowMoreBindingModel mModel;
    protected FragmentDescribeRatingItemShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingShowMoreBindingModel Model);

    @Nullable
    public com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingShowMoreBindingModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentDescribeRatingItemShowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDescribeRatingItemShowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDescribeRatingItemShowMoreBinding) inflateInternal(inflater, R.layout.fragment_describe_rating_item_show_more, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDescribeRatingItemShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDescribeRatingItemShowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds a detached row with no parent, so the caller must attach the root.
        return (FragmentDescribeRatingItemShowMoreBinding) inflateInternal(inflater, R.layout.fragment_describe_rating_item_show_more, null, false, component);
    }
    public static FragmentDescribeRatingItemShowMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDescribeRatingItemShowMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of the same layout instead of inflating a new one.
        return (FragmentDescribeRatingItemShowMoreBinding)bind(component, view, R.layout.fragment_describe_rating_item_show_more);
    }
}
