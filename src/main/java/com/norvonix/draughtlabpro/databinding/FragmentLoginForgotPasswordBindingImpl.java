/*
 * Connects the forgot-password layout to a ForgotPasswordViewModel. Edits in the email field go to
 * the model through a text watcher, and the reset and cancel buttons reach it through
 * _internalCallbackOnClick. Each rebind pass writes the model's email and editor-action listener
 * into the field. The login footer is nested as a child binding that receives the same model, and
 * invalidation, pending checks, lifecycle owner and rebind passes are all forwarded to it. Dirty
 * bits follow the login binding's scheme and are read and cleared together under the object's
 * lock.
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
public class FragmentLoginForgotPasswordBindingImpl extends FragmentLoginForgotPasswordBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, the email field, two buttons, and the footer binding in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the root that contains the include; the include's binding goes into slot 4.
        sIncludes.setIncludes(0,
            new String[] {"fragment_login_footer"},
            new int[] {4},
            new int[] {R.layout.fragment_login_footer});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @Nullable
    private final com.norvonix.draughtlabpro.databinding.FragmentLoginFooterBinding mboundView4;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public FragmentLoginForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLoginForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView4 = (com.norvonix.draughtlabpro.databinding.FragmentLoginFooterBinding) bindings[4];
        mboundView0.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        mboundView3.setTag(null);
        // Makes the footer a child of this binding, so the base class's bookkeeping covers it.
        setContainedBinding(mboundView4);
        // Id 1 is reset password and id 2 is cancel, matching the switch in
        // _internalCallbackOnClick.
        mCallback1 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mboundView2.setOnClickListener(mCallback1);
        mCallback2 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        mboundView3.setOnClickListener(mCallback2);
        mboundView1.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Uses mModel as it is when the text changes, so a model set later still receives
            // edits; with none set, the edit stays only in the view.
            @Override public void afterTextChanged(android.text.Editable s) {
                com.norvonix.draughtlabpro.viewmodels.login.ForgotPasswordViewModel model = mModel;
                if (model != null) { model.setEmail(s.toString()); }
            }
        });
        setRootTag(root);
        // Must run after mboundView4 is assigned, because invalidateAll also invalidates the
        // footer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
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
        // Pending work in the footer keeps this binding pending too.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only variable; any other id returns false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.login.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.login.ForgotPasswordViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps a full invalidation pending: if the flags are 0x2, they become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the nested footer observes with the same lifecycle.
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
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.login.ForgotPasswordViewModel model = mModel;
        // Both bits trigger the same full rebind: 0x2 comes from invalidateAll, and 0x1 from
        // setModel or onFieldChange.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the field text and the footer's model untouched.
            if (model != null) {
                // Skips the write when the text already matches, so the watcher above is not fired
                // again by its own value.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, model.getEmail());
                mboundView1.setOnEditorActionListener(model.mListener);
                // The ForgotPasswordViewModel is passed where a LoginFooterViewModel is expected,
                // so it also answers the footer's buttons.
                mboundView4.setModel(model);
            }
        }
        // Runs even when nothing here was dirty, so changes pending only in the footer still
        // apply.
        executeBindingsOn(mboundView4);
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        com.norvonix.draughtlabpro.viewmodels.login.ForgotPasswordViewModel model = mModel;
        if (!(model != null)) {
            return;
        }
        // Ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                model.onResetPassword(callbackArg_0);
                break;
            }
            case 2: {
                model.onCancel(callbackArg_0);
                break;
            }
        }
    }
}
