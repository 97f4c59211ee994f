/*
 * Binds a grouping filter model to a segmented button group inside a linear row, setting the
 * group's selected position and position-change listener from the model. The model is stored but
 * not observed, so new values reach the view only when setModel or invalidateAll schedule a pass.
 * executeBindings then takes and clears the dirty bits under the lock and reads both values from
 * the same model reference.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CommonItemTastingGroupingFilterBindingImpl extends CommonItemTastingGroupingFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both slots, the row and the button group, are found by binding tags rather than view
        // ids.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.ceryle.segmentedbutton.SegmentedButtonGroup mboundView1;

    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind. The -1 start leaves a pass pending before
     * the first one runs.
     */
    private long mDirtyFlags = -1L;

    public CommonItemTastingGroupingFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonItemTastingGroupingFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots. This matches setModel making no updateRegistration call and
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.ceryle.segmentedbutton.SegmentedButtonGroup) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the group gets position 0 and no listener even if no model is
        // ever set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the "model" variable
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemTastingGroupingFilterBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemTastingGroupingFilterBindingModel Model) {
        // Only the reference is stored. Later changes inside the model need another setModel or
        // invalidateAll to reach the view.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemTastingGroupingFilterBindingModel model = mModel;
        int modelPosition = 0;
        co.ceryle.segmentedbutton.SegmentedButtonGroup.OnPositionChangedListener modelOnPositionChangedListener = null;

        // With a null model the listener stays null and the position stays 0, so any earlier
        // listener is removed and position 0 is applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.position
                    modelPosition = model.getPosition();
                    // read model.onPositionChangedListener
                    modelOnPositionChangedListener = model.getOnPositionChangedListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnPositionChangedListener(modelOnPositionChangedListener);
            this.mboundView1.setPosition(modelPosition);
        }
    }
}
