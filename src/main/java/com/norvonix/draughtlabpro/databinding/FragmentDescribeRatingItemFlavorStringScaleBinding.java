/*
 * Declares the views and the model shared by the string-scale rating row: two labels, a guideline,
 * two spaces and an IntensitySeekBar, each in a final field set once by the constructor. Every
 * static inflate and bind overload ends in the data binding library's inflateInternal or bind for
 * the fragment_describe_rating_item_flavor_string_scale layout. Overloads that take no component
 * pass DataBindingUtil's default component. Subclasses supply setModel, which stores mModel and
 * drives the view updates, while getModel just returns the stored value.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.ui.views.IntensitySeekBar;

public abstract class FragmentDescribeRatingItemFlavorStringScaleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView flavorName;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final com.norvonix.draughtlabpro.ui.views.IntensitySeekBar intensitySeekBar;
    @NonNull
    public final Space space;
    @NonNull
    public final Space space2;
    @Bindable
    protected com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorStringScaleBindingModel mModel;
    /**
     * Receives the views already cast from the layout's mapped bindings; _localFieldCount sizes
     * how many observable values the binding can watch.
     */
    protected FragmentDescribeRatingItemFlavorStringScaleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, TextView flavorName, Guideline guideline, IntensitySeekBar intensitySeekBar, Space space, Space space2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.flavorName = flavorName;
        this.guideline = guideline;
        this.intensitySeekBar = intensitySeekBar;
        this.space = space;
        this.space2 = space2;
    }
    public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorStringScaleBindingModel Model);

    @Nullable
    public com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorStringScaleBindingModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentDescribeRatingItemFlavorStringScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so that every inflate path shares one
        // implementation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDescribeRatingItemFlavorStringScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight to inflation together with the row layout id.
        return (FragmentDescribeRatingItemFlavorStringScaleBinding) inflateInternal(inflater, R.layout.fragment_describe_rating_item_flavor_string_scale, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDescribeRatingItemFlavorStringScaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDescribeRatingItemFlavorStringScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (FragmentDescribeRatingItemFlavorStringScaleBinding) inflateInternal(inflater, R.layout.fragment_describe_rating_item_flavor_string_scale, null, false, component);
    }
    public static FragmentDescribeRatingItemFlavorStringScaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDescribeRatingItemFlavorStringScaleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view of the same layout that is already inflated, instead of inflating a new
        // one.
        return (FragmentDescribeRatingItemFlavorStringScaleBinding)bind(component, view, R.layout.fragment_describe_rating_item_flavor_string_scale);
    }
}
