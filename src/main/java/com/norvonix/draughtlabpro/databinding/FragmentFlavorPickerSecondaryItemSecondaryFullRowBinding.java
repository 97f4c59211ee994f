/*
 * Declares the bound type for the full-row layout. Static factories inflate that layout or attach
 * to an existing view, then cast the result to this type. A protected model field and its getter
 * are shared with the subclass, which implements setModel. Overloads without a component argument
 * pass DataBindingUtil's default component to the overloads that take one.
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

public abstract class FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding extends ViewDataBinding {

    @NonNull
    public static FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the full-row layout into root, attaching it only when attachToRoot is true, and
     * casts the result to this type.
     */
    @Deprecated
    @NonNull
    public static FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding) ViewDataBinding.inflateInternal(inflater, com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary_full_row, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the layout without a parent and without attaching it.
        return (FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding) ViewDataBinding.inflateInternal(inflater, com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary_full_row, null, false, component);
    }

    public static FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast expects the view to come from the
        // full-row layout.
        return (FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding)bind(component, view, com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary_full_row);
    }

    /**
     * _localFieldCount sets how many observable slots the binding tracks; the implementation
     * passes 1.
     */
    protected FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public FlavorPickerSecondarySecondaryTitleViewModel getModel() {
        return mModel;
    }

    /**
     * Implementations store the model, observe it and schedule a rebind.
     */
    public abstract void setModel(@Nullable FlavorPickerSecondarySecondaryTitleViewModel model);

    @Bindable protected FlavorPickerSecondarySecondaryTitleViewModel mModel;

}
