/*
 * Binds a selectable flavor row with five views: a clickable layout that forwards to the model's
 * onSelect, a CircleView filled with the flavor color, a TextView for the flavor's display name,
 * and two ImageViews whose visibility depends on the model's canAdd and selected flags. When
 * canAdd is false both images are GONE. When it is true exactly one shows: view 4 for a selected
 * flavor, view 3 for an unselected one. setModel and invalidateAll set dirty bits 0x1 and 0x2.
 * executeBindings then derives extra bits in a local copy to decide which model fields to read.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;

public class FragmentFlavorPickerSecondaryItemSecondaryFullRowBindingImpl extends FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.CircleView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // variables
    private com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryFullRowBindingImpl.OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;

    public FragmentFlavorPickerSecondaryItemSecondaryFullRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 matches the views indexed 0 to 4 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFlavorPickerSecondaryItemSecondaryFullRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1, because the model is the only observed object.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first bind, which gives all five views either model values or defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Both base bits lead to the same full rebind, so nothing
                // pending is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 goes to setModel, whose cast throws ClassCastException for a value of the wrong
        // type. Any other id returns false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryTitleViewModel Model) {
        // Re-registers slot 0 on the new model. Null unregisters it, and the next bind then hides
        // both images and clears the click listener.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryTitleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryTitleViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the model dirty. Notifications for other property ids return
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is local, so the derived bits 0x4 to 0x200 added below never reach
        // mDirtyFlags and are worked out again on every pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSelectedViewVISIBLEViewGONE = 0;
        boolean modelSelected = false;
        int modelNotSelectedViewVISIBLEViewGONE = 0;
        java.lang.String modelFlavorDisplayName = null;
        int modelNameMaxLines = 0;
        int modelFlavorColor = 0;
        int modelFlavorTextColor = 0;
        boolean modelNotSelected = false;
        boolean modelCanAddAndSelected = false;
        boolean modelCanAddAndNotSelected = false;
        com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryTitleViewModel model = mModel;
        float modelNameFontSize = 0f;
        Flavor modelFlavor = null;
        com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryFullRowBindingImpl.OnClickListenerImpl modelOnSelectAndroidViewViewOnClickListener = null;
        boolean modelCanAdd = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay in place: canAdd false, colors, max lines
                // and font size 0, a null flavor and a null listener.
                if (model != null) {
                    // read model.canAdd
                    modelCanAdd = model.mCanAdd;
                    // read model.nameMaxLines
                    modelNameMaxLines = model.mNameMaxLines;
                    // read model.flavorTextColor
                    modelFlavorTextColor = model.mFlavorTextColor;
                    // read model::onSelect
                    modelOnSelectAndroidViewViewOnClickListener = (((mModelOnSelectAndroidViewViewOnClickListener == null) ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectAndroidViewViewOnClickListener).setValue(model));
                    // read model.flavor
                    modelFlavor = model.mFlavor;
                    // read model.flavorColor
                    modelFlavorColor = model.mFlavorColor;
                    // read model.nameFontSize
                    modelNameFontSize = model.mNameFontSize;
                }
            // canAdd chooses the derived bits: 0x8 and 0x80 when true, 0x4 and 0x40 when false.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCanAdd) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // A model without a flavor leaves the name text null while the other properties
                // still bind.
                if (modelFlavor != null) {
                    // read model.flavor.displayName
                    modelFlavorDisplayName = modelFlavor.getDisplayName();
                }
        }

        // Mask 0x88 matches only when canAdd is true, so selected is read only then. With canAdd
        // false, modelSelected stays false.
        if ((dirtyFlags & 0x88L) != 0) {



                if (model != null) {
                    // read model.selected
                    modelSelected = model.mSelected;
                }
                // Bit 0x80 is always set together with 0x8, so !selected is computed whenever
                // selected was read.
                if ((dirtyFlags & 0x80L) != 0) {
                    // read !model.selected
                    modelNotSelected = !modelSelected;
                }
        }

        // Example: canAdd true and selected false give canAddAndSelected false and
        // canAddAndNotSelected true. With canAdd false both are false, whatever selected holds.
        if ((dirtyFlags & 0x3L) != 0) {

                // read model.canAdd ? model.selected : false
                modelCanAddAndSelected = ((modelCanAdd) ? (modelSelected) : (false));
                // read model.canAdd ? !model.selected : false
                modelCanAddAndNotSelected = ((modelCanAdd) ? (modelNotSelected) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCanAddAndSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCanAddAndNotSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Continuing the example, view 4 gets GONE and view 3 VISIBLE. With canAdd false
                // both get GONE.
                modelSelectedViewVISIBLEViewGONE = ((modelCanAddAndSelected) ? (View.VISIBLE) : (View.GONE));
                modelNotSelectedViewVISIBLEViewGONE = ((modelCanAddAndNotSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is written in the same pass whenever either base bit is set.
            this.mboundView0.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            this.mboundView1.setFillColor(modelFlavorColor);
            this.mboundView2.setMaxLines(modelNameMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFlavorDisplayName);
            this.mboundView2.setTextColor(modelFlavorTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, modelNameFontSize);
            // View 3 is the unselected indicator and view 4 the selected one. They are never
            // VISIBLE together, because their conditions exclude each other.
            this.mboundView3.setVisibility(modelNotSelectedViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(modelSelectedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryTitleViewModel value;
        /**
         * A null model returns a null listener, which removes the click handler from the layout.
         */
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryTitleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model set by the latest bind.
            value.onSelect(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
