/*
 * Binds a flavor row that also carries a scale description: a colored circle, a styled name, the
 * description text, and a plus icon and a check icon driven by opposite conditions on mSelected. A
 * click anywhere on the root row is forwarded to the model's onSelect. setModel and observed-model
 * changes set a dirty bit and request a rebind. executeBindings then takes and clears the flags
 * under the lock and, if a model is present, rewrites all six views. mDirtyFlags and mModel are
 * the state that the setters, the rebind and the click path share.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

/**
 * Dirty bit 0x1 marks a change of a variable or of an observed model, 0x2 a full invalidation; either
 * rebinds every expression.
 */
public class FragmentFlavorPickerSecondaryItemPrimaryWithScaleBindingImpl extends FragmentFlavorPickerSecondaryItemPrimaryWithScaleBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.CircleView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView4;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView5;
    /**
     * The only click listener, with source id 1, created once in the constructor.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public FragmentFlavorPickerSecondaryItemPrimaryWithScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views: index 0 is the root, 1 the CircleView, 2 the name, 3 the
        // scale description, 4 the plus icon and 5 the check icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFlavorPickerSecondaryItemPrimaryWithScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (com.mikepenz.iconics.view.IconicsImageView) bindings[4];
        this.mboundView5 = (com.mikepenz.iconics.view.IconicsImageView) bindings[5];
        mboundView0.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        mboundView3.setTag(null);
        mboundView4.setTag(null);
        mboundView5.setTag(null);
        // Source id 1 is the case _internalCallbackOnClick handles.
        mCallback1 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        // Attached to the root, so a tap on any part of the row reaches the model.
        mboundView0.setOnClickListener(mCallback1);
        setRootTag(root);
        // Forces an initial full rebind; the views stay unset until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means the views lag the latest model or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted, via setModel so the model is registered too; other ids
        // return false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryWithScaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryWithScaleViewModel Model) {
        // Registers the model in slot 0 so its change notifications call onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that property 11 changed before scheduling the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed model or value rebinds everything.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true makes the framework request the rebind after the flag is set.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during the update
            // trigger another pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryWithScaleViewModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model, every view keeps its previous state.
            if (model != null) {
                mboundView1.setFillColor(model.mFlavorColor);
                // model.mFlavor must be non-null; its display name is the label.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, model.mFlavor.getDisplayName());
                mboundView2.setMaxLines(model.mNameMaxLines);
                mboundView2.setTextColor(model.mFlavorTextColor);
                // mNameFontSize is applied by the adapter as a pixel size.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(mboundView2, model.mNameFontSize);
                // mScaleDescription goes into the second text view unchanged.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, model.mScaleDescription);
                // A fresh plus drawable is built each pass, tinted colorBrandDarkGray at 24dp.
                mboundView4.setIcon(new com.mikepenz.iconics.IconicsDrawable(mboundView4.getContext()).icon(com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic.Icon.gmi_plus).colorRes(com.norvonix.draughtlabpro.R.color.colorBrandDarkGray).sizeDp(24));
                // The plus icon gets !mSelected and the check icon gets mSelected, so for any
                // model exactly one of the two receives true; for example, mSelected false gives
                // the plus true and the check false.
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView4, !model.mSelected);
                mboundView5.setIcon(new com.mikepenz.iconics.IconicsDrawable(mboundView5.getContext()).icon(com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic.Icon.gmi_check).colorRes(com.norvonix.draughtlabpro.R.color.colorBrandBlue).sizeDp(24));
                // Unlike the title rows, this condition ignores mCanAdd.
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView5, model.mSelected);
            }
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryWithScaleViewModel model = mModel;
        // Without a model the click is dropped.
        if (!(model != null)) {
            return;
        }
        // Only source id 1 exists; any other id does nothing.
        switch(sourceId) {
            case 1: {
                model.onSelect(callbackArg_0);
                break;
            }
        }
    }
}
