/*
 * Declares the binding type for the individual-results exclude row layout, holding its single
 * bindable model variable. It also offers static factories that inflate the layout or attach to an
 * already inflated view. Every factory ends in inflateInternal or bind with the same layout
 * resource, and the non-deprecated ones pass the default binding component. Implementations supply
 * setModel and the view updates.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public abstract class FragmentReleaseIndividualResultsItemExcludeBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    protected com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsExcludeViewModel mModel;

    protected FragmentReleaseIndividualResultsItemExcludeBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the model in mModel and schedule a rebind; getModel returns the last
     * stored value, and null before any call.
     */
    public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsExcludeViewModel Model);
    @Nullable
    public com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsExcludeViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentReleaseIndividualResultsItemExcludeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReleaseIndividualResultsItemExcludeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentReleaseIndividualResultsItemExcludeBinding)ViewDataBinding.<FragmentReleaseIndividualResultsItemExcludeBinding>inflateInternal(inflater, R.layout.fragment_release_individual_results_item_exclude, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReleaseIndividualResultsItemExcludeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReleaseIndividualResultsItemExcludeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false.
        return (FragmentReleaseIndividualResultsItemExcludeBinding)ViewDataBinding.<FragmentReleaseIndividualResultsItemExcludeBinding>inflateInternal(inflater, R.layout.fragment_release_individual_results_item_exclude, null, false, component);
    }
    /**
     * Returns the binding for a view that was already inflated from this layout, using the default
     * component.
     */
    public static FragmentReleaseIndividualResultsItemExcludeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReleaseIndividualResultsItemExcludeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout resource.
        return (FragmentReleaseIndividualResultsItemExcludeBinding)bind(component, view, R.layout.fragment_release_individual_results_item_exclude);
    }
}
