/*
 * Binds an exclude row in both directions: the model's exclude flag sets a switch, and toggling
 * the switch writes the new state back through setExclude. The row's visibility follows
 * showExclude through the goneUnless adapter, and an info icon forwards clicks to the model's
 * onInfo. setModel registers the model in slot 0 and sets bit 0x1, while invalidateAll sets bit
 * 0x2. executeBindings pushes model values on either bit, but installs the switch's change
 * listener only on a 0x2 pass.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentReleaseIndividualResultsItemExcludeBindingImpl extends FragmentReleaseIndividualResultsItemExcludeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Two-way bound switch; checkedChangedListener reads its state back into the model.
     */
    @NonNull
    private final android.widget.Switch excludeSwitch;
    /**
     * Info icon whose click listener is rebound to the current model on every model pass.
     */
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView2;
    // variables
    private OnClickListenerImpl infoClickListener;

    public FragmentReleaseIndividualResultsItemExcludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 3 views by index into the array the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentReleaseIndividualResultsItemExcludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, matching slot 0 used by updateRegistration in
        // setModel.
        super(bindingComponent, root, 1
            );
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.excludeSwitch = (android.widget.Switch) bindings[1];
        this.excludeSwitch.setTag(null);
        this.mboundView2 = (com.mikepenz.iconics.view.IconicsImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass installs the switch
        // listener as well as the model values.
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
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsExcludeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsExcludeViewModel Model) {
        // Registering in slot 0 sends this model's notifications to onFieldChange with
        // localFieldId 0, and a new model replaces the previous registration.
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
            return onChangeModel((com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsExcludeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsExcludeViewModel Model, int fieldId) {
        // Only field id 0 marks the model dirty; other field ids return false and cause no rebind.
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
            // Snapshotting and clearing under the lock lets a change arriving mid-pass set fresh
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsExcludeViewModel model = mModel;
        // read model.exclude
        boolean modelExclude = false;
        // read model.showExclude
        boolean modelShowExclude = false;
        // model::onInfo
        OnClickListenerImpl modelOnInfoAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelExclude = model.getExclude();
                    modelShowExclude = model.getShowExclude();
                    // A single listener object kept in infoClickListener is pointed at the current
                    // model each pass; with a null model the icon gets a null listener.
                    modelOnInfoAndroidViewViewOnClickListener = (((infoClickListener == null) ? (infoClickListener = new OnClickListenerImpl()) : infoClickListener).setValue(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView0, modelShowExclude);
            // CompoundButtonBindingAdapter.setChecked changes the switch only when its state
            // differs, so pushing back a value the user just set does not fire the change listener
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.excludeSwitch, modelExclude);
            this.mboundView2.setOnClickListener(modelOnInfoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Bit 0x2 comes only from invalidateAll, so the listener that routes every checked
            // change to checkedChangedListener is installed once rather than on each model change;
            // no extra listener is passed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.excludeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedChangedListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsExcludeViewModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsExcludeViewModel value) {
            this.value = value;
            // Returns null for a null model so no listener is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onInfo on whichever model the last setValue stored, passing the clicked view.
            this.value.onInfo(arg0); 
        }
    }

    // callbacks
    private InverseBindingListener checkedChangedListener = new InverseBindingListener() {
        // Reads mModel at the moment the switch changes, so the value goes to the currently bound
        // model; with no model the change is dropped.
        @Override
        public void onChange() {
            // Writes the switch state back to model.exclude
            // excludeSwitch.isChecked()
            boolean excludeSwitchIsChecked = false;
            // model
            com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsExcludeViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            excludeSwitchIsChecked = excludeSwitch.isChecked();
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // Example: the user turns the switch on, isChecked returns true, and the bound
                // model receives setExclude(true).
                model.setExclude(excludeSwitchIsChecked);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
