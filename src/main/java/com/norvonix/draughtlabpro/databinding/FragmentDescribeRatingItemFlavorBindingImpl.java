/*
 * Connects a flavor row model to a ConstraintLayout holding a check box and a name text view. The
 * model is registered as an observable in local slot 0. Besides setModel and invalidateAll, an
 * all-properties notification from the model (field id 0) also sets dirty bit 0x1 and schedules a
 * rebind. executeBindings then reads the selection state, edit mode, long-click listener, click
 * handler and rated flavor, and writes them to the check box, the row and the name. Taps on the
 * check box and on the row go to the same model method, and the check box is visible only in edit
 * mode.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDescribeRatingItemFlavorBindingImpl extends FragmentDescribeRatingItemFlavorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelOnSelectCheckboxAndroidViewViewOnClickListener;

    public FragmentDescribeRatingItemFlavorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three view slots: 0 is the row layout, 1 the check box and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDescribeRatingItemFlavorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the model its observation slot 0, which
        // updateRegistration and onFieldChange both use.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        // Runs a first full pass. A row without a model therefore shows an unchecked, hidden check
        // box and no name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces every other bit, and on its own it passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the binding variable id of "model"
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorBindingModel Model) {
        // Moves the observer in slot 0 from any previous model to this one. After this, only the
        // current model's notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the binding's own model property change before the views are refreshed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model and is the only observed slot.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorBindingModel Model, int fieldId) {
        // field id 0 means any property of the model changed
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A notification that arrives during
            // the pass sets new bits and causes another pass.
            mDirtyFlags = 0;
        }
        boolean modelIsSelected = false;
        android.view.View.OnLongClickListener modelLongClickListener = null;
        com.norvonix.draughtlabpro.models.flavormap.Flavor modelRatedFlavorFlavor = null;
        com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorBindingModel model = mModel;
        int androidxDatabindingViewDataBindingSafeUnboxModelEditModeViewVISIBLEViewGONE = 0;
        boolean modelEditMode = false;
        java.lang.String stringModelRatedFlavorFlavorName = null;
        com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavor modelRatedFlavor = null;
        android.view.View.OnClickListener modelOnSelectCheckboxAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelEditMode = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: unchecked, no listeners, the
                // check box GONE and the text null.
                if (model != null) {
                    // read Model.isSelected
                    modelIsSelected = model.isSelected();
                    // read Model.longClickListener
                    modelLongClickListener = model.mLongClickListener;
                }
                // The single OnClickListenerImpl is created on first use and pointed at the
                // current model on each pass.
                if (model != null) {
                    // read Model::onSelectCheckbox
                    modelOnSelectCheckboxAndroidViewViewOnClickListener = (((mModelOnSelectCheckboxAndroidViewViewOnClickListener == null) ? (mModelOnSelectCheckboxAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectCheckboxAndroidViewViewOnClickListener).setValue(model));
                    // read Model.editMode
                    modelEditMode = model.mEditMode;
                    // read Model.ratedFlavor
                    modelRatedFlavor = model.mRatedFlavor;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.editMode)
                androidxDatabindingViewDataBindingSafeUnboxModelEditMode = androidx.databinding.ViewDataBinding.safeUnbox(modelEditMode);
                if ((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelEditMode) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // The name is read only when both the rated flavor and its flavor are present.
                // Otherwise the text is set to null.
                if (modelRatedFlavor != null) {
                    // read Model.ratedFlavor.flavor
                    modelRatedFlavorFlavor = modelRatedFlavor.mFlavor;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.editMode) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelEditModeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (modelRatedFlavorFlavor != null) {
                    // read Model.ratedFlavor.flavor.name
                    stringModelRatedFlavorFlavorName = modelRatedFlavorFlavor.getName();
                }
        }
        // All six view updates run together whenever bit 0x1 or bit 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // The check-box adapter skips setChecked when the state already matches, which avoids
            // redundant change callbacks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, androidx.databinding.ViewDataBinding.safeUnbox(modelIsSelected));
            this.checkBox.setOnClickListener(modelOnSelectCheckboxAndroidViewViewOnClickListener);
            this.checkBox.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelEditModeViewVISIBLEViewGONE);
            // The row gets the same click listener as the check box. A tap anywhere on the row
            // calls onSelectCheckbox, even when the check box is hidden.
            this.mboundView0.setOnClickListener(modelOnSelectCheckboxAndroidViewViewOnClickListener);
            this.mboundView0.setOnLongClickListener(modelLongClickListener);
            // The adapter leaves the text alone when the new value equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, stringModelRatedFlavorFlavorName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorBindingModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorBindingModel value) {
            this.value = value;
            // A null model gives a null listener, which removes click handling from both the check
            // box and the row.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the clicked view, which may be either the check box or the row.
            this.value.onSelectCheckbox(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
