/*
 * Binds a section header row. headerLayout follows the model's visible flag, the View at index 1
 * follows "not first", and titleText shows the model's title. setModel registers the model in
 * observed slot 0, so a whole-object change sets bit 0x1, as a new model does; invalidateAll sets
 * 0x2. For either bit, executeBindings reads title, first and visible once and applies the three
 * view updates.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommonItemSectionHeaderBindingImpl extends CommonItemSectionHeaderBinding  {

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
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView titleText;

    public CommonItemSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 collected views are the header LinearLayout, the View held in mboundView1, and the
        // title TextView, at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonItemSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, filled by updateRegistration in setModel.
        super(bindingComponent, root, 1
            );
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the invalidate bit 0x2.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11, the model, is accepted; any other id returns false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemSectionHeaderBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemSectionHeaderBindingModel Model) {
        // Slot 0 now follows the new model; passing null stops observation of the old one.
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
                return onChangeModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemSectionHeaderBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.common.item.CommonItemSectionHeaderBindingModel Model, int fieldId) {
        // Only whole-object changes (fieldId 0) trigger a rebind; notifications for a single
        // property return false.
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
        // Taking and zeroing the flags under the lock lets a setModel racing with this pass leave
        // a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        // With a null model, modelFirst stays false, so modelNotFirst becomes true and mboundView1
        // is shown even while headerLayout is gone.
        boolean modelNotFirst = false;
        boolean modelVisible = false;
        boolean modelFirst = false;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemSectionHeaderBindingModel model = mModel;

        // Example: first true and visible true gives modelNotFirst false, so the header shows but
        // mboundView1 does not. A later section with first false shows mboundView1.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.first
                    modelFirst = model.isFirst();
                    // read model.visible
                    modelVisible = model.getVisible();
                }
                // read !model.first
                modelNotFirst = !modelFirst;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.headerLayout, modelVisible);
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView1, modelNotFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
