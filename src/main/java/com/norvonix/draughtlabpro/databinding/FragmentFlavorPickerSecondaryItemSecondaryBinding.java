/*
 * Declares the typed binding for the secondary flavor circle item. Every inflate and bind overload
 * routes to inflateInternal or bind with R.layout.fragment_flavor_picker_secondary_item_secondary,
 * the shorter overloads supplying DataBindingUtil's default component. setModel is abstract, so
 * storing and observing a model is left to a concrete subclass, while getModel reads the protected
 * field directly.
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

import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryViewModel;

/**
 * Binding base for the secondary flavor circle layout. It holds a
 * FlavorPickerSecondarySecondaryViewModel.
 */
public abstract class FragmentFlavorPickerSecondaryItemSecondaryBinding extends ViewDataBinding {

    @NonNull
    public static FragmentFlavorPickerSecondaryItemSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFlavorPickerSecondaryItemSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults the component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFlavorPickerSecondaryItemSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; the cast assumes the binding created
        // for this layout is this type.
        return (FragmentFlavorPickerSecondaryItemSecondaryBinding) ViewDataBinding.inflateInternal(inflater, com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentFlavorPickerSecondaryItemSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed and nothing is attached, so parent layout params are not applied and
        // the caller adds the root itself.
        return (FragmentFlavorPickerSecondaryItemSecondaryBinding) ViewDataBinding.inflateInternal(inflater, com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary, null, false, component);
    }

    public static FragmentFlavorPickerSecondaryItemSecondaryBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout; it is bound with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFlavorPickerSecondaryItemSecondaryBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view by this layout id; the view must come from
        // that layout.
        return (FragmentFlavorPickerSecondaryItemSecondaryBinding)bind(component, view, com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary);
    }

    /**
     * The slot count is handed to ViewDataBinding unchanged; this class keeps no view references.
     */
    protected FragmentFlavorPickerSecondaryItemSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null until a model is set.
     */
    public FlavorPickerSecondarySecondaryViewModel getModel() {
        return mModel;
    }

    /**
     * A concrete subclass decides how the model is stored, registered and rebound.
     */
    public abstract void setModel(@Nullable FlavorPickerSecondarySecondaryViewModel model);

    @Bindable protected FlavorPickerSecondarySecondaryViewModel mModel;

}
