/*
 * Holds the bindable section-header model and the static factories for the
 * common_item_section_header layout. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts ask
 * ViewDataBinding to inflate the layout or attach to an existing view, then cast the result to
 * this type. setModel is left to the subclass, which stores the model in mModel for getModel and
 * binding.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSectionHeaderBindingModel;

public abstract class CommonItemSectionHeaderBinding extends ViewDataBinding {

    @Bindable
    protected CommonItemSectionHeaderBindingModel mModel;

    protected CommonItemSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(CommonItemSectionHeaderBindingModel model);

    public CommonItemSectionHeaderBindingModel getModel() {
        return mModel;
    }

    public static CommonItemSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonItemSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CommonItemSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_item_section_header, root, attachToRoot, bindingComponent);
    }

    public static CommonItemSectionHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonItemSectionHeaderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached for the caller to add.
        return (CommonItemSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_item_section_header, null, false, bindingComponent);
    }

    public static CommonItemSectionHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonItemSectionHeaderBinding bind(View view, Object bindingComponent) {
        // The view is expected to be the root of a common_item_section_header layout for this cast
        // to hold.
        return (CommonItemSectionHeaderBinding) bind(bindingComponent, view, R.layout.common_item_section_header);
    }
}
