/*
 * Declares the typed binding for the fragment_release_results_description layout. It exposes two
 * TextView fields, holds the RatedReleaseDescriptionBindingModel, and provides static inflate and
 * bind factories. The concrete subclass supplies setModel and fills the view fields from mapped
 * slots. Every factory funnels into ViewDataBinding.inflateInternal or bind with this layout id
 * and casts the result to this type.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.release.results.RatedReleaseDescriptionBindingModel;

/**
 * Callers get views and the model through this type, and ViewDataBinding handles the rebind
 * scheduling.
 */
public abstract class FragmentReleaseResultsDescriptionBinding extends ViewDataBinding {

    @NonNull

    public final TextView textView;
    @NonNull
    public final TextView textView2;
    // variables
    @Bindable
    protected RatedReleaseDescriptionBindingModel mModel;

    /**
     * The subclass passes its local observable count and the two mapped TextViews in the order its
     * slot array defines.
     */
    protected FragmentReleaseResultsDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       TextView textView,
                                                       TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.textView2 = textView2;
    }

    /**
     * Implementations must register the model for change events and request a rebind.
     */
    public abstract void setModel(@Nullable RatedReleaseDescriptionBindingModel Model);

    @Nullable
    public RatedReleaseDescriptionBindingModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentReleaseResultsDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReleaseResultsDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates this specific layout. The cast holds because the layout id selects this binding
        // type.
        return (FragmentReleaseResultsDescriptionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_release_results_description, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentReleaseResultsDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReleaseResultsDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root view to
        // a hierarchy.
        return (FragmentReleaseResultsDescriptionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_release_results_description, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentReleaseResultsDescriptionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReleaseResultsDescriptionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passes this layout id so the binding created for the view is of this type.
        return (FragmentReleaseResultsDescriptionBinding) bind(bindingComponent, view, R.layout.fragment_release_results_description);
    }
}
