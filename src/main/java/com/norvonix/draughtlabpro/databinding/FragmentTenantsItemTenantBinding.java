/*
 * Declares the binding type for the tenant list-item layout and the model it exposes. It also
 * provides the static entry points that either inflate that layout or attach to an already
 * inflated view. Every overload resolves to the same layout resource; the overloads without a
 * component argument use the default DataBindingUtil component.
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
import com.norvonix.draughtlabpro.fragments.tenants.TenantsItemTenantBindingModel;

public abstract class FragmentTenantsItemTenantBinding extends ViewDataBinding {
    @Bindable
    protected TenantsItemTenantBindingModel mModel;

    protected FragmentTenantsItemTenantBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The concrete subclass stores the model, registers it for change tracking and schedules a
     * rebind.
     */
    public abstract void setModel(@Nullable TenantsItemTenantBindingModel Model);

    @Nullable
    public TenantsItemTenantBindingModel getModel() {
        return this.mModel;
    }

    @NonNull
    public static FragmentTenantsItemTenantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTenantsItemTenantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout and returns its binding, which is cast to this
        // type.
        return (FragmentTenantsItemTenantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tenants_item_tenant, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTenantsItemTenantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTenantsItemTenantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to add the root view.
        return (FragmentTenantsItemTenantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tenants_item_tenant, null, false, component);
    }

    public static FragmentTenantsItemTenantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTenantsItemTenantBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated from this layout instead of inflating a new
        // one.
        return (FragmentTenantsItemTenantBinding) bind(component, view, R.layout.fragment_tenants_item_tenant);
    }
}
