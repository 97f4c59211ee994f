/*
 * Shows one About row: the root LinearLayout, an ImageView and two TextViews take an
 * AboutElementViewModel's icon, label and value, and a tap on the row goes to the model. setModel
 * or setVariable stores the model, sets a dirty bit and calls requestRebind, which schedules
 * executeBindings to copy the fields into the views. Flag reads and writes hold this binding's
 * lock, and view updates run outside it.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

/**
 * Dirty bit 0x1 marks a change of a variable or of an observed model, 0x2 a full invalidation; either
 * rebinds every expression.
 */
public class FragmentAboutItemElementBindingImpl extends FragmentAboutItemElementBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Listener on the root row. It is built with id 1, which is the sourceId that
     * _internalCallbackOnClick switches on.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * All bits are set at creation so work is pending from the start; the constructor's
     * invalidateAll then narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentAboutItemElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots in the order the private constructor casts them: 0 root, 1
        // icon, 2 label, 3 value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAboutItemElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        mboundView0.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        mboundView3.setTag(null);
        mCallback1 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mboundView0.setOnClickListener(mCallback1);
        setRootTag(root);
        // Schedules the first pass, so the views are filled, or cleared if no model is set,
        // without waiting for setModel.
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
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.about.AboutElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.about.AboutElementViewModel Model) {
        // There is no updateRegistration here, so later changes made inside the model show only
        // after another setModel or invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed model or value rebinds everything.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.about.AboutElementViewModel model = mModel;
        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are bound.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                mboundView1.setImageDrawable(model.mLabelIcon);
                mboundView2.setText(model.mLabel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, model.mValue);
            } else {
                // A null model clears all three views.
                mboundView1.setImageDrawable(null);
                mboundView2.setText(null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, null);
            }
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        com.norvonix.draughtlabpro.viewmodels.about.AboutElementViewModel model = mModel;
        // Taps while no model is set do nothing. mModel is read once, so the check and the call
        // see the same model.
        if (!(model != null)) {
            return;
        }
        switch(sourceId) {
            case 1: {
                model.onSelect(callbackArg_0);
                break;
            }
        }
    }
}
