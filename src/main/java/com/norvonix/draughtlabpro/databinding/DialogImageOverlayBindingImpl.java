/*
 * Binds the image overlay dialog, whose root FrameLayout holds a TouchImageView found by its id.
 * setModel stores the model without marking anything dirty, and executeBindings only clears the
 * flag, so the views are not updated from the model here. The model is kept for reading through
 * getModel.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.ortiz.touchview.TouchImageView;

public class DialogImageOverlayBindingImpl extends DialogImageOverlayBinding { 
    
        // Included layouts
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;

        // Views IDs
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();

        static {

            // The dialog image is looked up by this id into slot 1, while slot 0 is the root found
            // by its tag.
            sViewsWithIds.put(R.id.dialog_image, 1);

        }

        // Change mask to force rebind if any variable changes
        private long mDirtyFlags = -1;

        // Binding Impl constructor
        public DialogImageOverlayBindingImpl(DataBindingComponent bindingComponent, View rootView) {
            this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, sIncludes, sViewsWithIds));
        }

        private DialogImageOverlayBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
            super(bindingComponent, rootView, 0
                , (TouchImageView) bindings[1], (FrameLayout) bindings[0]
            );
            // Only the root's tag is cleared; the image view was found by id.
            dialogImageContainer.setTag(null);
            setRootTag(rootView);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                // Bit 0x2 is the only flag this class sets; setModel adds none.
                mDirtyFlags = 2;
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
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
                // Id 11 is routed to setModel; any other id returns false.
                if (11 == variableId) {
                    setModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemImageOverlayBindingModel) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemImageOverlayBindingModel Model) {
            // The assignment is the whole effect; hasPendingBindings does not change because of
            // it.
            this.mModel = Model;
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // A pass has no view updates to make and just clears the flags.
                mDirtyFlags = 0;
            }
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
