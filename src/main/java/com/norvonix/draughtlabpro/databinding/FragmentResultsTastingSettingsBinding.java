/*
 * Declares the base binding for the fragment_results_tasting_settings layout, which holds a
 * ResultsTastingSettingsBindingModel and leaves setModel to the concrete binding. The inflate
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one. Those overloads call ViewDataBinding.inflateInternal with
 * this layout's id, and bind casts the binding that the library builds for an existing view.
 * getModel returns whatever was last stored in mModel, or null before any setModel call.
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

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.results.ResultsTastingSettingsBindingModel;

public abstract class FragmentResultsTastingSettingsBinding extends ViewDataBinding {

    @NonNull
    public static FragmentResultsTastingSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component so callers that need no custom component can skip
        // that argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentResultsTastingSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentResultsTastingSettingsBinding>inflateInternal(inflater, R.layout.fragment_results_tasting_settings, root, attachToRoot, component);
    }


    @NonNull
    public static FragmentResultsTastingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentResultsTastingSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the inflated view is created with no
        // parent and no layout params from one.
        return ViewDataBinding.<FragmentResultsTastingSettingsBinding>inflateInternal(inflater, R.layout.fragment_results_tasting_settings, null, false, component);
    }


    public static FragmentResultsTastingSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentResultsTastingSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_results_tasting_settings; the
        // layout id is passed so the library can check this.
        return (FragmentResultsTastingSettingsBinding)bind(component, view, R.layout.fragment_results_tasting_settings);
    }

    @Bindable
    protected ResultsTastingSettingsBindingModel mModel;

    protected FragmentResultsTastingSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count is the number of observable slots the concrete binding needs; it
        // is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setModel(@Nullable ResultsTastingSettingsBindingModel model);

    @Nullable
    public ResultsTastingSettingsBindingModel getModel() {
        return mModel;
    }
}
