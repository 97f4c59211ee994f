/*
 * Binds the show-more row, whose root is a single TextView. Its text comes from the model's
 * message resource id, and a tap is forwarded to the model's onShowMore. Unlike the flavor rows,
 * the model is not observed, so only setModel or invalidateAll can dirty the row. executeBindings
 * then clears the flags under the lock and writes the text and the listener together. One click
 * adapter is cached and retargeted at each new model.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDescribeRatingItemShowMoreBindingImpl extends FragmentDescribeRatingItemShowMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id, because the only bound view is the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    private OnClickListenerImpl mModelOnShowMoreAndroidViewViewOnClickListener;

    public FragmentDescribeRatingItemShowMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: index 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentDescribeRatingItemShowMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches setModel registering nothing.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces the write block, which tests mask 0x3.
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
        // Id 11 is routed to setModel; any other id returns false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingShowMoreBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingShowMoreBindingModel Model) {
        // The model is stored without registering for change notifications, so later changes to
        // its fields appear only after setModel or invalidateAll is called again.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field notification can dirty this row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelMMsgResourceId = 0;
        com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingShowMoreBindingModel model = mModel;
        OnClickListenerImpl modelOnShowMoreAndroidViewViewOnClickListener = null;

        // Both values are read only when the model is non-null; otherwise the listener stays null
        // and the resource id stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.mMsgResourceId
                    modelMMsgResourceId = model.mMsgResourceId;
                    // read model::onShowMore
                    modelOnShowMoreAndroidViewViewOnClickListener = ((mModelOnShowMoreAndroidViewViewOnClickListener == null) ? (mModelOnShowMoreAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnShowMoreAndroidViewViewOnClickListener).setValue(model);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes any handler that was set for a previous model.
            this.mboundView0.setOnClickListener(modelOnShowMoreAndroidViewViewOnClickListener);
            this.mboundView0.setText(modelMMsgResourceId);
        }
    }
// Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingShowMoreBindingModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingShowMoreBindingModel value) {
            this.value = value;
            // Returns null for a null model, so that no click handler is installed at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowMore(arg0); 
        }
    }
// dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
