/*
 * Wires the three buttons of the login footer to a LoginFooterViewModel. Each button gets a click
 * listener with its own id, and _internalCallbackOnClick maps that id to onTerms, onPrivacy or
 * onContact on whichever model is set at click time. setModel and invalidation only mark the
 * binding dirty, and the rebind pass clears the flags. The same instance can run on its own or as
 * the nested footer of the login and forgot-password bindings, which call setModel, invalidateAll
 * and hasPendingBindings on it.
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
public class FragmentLoginFooterBindingImpl extends FragmentLoginFooterBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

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
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public FragmentLoginFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the LinearLayout root and the three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoginFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView3 = (android.widget.Button) bindings[3];
        mboundView0.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        mboundView3.setTag(null);
        // Ids 1 to 3 select onTerms, onPrivacy and onContact in _internalCallbackOnClick.
        mCallback1 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mboundView1.setOnClickListener(mCallback1);
        mCallback2 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        mboundView2.setOnClickListener(mCallback2);
        mCallback3 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 3);
        mboundView3.setOnClickListener(mCallback3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped; the next pass treats 0x2 the
            // same as 0x1.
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
        // Only id 11 is recognised; any other id returns false and changes nothing.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.login.LoginFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.login.LoginFooterViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flags the change and schedules a pass, which keeps hasPendingBindings true until
            // that pass runs.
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
            // Read and cleared under the lock so that a setModel racing with the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.login.LoginFooterViewModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
            }
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        com.norvonix.draughtlabpro.viewmodels.login.LoginFooterViewModel model = mModel;
        // Without a model, the click is ignored.
        if (!(model != null)) {
            return;
        }
        switch(sourceId) {
            case 1: {
                model.onTerms(callbackArg_0);
                break;
            }
            case 2: {
                model.onPrivacy(callbackArg_0);
                break;
            }
            case 3: {
                model.onContact(callbackArg_0);
                break;
            }
        }
    }
}
