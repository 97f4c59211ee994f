/*
 * Declares the binding type for the individual-results category row layout, holding its single
 * bindable model variable. It also offers static factories that either inflate that layout or
 * attach to an already inflated view. Every factory funnels into inflateInternal or bind with the
 * same layout resource, and the non-deprecated ones supply the default binding component.
 * Implementations provide setModel and perform the view updates.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public abstract class FragmentReleaseIndividualResultsItemCategoryBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    protected com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsCategoryBindingModel mModel;

    protected FragmentReleaseIndividualResultsItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the model in mModel and schedule a rebind; getModel returns whatever
     * was stored last, and null before any call.
     */
    public abstract void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsCategoryBindingModel Model);
    @Nullable
    public com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsCategoryBindingModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentReleaseIndividualResultsItemCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReleaseIndividualResultsItemCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentReleaseIndividualResultsItemCategoryBinding)ViewDataBinding.<FragmentReleaseIndividualResultsItemCategoryBinding>inflateInternal(inflater, R.layout.fragment_release_individual_results_item_category, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReleaseIndividualResultsItemCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReleaseIndividualResultsItemCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the row is detached and gets no
        // parent layout parameters.
        return (FragmentReleaseIndividualResultsItemCategoryBinding)ViewDataBinding.<FragmentReleaseIndividualResultsItemCategoryBinding>inflateInternal(inflater, R.layout.fragment_release_individual_results_item_category, null, false, component);
    }
    /**
     * Returns the binding for a view that was already inflated from this layout, using the default
     * component.
     */
    public static FragmentReleaseIndividualResultsItemCategoryBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReleaseIndividualResultsItemCategoryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout resource.
        return (FragmentReleaseIndividualResultsItemCategoryBinding)bind(component, view, R.layout.fragment_release_individual_results_item_category);
    }
}
