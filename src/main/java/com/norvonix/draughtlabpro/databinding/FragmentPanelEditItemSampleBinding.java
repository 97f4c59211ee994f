/*
 * Base binding for the panel edit sample row: it keeps the row's PanelEditSampleViewModel in
 * mModel and exposes it through getModel, while setModel is left to the concrete class for this
 * layout. The static factories either inflate fragment_panel_edit_item_sample or bind an existing
 * view of it. The overloads without a component fetch DataBindingUtil's default one and pass it on
 * to the deprecated forms.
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

import com.norvonix.draughtlabpro.viewmodels.panels.PanelEditSampleViewModel;

/**
 * Binding base for the panel edit sample row layout. It holds a PanelEditSampleViewModel.
 */
public abstract class FragmentPanelEditItemSampleBinding extends ViewDataBinding {

    @NonNull
    public static FragmentPanelEditItemSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPanelEditItemSampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPanelEditItemSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is called here without a type argument, so its result is cast
        // explicitly.
        return (FragmentPanelEditItemSampleBinding) ViewDataBinding.inflateInternal(inflater, com.norvonix.draughtlabpro.R.layout.fragment_panel_edit_item_sample, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPanelEditItemSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPanelEditItemSampleBinding) ViewDataBinding.inflateInternal(inflater, com.norvonix.draughtlabpro.R.layout.fragment_panel_edit_item_sample, null, false, component);
    }

    public static FragmentPanelEditItemSampleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPanelEditItemSampleBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPanelEditItemSampleBinding)bind(component, view, com.norvonix.draughtlabpro.R.layout.fragment_panel_edit_item_sample);
    }

    protected FragmentPanelEditItemSampleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public PanelEditSampleViewModel getModel() {
        // Returns whatever mModel holds, which is null while nothing has been stored in it.
        return mModel;
    }

    /**
     * Takes a nullable model; what is done with the value is up to the subclass.
     */
    public abstract void setModel(@Nullable PanelEditSampleViewModel model);

    @Bindable protected PanelEditSampleViewModel mModel;

}
