/*
 * Declares the base binding for the fragment_taster_list_item_user layout, which holds a
 * TasterListItemUserBindingModel and leaves setModel to the concrete binding. The inflate
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal with this layout's id, and bind
 * casts the binding that the library builds for an existing view. getModel returns the model last
 * stored, or null before any setModel call.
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
import com.norvonix.draughtlabpro.fragments.common.tasterlist.TasterListItemUserBindingModel;

public abstract class FragmentTasterListItemUserBinding extends ViewDataBinding {

    @NonNull
    public static FragmentTasterListItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component so callers can leave that argument out.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentTasterListItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTasterListItemUserBinding>inflateInternal(inflater, R.layout.fragment_taster_list_item_user, root, attachToRoot, component);
    }


    @NonNull
    public static FragmentTasterListItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentTasterListItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the row is created detached; a list
        // adapter usually prefers the overload that takes the parent.
        return ViewDataBinding.<FragmentTasterListItemUserBinding>inflateInternal(inflater, R.layout.fragment_taster_list_item_user, null, false, component);
    }


    public static FragmentTasterListItemUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentTasterListItemUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_taster_list_item_user, whose
        // layout id is passed so the library can check it.
        return (FragmentTasterListItemUserBinding)bind(component, view, R.layout.fragment_taster_list_item_user);
    }

    @Bindable
    protected TasterListItemUserBindingModel mModel;

    protected FragmentTasterListItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count is passed through unchanged and sets how many observable slots the
        // concrete binding has.
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setModel(@Nullable TasterListItemUserBindingModel model);

    @Nullable
    public TasterListItemUserBindingModel getModel() {
        return mModel;
    }
}
