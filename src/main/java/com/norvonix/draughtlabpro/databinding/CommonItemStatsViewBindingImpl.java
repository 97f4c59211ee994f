/*
 * Binds a stats model to the stats item layout, putting its mean and standard-deviation strings
 * into two text views. The constructor maps six layout views into slots, and setModel registers
 * the model as observed slot 0 and sets a dirty bit. Change callbacks reach onChangeModel through
 * onFieldChange. executeBindings later reads the model and writes the text. Every read and write
 * of the dirty bits locks on this.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public class CommonItemStatsViewBindingImpl extends CommonItemStatsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rectangleView, 3);
        sViewsWithIds.put(R.id.stddevHeader, 4);
        sViewsWithIds.put(R.id.meanHeader, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the model changed, and 0x2 means everything must be rebound. Starting at -1
     * sets every bit, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public CommonItemStatsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonItemStatsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots, used for the model. bindings[5], [2], [3], [4] and
        // [1] become meanHeader, meanText, rectangleView, stddevHeader and stddevText, in the
        // order of the base constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that the slot lookup relied on.
        this.mboundView0.setTag(null);
        this.meanText.setTag(null);
        this.stddevText.setTag(null);
        setRootTag(root);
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
            setModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemStatsViewBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemStatsViewBindingModel Model) {
        // Registering slot 0 drops any previous model and listens to the new one. This is what
        // routes its change callbacks to onFieldChange with localFieldId 0.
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
                return onChangeModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemStatsViewBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.common.item.CommonItemStatsViewBindingModel Model, int fieldId) {
        // field id 0 means every property changed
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
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMean = null;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemStatsViewBindingModel model = mModel;
        java.lang.String modelStddev = null;

        // Mask 0x3 covers both bits. After setModel alone the flags are 0x1, 0x1 & 0x3 is 1, and
        // both strings are read. With a null model both stay null and the two texts are set to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.mean
                    modelMean = model.getMean();
                    // read model.stddev
                    modelStddev = model.getStddev();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meanText, modelMean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stddevText, modelStddev);
        }
    }
}
