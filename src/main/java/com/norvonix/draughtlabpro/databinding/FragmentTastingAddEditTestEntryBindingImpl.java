/*
 * Keeps one entry row in step with its TastingAddEditCustomTastingEntryBindingModel: the row's
 * TextView shows getTestName, and a click anywhere on the root LinearLayout calls onAddCustomTest.
 * setModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the object lock before touching the views. The model is also
 * registered as observed object 0, so a whole-object change notification from it marks the binding
 * dirty the same way.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaveria.androidcommon.BR;

public class FragmentTastingAddEditTestEntryBindingImpl extends FragmentTastingAddEditTestEntryBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    private OnClickListenerImpl mModelOnAddCustomTestAndroidViewViewOnClickListener;

    public FragmentTastingAddEditTestEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 2 views into an array, with the LinearLayout at index
        // 0 and the TextView at 1, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTastingAddEditTestEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the text and listener are set even if setModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full invalidation; it falls under the 0x3 mask in
                // executeBindings just like the model bit.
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
        // 11 is the variable id this binding answers to for its model; any other id is reported as
        // not set.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.tastings.TastingAddEditCustomTastingEntryBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.tastings.TastingAddEditCustomTastingEntryBindingModel Model) {
        // Slot 0 moves observation to the new model, so changes from a previously bound model no
        // longer reach onFieldChange.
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
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.tastings.TastingAddEditCustomTastingEntryBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.tastings.TastingAddEditCustomTastingEntryBindingModel Model, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change dirties the binding; a notification for a single property
            // id returns false and causes no rebind.
            case BR._all: {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setModel that races with this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTestName = null;
        com.norvonix.draughtlabpro.viewmodels.tastings.TastingAddEditCustomTastingEntryBindingModel model = mModel;
        OnClickListenerImpl modelOnAddCustomTestAndroidViewViewOnClickListener = null;

        // Either bit qualifies: after setModel the flags are 0x1, and 0x1 & 0x3 is 1, so both
        // views are refreshed. With a null model both locals stay null, which clears the listener
        // and the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model::onAddCustomTest
                    modelOnAddCustomTestAndroidViewViewOnClickListener = (((mModelOnAddCustomTestAndroidViewViewOnClickListener == null) ? (mModelOnAddCustomTestAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnAddCustomTestAndroidViewViewOnClickListener).setValue(model));
                    // read model.getTestName()
                    modelTestName = model.getTestName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(modelOnAddCustomTestAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTestName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.tastings.TastingAddEditCustomTastingEntryBindingModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.tastings.TastingAddEditCustomTastingEntryBindingModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener instead of
            // installing one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddCustomTest(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
