/*
 * Binds a primary flavor title row to a FlavorPickerSecondaryPrimaryTitleViewModel. The row shows
 * a circle filled with the flavor color, the display name styled from the model, and two icons
 * whose visibility follows canAdd and selected. setModel registers the model in observable slot 0,
 * so both setModel and a field-0 change set bit 0x1 and request a rebind. executeBindings takes
 * and clears the dirty bits, reads the model's fields directly and applies them to the five mapped
 * views. A click on the row goes to the model's onSelect.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFlavorPickerSecondaryItemPrimaryFullRowBindingImpl extends FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding  {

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
    private final android.widget.LinearLayout rootLayout;
    /**
     * Only setFillColor is called on this view, with the model's flavorColor.
     */
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.CircleView flavorCircle;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.ImageView firstImage;
    @NonNull
    private final android.widget.ImageView secondImage;
    // variables
    private com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemPrimaryFullRowBindingImpl.OnClickListenerImpl mModelOnClickListener;

    public FragmentFlavorPickerSecondaryItemPrimaryFullRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root LinearLayout, 1 the CircleView, 2 the name TextView, and 3 and 4 the
        // two ImageViews; the casts below rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFlavorPickerSecondaryItemPrimaryFullRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the model registered in setModel.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flavorCircle = (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[1];
        this.flavorCircle.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.firstImage = (android.widget.ImageView) bindings[3];
        this.firstImage.setTag(null);
        this.secondImage = (android.widget.ImageView) bindings[4];
        this.secondImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, since it already means every binding is stale.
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
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryTitleViewModel Model) {
        // Registering in slot 0 routes the model's notifications to onFieldChange; a null model
        // drops the earlier registration.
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
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryTitleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryTitleViewModel Model, int fieldId) {
        // Only field id 0 marks the row dirty; a notification naming one property returns false
        // and does not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change during binding mark a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelCanAdd = false;
        com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryTitleViewModel model = mModel;
        int modelNameMaxLines = 0;
        boolean modelSelected = false;
        boolean modelCanAddNotSelected = false;
        int modelSelectedViewVISIBLEViewGONE = 0;
        int modelCanAddNotSelectedViewVISIBLEViewGONE = 0;
        int modelFlavorColor = 0;
        int modelFlavorTextColor = 0;
        float modelNameFontSize = 0f;
        com.norvonix.draughtlabpro.models.flavormap.Flavor modelFlavor = null;
        com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemPrimaryFullRowBindingImpl.OnClickListenerImpl modelOnClickListener = null;
        java.lang.String javaLangStringModelFlavorGetDisplayName = null;

        // Runs for a new model or invalidateAll. With a null model every value keeps its default:
        // colors 0, maxLines 0, font size 0f, and a null name and listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.canAdd
                    modelCanAdd = model.mCanAdd;
                    // read model.nameMaxLines
                    modelNameMaxLines = model.mNameMaxLines;
                    // read model.flavorTextColor
                    modelFlavorTextColor = model.mFlavorTextColor;
                    // read model.onSelect(view)
                    modelOnClickListener = (((mModelOnClickListener == null) ? (mModelOnClickListener = new com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemPrimaryFullRowBindingImpl.OnClickListenerImpl()) : mModelOnClickListener).setValue(model));
                    // read model.flavor
                    modelFlavor = model.mFlavor;
                    // read model.flavorColor
                    modelFlavorColor = model.mFlavorColor;
                    // read model.nameFontSize
                    modelNameFontSize = model.mNameFontSize;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // canAdd true adds 0x8 and 0x80, which pass the 0x88 test so selected is read;
                // canAdd false adds 0x4 and 0x40, and selected is never read.
                if(modelCanAdd) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            // A null flavor leaves the display name null.
            if(modelFlavor != null) {
                // read model.flavor.getDisplayName()
                javaLangStringModelFlavorGetDisplayName = modelFlavor.getDisplayName();
            }
        }

        if ((dirtyFlags & 0x88L) != 0) {



                if (model != null) {
                    // read model.selected
                    modelSelected = model.mSelected;
                }
            // !selected is taken only under 0x80, that is, only when canAdd was true.
            if ((dirtyFlags & 0x80L) != 0) {
                // read !selected
                modelCanAddNotSelected = !modelSelected;
            }
        }

        // Example: canAdd true and selected true make modelSelected true and canAddNotSelected
        // false, so secondImage is VISIBLE and firstImage GONE. canAdd false makes both false and
        // hides both icons.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (canAdd) ? (selected) : (false)
                modelSelected = ((modelCanAdd) ? (modelSelected) : (false));
                // read (canAdd) ? (!selected) : (false)
                modelCanAddNotSelected = ((modelCanAdd) ? (modelCanAddNotSelected) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCanAddNotSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (canAdd && selected) ? (View.VISIBLE) : (View.GONE)
                modelSelectedViewVISIBLEViewGONE = ((modelSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read (canAdd && !selected) ? (View.VISIBLE) : (View.GONE)
                modelCanAddNotSelectedViewVISIBLEViewGONE = ((modelCanAddNotSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Set even for a null model, which leaves the row with no click listener.
            this.rootLayout.setOnClickListener(modelOnClickListener);
            this.flavorCircle.setFillColor(modelFlavorColor);
            // Max lines, text, color and size all come from the same model read, so they change
            // together on each bind.
            this.nameView.setMaxLines(modelNameMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, javaLangStringModelFlavorGetDisplayName);
            this.nameView.setTextColor(modelFlavorTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.nameView, modelNameFontSize);
            // firstImage shows for rows that can be added and are unselected, secondImage for
            // selected ones. Both use GONE, so a hidden icon frees its space.
            this.firstImage.setVisibility(modelCanAddNotSelectedViewVISIBLEViewGONE);
            this.secondImage.setVisibility(modelSelectedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryTitleViewModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryTitleViewModel value) {
            this.value = value;
            // A null model yields a null listener rather than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onSelect of the model set at the latest bind.
            this.value.onSelect(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): canAdd ? (selected) : (false)
        flag 3 (0x8L): canAdd ? (selected) : (false)
        flag 4 (0x10L): (canAdd ? selected : false) ? (View.VISIBLE) : (View.GONE)
        flag 5 (0x20L): (canAdd ? selected : false) ? (View.VISIBLE) : (View.GONE)
        flag 6 (0x40L): canAdd ? (!selected) : (false)
        flag 7 (0x80L): canAdd ? (!selected) : (false)
        flag 8 (0x100L): (canAdd ? !selected : false) ? (View.VISIBLE) : (View.GONE)
        flag 9 (0x200L): (canAdd ? !selected : false) ? (View.VISIBLE) : (View.GONE)
    flag mapping end*/
}
