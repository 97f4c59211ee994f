/*
 * Binds the brand detail layout: a SwipeRefreshLayout root and an inner LinearLayout holding three
 * included layouts (header, scaled description, written description), each fed the matching
 * sub-model read from a BrandDetailViewModel. setModel and observer callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits, reads just the
 * sub-models whose bits are set, re-registers observers on them and pushes them into the includes.
 * Bit 0 stands for the model itself, bits 1 to 3 for its three sub-models, and bit 4 for a full
 * invalidation.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaveria.androidcommon.BR;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandScaledDescriptionBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel;
import com.norvonix.draughtlabpro.viewmodels.brands.BrandDetailViewModel;

public class FragmentBrandDetailBindingImpl extends FragmentBrandDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots in total: the root (0), the LinearLayout (1), and the three
        // includes inside slot 1. Their bindings land in slots 2, 3 and 4, in the same order as
        // the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[] {"common_item_brand_header", "common_item_brand_scaled_description", "common_item_brand_written_description"},
                new int[] {2, 3, 4},
                new int[] {com.norvonix.draughtlabpro.R.layout.common_item_brand_header,
                        com.norvonix.draughtlabpro.R.layout.common_item_brand_scaled_description,
                        com.norvonix.draughtlabpro.R.layout.common_item_brand_written_description});
        // No extra views are looked up by id; the five slots above are all the views this class
        // keeps.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final SwipeRefreshLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Keeps the header include's binding so that its model, lifecycle owner and invalidations can
     * be forwarded to it.
     */
    @Nullable
    private final CommonItemBrandHeaderBinding mboundView11;
    @Nullable
    private final CommonItemBrandScaledDescriptionBinding mboundView12;
    @Nullable
    private final CommonItemBrandWrittenDescriptionBinding mboundView13;

    public FragmentBrandDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a five-element array indexed like sIncludes,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBrandDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observable local fields: 0 for the view model, and 1 to 3 for the
        // scaled-description, header and written-description sub-models, matching the ids used in
        // onFieldChange.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (CommonItemBrandHeaderBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (CommonItemBrandScaledDescriptionBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (CommonItemBrandWrittenDescriptionBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings pushes initial values into all three
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the field's all-ones starting value. Bit 4
                // alone is enough because each of the masks 0x13, 0x15 and 0x19 in executeBindings
                // contains 0x10; for example, 0x10 & 0x15 = 0x10, which is non-zero, so all three
                // sub-model sections run.
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated too, so its own bindings re-run when executeBindingsOn
        // reaches it.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding or any of the three includes still has unapplied changes;
        // the includes are only asked when the own flags are zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted, the same id setModel passes to notifyPropertyChanged.
        // Any other id leaves state untouched and returns false, so the caller can tell it was not
        // set.
        if (11 == variableId) {
            setModel((BrandDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BrandDetailViewModel Model) {
        // Observes the new model as local field 0, so its later change notifications arrive in
        // onFieldChange with id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 makes the next executeBindings re-read all three sub-models. A null model is
            // allowed and yields null sub-models and a GONE scaled description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to every include, so they observe with the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the local field id registered in setModel and executeBindings.
        // Returning true means a rebind is needed; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BrandDetailViewModel) object, fieldId);
            case 1 :
                return onChangeModelMCommonItemBrandScaledDescriptionBindingModel((CommonItemBrandScaledDescriptionBindingModel) object, fieldId);
            case 2 :
                return onChangeModelMCommonItemBrandHeaderBindingModel((CommonItemBrandHeaderBindingModel) object, fieldId);
            case 3 :
                return onChangeModelMCommonItemBrandWrittenDescriptionBindingModel((CommonItemBrandWrittenDescriptionBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(BrandDetailViewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; a notification for a single
        // property returns false and causes no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMCommonItemBrandScaledDescriptionBindingModel(CommonItemBrandScaledDescriptionBindingModel ModelMCommonItemBrandScaledDescriptionBindingModel, int fieldId) {
        // Same rule as onChangeModel, but sets bit 1, which executeBindings tests through mask
        // 0x13 to refresh the scaled description and its visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMCommonItemBrandHeaderBindingModel(CommonItemBrandHeaderBindingModel ModelMCommonItemBrandHeaderBindingModel, int fieldId) {
        // Sets bit 2, which mask 0x15 in executeBindings uses to re-read the header sub-model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMCommonItemBrandWrittenDescriptionBindingModel(CommonItemBrandWrittenDescriptionBindingModel ModelMCommonItemBrandWrittenDescriptionBindingModel, int fieldId) {
        // Sets bit 3, which mask 0x19 in executeBindings uses to re-read the written-description
        // sub-model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while bindings run sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandDetailViewModel model = mModel;
        // These defaults apply when the model or a sub-model is null: null sub-models, visible
        // false, and a visibility int that becomes GONE below.
        int modelMCommonItemBrandScaledDescriptionBindingModelVisibleViewVISIBLEViewGONE = 0;
        CommonItemBrandScaledDescriptionBindingModel modelMCommonItemBrandScaledDescriptionBindingModel = null;
        CommonItemBrandHeaderBindingModel modelMCommonItemBrandHeaderBindingModel = null;
        boolean modelMCommonItemBrandScaledDescriptionBindingModelVisible = false;
        CommonItemBrandWrittenDescriptionBindingModel modelMCommonItemBrandWrittenDescriptionBindingModel = null;

        // 0x1f covers bits 0 to 4, meaning any change that requires re-reading the model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is model (0x1) | scaled sub-model (0x2) | full invalidation (0x10). For
            // example, after setModel alone, 0x1 & 0x13 = 0x1, so this block runs, and so do the
            // 0x15 and 0x19 blocks, since both also contain 0x1.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (model != null) {
                        // read model.mCommonItemBrandScaledDescriptionBindingModel
                        modelMCommonItemBrandScaledDescriptionBindingModel = model.mCommonItemBrandScaledDescriptionBindingModel;
                    }
                    // Points local field 1 at the sub-model just read, so a later BR._all change
                    // on it sets bit 1. With a null model, null is passed here.
                    updateRegistration(1, modelMCommonItemBrandScaledDescriptionBindingModel);


                    if (modelMCommonItemBrandScaledDescriptionBindingModel != null) {
                        // read model.mCommonItemBrandScaledDescriptionBindingModel.getVisible()
                        modelMCommonItemBrandScaledDescriptionBindingModelVisible = modelMCommonItemBrandScaledDescriptionBindingModel.getVisible();
                    }
                    if((dirtyFlags & 0x13L) != 0) {
                        if(modelMCommonItemBrandScaledDescriptionBindingModelVisible) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // true gives View.VISIBLE; false, including a null model or sub-model, gives
                    // View.GONE.
                    modelMCommonItemBrandScaledDescriptionBindingModelVisibleViewVISIBLEViewGONE = ((modelMCommonItemBrandScaledDescriptionBindingModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x15L) != 0) {
                    if (model != null) {
                        // read model.mCommonItemBrandHeaderBindingModel
                        modelMCommonItemBrandHeaderBindingModel = model.mCommonItemBrandHeaderBindingModel;
                    }
                    // Local field 2 tracks the header sub-model and is paired with bit 2.
                    updateRegistration(2, modelMCommonItemBrandHeaderBindingModel);
            }


            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.mCommonItemBrandWrittenDescriptionBindingModel
                        modelMCommonItemBrandWrittenDescriptionBindingModel = model.mCommonItemBrandWrittenDescriptionBindingModel;
                    }
                    // Local field 3 tracks the written-description sub-model and is paired with
                    // bit 3.
                    updateRegistration(3, modelMCommonItemBrandWrittenDescriptionBindingModel);
            }
        }
        // The view updates reuse the same masks as the reads above, so an include is only given a
        // sub-model that was read in this pass.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView11.setModel(modelMCommonItemBrandHeaderBindingModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Visibility is set on the include's root before its model, so a hidden scaled
            // description still receives its model.
            this.mboundView12.getRoot().setVisibility(modelMCommonItemBrandScaledDescriptionBindingModelVisibleViewVISIBLEViewGONE);
            this.mboundView12.setModel(modelMCommonItemBrandScaledDescriptionBindingModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView13.setModel(modelMCommonItemBrandWrittenDescriptionBindingModel);
        }
        // Runs whatever the flags are, so each include applies its own pending changes, including
        // a model set just above, in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.mCommonItemBrandScaledDescriptionBindingModel
        flag 2 (0x4L): model.mCommonItemBrandHeaderBindingModel
        flag 3 (0x8L): model.mCommonItemBrandWrittenDescriptionBindingModel
        flag 4 (0x10L): null
        flag 5 (0x20L): model.mCommonItemBrandScaledDescriptionBindingModel.visible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.mCommonItemBrandScaledDescriptionBindingModel.visible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
