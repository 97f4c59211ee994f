/*
 * Keeps an add-user form in step with an AdminUsersUserAddViewModel. The form has an email field,
 * owner and admin switches, and two info icons. setModel registers the model as observed field 0
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2. requestRebind then schedules
 * executeBindings, which takes the bits and pushes model values into the views. User edits flow
 * back through three inverse listeners that write email, owner and admin into whichever model is
 * current. The nested wrapper classes forward text changes and icon clicks to the model's own
 * handlers.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

/**
 * Only one thing is observed here: the model, at local field index 0. The view references are
 * resolved once in the constructor and stay fixed after that.
 */
public class FragmentAdminUserAddBindingImpl extends FragmentAdminUserAddBinding {

    /**
     * Both are null because the layout has no included layouts and no extra id-only views, so
     * mapBindings finds every bound view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final android.widget.Switch mboundView2;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView3;
    @NonNull
    private final android.widget.Switch mboundView4;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView5;
    // listeners
    private OnTextChangedImpl mModelOnEmailChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * The listener wrappers are created on first use in executeBindings and then reused. On each
     * pass, setValue points them at the current model.
     */
    private OnClickListenerImpl mModelOnAdminInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnOwnerInfoAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getEmail()
            //         is model.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // mModel is read once into a local so that a concurrent setModel can't swap it between
            // the null check and the call. With no model set, the edit is simply dropped.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the owner switch's checked state back through setIsOwner. Like the email listener, it
     * does nothing while no model is set.
     */
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getIsOwner()
            //         is model.setIsOwner((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView2.isChecked();
            // localize variables for thread safety
            com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setIsOwner(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the admin switch's checked state back through setIsAdmin, again only when a model is
     * present.
     */
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getIsAdmin()
            //         is model.setIsAdmin((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView4.isChecked();
            // localize variables for thread safety
            com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setIsAdmin(((boolean) (callbackArg_0)));
            }
        }
    };

    /**
     * Bit 0x1 means the model changed. Bit 0x2 requests a full rebind, which also attaches the
     * switch listeners. Starting at -1 sets every bit, so the first executeBindings does all the
     * work.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and returns the 6 tagged views in an array indexed 0 to 5. The
     * private constructor then casts each entry into its field.
     */
    public FragmentAdminUserAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAdminUserAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the model, at index 0, is observed.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag once mapBindings has used it to find this view; the same is done
        // for each view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Switch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.mikepenz.iconics.view.IconicsImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Switch) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.mikepenz.iconics.view.IconicsImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first bind, which runs with every dirty bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone still passes both the 0x3 and the 0x2
                // checks in executeBindings, so every view gets refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the model variable, the same id setModel reports through notifyPropertyChanged.
        // Any other id returns false so the caller knows nothing was applied. An object of the
        // wrong type for id 11 throws ClassCastException at the cast.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel Model) {
        // Moves observation to the new model under field 0 before storing it, so onFieldChange
        // receives that model's notifications.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 11 changed, then schedules the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel Model, int fieldId) {
        // Only field id 0, the whole-object change signal, marks the model dirty. A notification
        // naming one property returns false and schedules no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // --- executeBindings implementation
    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock. Changes that arrive while the views are
        // being updated then set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsOwner = false;
        com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel model = mModel;
        java.lang.String modelEmail = null;
        android.view.View.OnClickListener modelOnAdminInfoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnOwnerInfoAndroidViewViewOnClickListener = null;
        boolean modelIsAdmin = false;
        boolean modelIsCurrentOwner = false;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged modelOnEmailChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        boolean modelIsOwnerInv = false;

        // Runs for a model change or a full rebind. With a null model every value keeps its
        // default: email null, both switches unchecked, the owner switch disabled and all
        // listeners null. Since modelIsOwner stays false, the admin switch is enabled.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelEmail = model.getEmail();
                // The ternary creates the wrapper on first use. setValue returns that wrapper, or
                // null when the model is null.
                modelOnAdminInfoAndroidViewViewOnClickListener = (((mModelOnAdminInfoAndroidViewViewOnClickListener == null) ? (mModelOnAdminInfoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnAdminInfoAndroidViewViewOnClickListener).setValue(model));
                if(mModelOnEmailChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                    mModelOnEmailChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                }
                modelOnEmailChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mModelOnEmailChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(model);
                modelIsAdmin = model.getIsAdmin();
                modelOnOwnerInfoAndroidViewViewOnClickListener = (((mModelOnOwnerInfoAndroidViewViewOnClickListener == null) ? (mModelOnOwnerInfoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnOwnerInfoAndroidViewViewOnClickListener).setValue(model));
                // Read straight from the field; it is used only to decide whether the owner switch
                // is enabled.
                modelIsCurrentOwner = model.mIsCurrentOwner;
                modelIsOwner = model.getIsOwner();
            }

            // the admin switch is only editable while the user is not an owner
            modelIsOwnerInv = !modelIsOwner;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelEmail);
            // Installs one watcher that both calls the model's onEmailChange and, through the
            // inverse listener, copies the text into setEmail. With no model the OnTextChanged
            // part is null, leaving only the inverse path, which then does nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, modelOnEmailChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, modelIsOwner);
            // The owner switch's enabled state depends on mIsCurrentOwner, not on whether the user
            // is already an owner. For example, mIsCurrentOwner false with isOwner true shows a
            // checked but locked owner switch. In that case the admin switch is disabled as well.
            this.mboundView2.setEnabled(modelIsCurrentOwner);
            this.mboundView3.setOnClickListener(modelOnOwnerInfoAndroidViewViewOnClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, modelIsAdmin);
            this.mboundView4.setEnabled(modelIsOwnerInv);
            this.mboundView5.setOnClickListener(modelOnAdminInfoAndroidViewViewOnClickListener);
        }
        // Checked-change listeners are attached only on a full rebind. They read mModel when they
        // fire, so a later setModel needs no reattachment. On the first pass they are attached
        // after the setChecked calls above, so those initial values do not echo back into a model.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel value;
        /**
         * Returning null for a null model means the view gets no listener at all. onTextChanged
         * therefore never runs against a null value.
         */
        public OnTextChangedImpl setValue(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes all four text-change arguments through unchanged.
            this.value.onEmailChange(s, start, before, count); 
        }
    }
    /**
     * Wraps clicks on the admin info icon (mboundView5) and forwards them to onAdminInfo with the
     * clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAdminInfo(arg0); 
        }
    }
    /**
     * Wraps clicks on the owner info icon (mboundView3) and forwards them to onOwnerInfo. It has
     * its own class because it calls a different model method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel value;
        public OnClickListenerImpl1 setValue(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOwnerInfo(arg0); 
        }
    }
}
