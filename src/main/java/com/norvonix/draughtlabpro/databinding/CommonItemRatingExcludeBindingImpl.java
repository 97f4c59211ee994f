/*
 * Keeps a switch in step with the model's excluded flag in both directions and forwards info-icon
 * clicks to the model. setModel stores the model, sets dirty bit 0x1 and requests a rebind;
 * executeBindings then pushes getExcluded() into the switch and, on a full invalidation (bit 0x2),
 * also installs the checked-change inverse listener and the click callback. Both listeners read
 * mModel when they fire, so a model swap needs no reinstalling. The model is not registered for
 * change callbacks, so changes inside it show only after another setModel or invalidateAll.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.common.results.CommonRatingExcludeBindingModel;

public class CommonItemRatingExcludeBindingImpl extends CommonItemRatingExcludeBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // excluded has no binding expression, so it is located by id and placed in slot 3, after
        // the root (0), switch (1) and info icon (2).
        sViewsWithIds.put(R.id.excluded, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private InverseBindingListener excludedSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Called when the switch's checked state changes: reads isChecked() and hands it to
        // setExcluded; with no model set, the toggle lives only in the view.
        @Override
        public void onChange() {
            // Inverse of model.excluded
            //         is model.setExcluded((boolean) callbackArg_0)
            boolean callbackArg_0 = excludedSwitch.isChecked();
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.norvonix.draughtlabpro.fragments.common.results.CommonRatingExcludeBindingModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setExcluded(((boolean) callbackArg_0));
            }
        }
    };

    public CommonItemRatingExcludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonItemRatingExcludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots are reserved, matching setModel never calling
        // updateRegistration, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[2]
            );
        this.excludedSwitch.setTag(null);
        this.info.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        // The click callback must exist before this first invalidation, because the
        // executeBindings it schedules sees bit 0x2 and attaches mCallback22 to the info icon.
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
        // Only variable id 11 maps to setModel; other ids return false.
        if (11 == variableId) {
            setModel((CommonRatingExcludeBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CommonRatingExcludeBindingModel Model) {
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
        boolean modelExcluded = false;
        com.norvonix.draughtlabpro.fragments.common.results.CommonRatingExcludeBindingModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, modelExcluded keeps its default false, so the switch is shown
                // unchecked.
                if (model != null) {
                    // read model.excluded
                    modelExcluded = model.getExcluded();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit; setModel alone gives dirtyFlags 0x1, and 0x1 & 0x3 is nonzero,
            // so the switch is refreshed.
            CompoundButtonBindingAdapter.setChecked(this.excludedSwitch, modelExcluded);
        }
        // Only a full invalidation sets 0x2, so after setModel alone (0x1 & 0x2 = 0) the listeners
        // installed earlier stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.excludedSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, excludedSwitchandroidCheckedAttrChanged);
            this.info.setOnClickListener(mCallback22);
        }
    }
    // Handles clicks on the info icon
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.norvonix.draughtlabpro.fragments.common.results.CommonRatingExcludeBindingModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is not consulted, so every click routed here calls onInfo when a model is set
        // and is ignored otherwise.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onInfo();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
