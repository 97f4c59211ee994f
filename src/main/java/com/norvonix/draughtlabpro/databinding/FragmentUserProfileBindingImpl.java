/*
 * Binds the user profile screen: a root layout with two click-handled buttons, the edit profile
 * button and an included header layout whose own binding receives the same
 * UserProfileBindingModel. The two buttons send clicks through OnClickListener callbacks with
 * source ids 1 and 2 into _internalCallbackOnClick, which calls changePassword or onSwitchProfile
 * on the model. The header binding is kept in step: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, so a change to one of these paths
 * should be matched in the others.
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
public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the root in slot 0 contains the header layout include, whose binding
        // is stored at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"fragment_user_profile_header"},
            new int[] {4},
            new int[] {R.layout.fragment_user_profile_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The edit profile button is found by id and stored at index 3, which the constructor
        // hands to the base class as the public field.
        sViewsWithIds.put(R.id.edit_profile_button, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.norvonix.draughtlabpro.databinding.FragmentUserProfileHeaderBinding mboundView4;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public FragmentUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five entries: the root, two tagged buttons, the id-mapped edit button
        // and the included header binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView4 = (com.norvonix.draughtlabpro.databinding.FragmentUserProfileHeaderBinding) bindings[4];
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView2 = (android.widget.Button) bindings[2];
        mboundView0.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        // Registers the header as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(mboundView4);
        // Each button gets its own listener with a distinct source id, which is how
        // _internalCallbackOnClick tells them apart.
        mCallback1 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mboundView1.setOnClickListener(mCallback1);
        mCallback2 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        mboundView2.setOnClickListener(mCallback2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full rebind refreshes it as well as this binding's
        // own bits.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, so callers see the whole screen as dirty until
        // both are bound.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel Model) {
        // Moves the slot-0 registration to the new model, so the model's property changes reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, keeping any lifecycle-aware bindings in it
        // tied to this screen.
        mboundView4.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so changes made during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model is not passed on, so the header keeps the model it had before.
            if (model != null) {
                mboundView4.setModel(model);
            }
        }
        // Runs outside the dirty check, so the header executes its own pending bindings in this
        // pass even when this binding had nothing to do.
        executeBindingsOn(mboundView4);
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel model = mModel;
        // Clicks that arrive without a model are dropped.
        if (!(model != null)) {
            return;
        }
        switch(sourceId) {
            // Source id 1 is the first button and 2 the second; each passes the clicked view to
            // the model.
            case 1: {
                model.changePassword(callbackArg_0);
                break;
            }
            case 2: {
                model.onSwitchProfile(callbackArg_0);
                break;
            }
        }
    }
}
