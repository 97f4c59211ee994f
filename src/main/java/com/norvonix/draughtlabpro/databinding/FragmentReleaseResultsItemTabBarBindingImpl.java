/*
 * Binds a LinearLayout holding one TabLayout to a ReleaseResultsTabBarViewModel, copying the
 * model's tab listener and selected index onto the tab bar. setModel stores the model and
 * registers it in observed slot 0, so a catch-all change notification from it comes back through
 * onFieldChange and marks the binding dirty. executeBindings then takes and clears the dirty bits
 * under the lock and applies both values in one pass. Bit 0x1 means the model changed and 0x2
 * means a full invalidation.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentReleaseResultsItemTabBarBindingImpl extends FragmentReleaseResultsItemTabBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.google.android.material.tabs.TabLayout tabLayout;

    // General
    private long mDirtyFlags = -1L;

    public FragmentReleaseResultsItemTabBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 2 matches the two views read back from the bindings array: the root at
        // index 0 and the tab bar at index 1. No ids or included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentReleaseResultsItemTabBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved so that the model can be observed through
        // updateRegistration.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[1];
        this.tabLayout.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only variable this layout accepts; any other id returns false and leaves
        // the model untouched.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsTabBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsTabBarViewModel Model) {
        // Moves the slot-0 observation from any earlier model to this one; passing null clears the
        // observation.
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
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsTabBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsTabBarViewModel Model, int fieldId) {
        // Only the catch-all field id dirties the binding. A notification for one named property
        // returns false and causes no rebind, because both tab values are read as plain fields.
        if (fieldId == com.quaveria.androidcommon.BR._all) {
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
            mDirtyFlags = 0;
        }
        int modelSelectedIndex = 0;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener modelTabListener = null;
        com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsTabBarViewModel model = mModel;

        // Either a model change or a full invalidation refreshes both values. With a null model
        // the listener stays null and the index stays 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.mTabListener
                    modelTabListener = model.mTabListener;
                    // read model.mSelectedIndex
                    modelSelectedIndex = model.mSelectedIndex;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both values are applied on every dirty pass, so a null model removes the tab
            // listener and passes 0 as the selected index.
            this.tabLayout.setOnTabSelectedListener(modelTabListener);
            com.norvonix.draughtlabpro.ui.bindings.TabLayoutBindingAdapter.setSelectedTabIndex(this.tabLayout, modelSelectedIndex);
        }
    }

}
