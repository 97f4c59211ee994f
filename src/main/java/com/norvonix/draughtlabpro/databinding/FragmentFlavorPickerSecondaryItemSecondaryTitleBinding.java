/*
 * Declares the bound type for the title layout, built the same way as the full-row binding. Static
 * inflate and bind factories use the title layout resource, cast the result, and fall back to
 * DataBindingUtil's default component. It holds the same title view model type as the full-row
 * binding, in a protected @Bindable field that the getter returns and implementations write in
 * setModel.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryTitleViewModel;

public abstract class FragmentFlavorPickerSecondaryItemSecondaryTitleBinding extends ViewDataBinding {

    @NonNull
    public static FragmentFlavorPickerSecondaryItemSecondaryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFlavorPickerSecondaryItemSecondaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFlavorPickerSecondaryItemSecondaryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the title layout into root, attaching it only when attachToRoot is true.
        return (FragmentFlavorPickerSecondaryItemSecondaryTitleBinding) ViewDataBinding.inflateInternal(inflater, com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary_title, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentFlavorPickerSecondaryItemSecondaryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the layout with no parent and without attaching it.
        return (FragmentFlavorPickerSecondaryItemSecondaryTitleBinding) ViewDataBinding.inflateInternal(inflater, com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary_title, null, false, component);
    }

    public static FragmentFlavorPickerSecondaryItemSecondaryTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFlavorPickerSecondaryItemSecondaryTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from the title layout.
        return (FragmentFlavorPickerSecondaryItemSecondaryTitleBinding)bind(component, view, com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary_title);
    }

    /**
     * _localFieldCount sets the number of observable slots the implementation tracks.
     */
    protected FragmentFlavorPickerSecondaryItemSecondaryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Returns null until setModel stores a model.
     */
    public FlavorPickerSecondarySecondaryTitleViewModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable FlavorPickerSecondarySecondaryTitleViewModel model);

    @Bindable protected FlavorPickerSecondarySecondaryTitleViewModel mModel;

}
