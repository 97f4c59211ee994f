/*
 * Binds a user-detail screen to an AdminUsersUserDetailBindingModel. The screen has a colored
 * initials circle, name and email, four switches, four info icons and a reset-password view. The
 * switches show owner, admin and two exclude flags. Setting or invalidating the model sets dirty
 * bits, and executeBindings copies model values one way into the views. Info-icon clicks go
 * through four shared callbacks, each carrying a source id that _internalCallbackOnClick turns
 * into a TenantUserAttributeType. The reset-password view uses a listener wrapper refreshed with
 * each model.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Implementing Listener lets the callback objects report clicks back to this binding along with
 * their source id.
 */
public class FragmentAdminUserDetailBindingImpl extends FragmentAdminUserDetailBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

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
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView0;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.CircleView mboundView1;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView10;
    @NonNull
    private final android.widget.Switch mboundView11;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Switch mboundView5;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView6;
    @NonNull
    private final android.widget.Switch mboundView7;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView8;
    @NonNull
    private final android.widget.Switch mboundView9;
    // listeners
    private OnClickListenerImpl mModelResetPasswordAndroidViewViewOnClickListener;
    // Callbacks
    private final android.view.View.OnClickListener mCallback27;
    /**
     * These four click callbacks are built once and never replaced; only their source ids tell
     * them apart.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback29;

    /**
     * Bit 0x1 marks a model change and bit 0x2 a full rebind. The -1 start sets every bit for the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    public FragmentAdminUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 14 tagged views indexed 0 to 13, and the private constructor
        // casts each entry into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAdminUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field, the model at index 0, is observed.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.mikepenz.iconics.view.IconicsImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Switch) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.mikepenz.iconics.view.IconicsImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Switch) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.mikepenz.iconics.view.IconicsImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Switch) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.mikepenz.iconics.view.IconicsImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Switch) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        // Source ids are fixed: mCallback26 is 1, mCallback27 is 2, mCallback28 is 3 and
        // mCallback29 is 4. _internalCallbackOnClick switches on these ids.
        mCallback28 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 4);
        // Called last so every final field, including the callbacks, is assigned before the first
        // bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing still passes both checks in executeBindings, so
                // every view is refreshed.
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
        // Id 11 selects the model. Any other id returns false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel Model) {
        // Moves observation to the new model under field 0 before storing it, then marks it dirty
        // and schedules a rebind.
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
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel Model, int fieldId) {
        // Only the whole-object signal, field id 0, marks the model dirty. Per-property
        // notifications return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so changes arriving during the update are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel model = mModel;
        java.lang.String modelUserInitials = null;
        java.lang.String modelUserEmail = null;
        com.norvonix.draughtlabpro.models.user.TenantUser modelUser = null;
        int modelUserProfileColor = 0;
        boolean modelOwner = false;
        android.view.View.OnClickListener modelResetPasswordAndroidViewViewOnClickListener = null;
        java.lang.String modelDisplayName = null;
        boolean modelExcludeNewRelease = false;
        boolean modelExcludeNewDescription = false;
        boolean modelAdmin = false;

        // With a null model every value keeps its default: text null, switches unchecked, fill
        // color 0, and the reset-password view loses its click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.excludeNewRelease
                modelExcludeNewRelease = model.getExcludeNewRelease();
                // read model.displayName
                modelDisplayName = model.getDisplayName();
                // read (model::resetPassword)
                modelResetPasswordAndroidViewViewOnClickListener = (((mModelResetPasswordAndroidViewViewOnClickListener == null) ? (mModelResetPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelResetPasswordAndroidViewViewOnClickListener).setValue(model));
                // read model.owner
                modelOwner = model.isOwner();
                // read model.getMUserProfileColor()
                modelUserProfileColor = model.getMUserProfileColor();
                // read model.excludeNewDescription
                modelExcludeNewDescription = model.getExcludeNewDescription();
                // read model.admin
                modelAdmin = model.isAdmin();
                // read model.user
                modelUser = model.getUser();
            }


            // A model may still have a null user. In that case the email and initials stay null,
            // and those two text views are set to null.
            if (modelUser != null) {
                // read model.user.email
                modelUserEmail = modelUser.getEmail();
                // read model.user.initials
                modelUserInitials = modelUser.getInitials();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Values only flow into the views here. No checked-change listener is attached to any
            // switch, so toggling one doesn't reach the model through this binding.
            this.mboundView1.setFillColor(modelUserProfileColor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, modelExcludeNewRelease);
            // The listener is null whenever the model is null, since setValue returns null then.
            this.mboundView13.setOnClickListener(modelResetPasswordAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelUserInitials);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelUserEmail);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, modelOwner);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, modelAdmin);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, modelExcludeNewDescription);
        }
        // The info-icon callbacks read mModel only at click time. That is why they are attached
        // once, on a full rebind, and still follow later model swaps.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView10.setOnClickListener(mCallback28);
            this.mboundView12.setOnClickListener(mCallback29);
            // Icon-to-attribute mapping: icon 6 uses id 1 and reports IS_OWNER, icon 8 uses id 2
            // and reports IS_ADMIN. Icon 10 uses id 3 for EXCLUDE_NEW_DESCRIPTION and icon 12 uses
            // id 4 for EXCLUDE_NEW_RELEASE. These pair with switches 5, 7, 9 and 11, which show
            // the same attributes.
            this.mboundView6.setOnClickListener(mCallback26);
            this.mboundView8.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // An unknown source id matches no case and does nothing. Each known id checks the model
        // for null on its own, so clicks made before a model is set are dropped.
        switch(sourceId) {
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onInfoClicked(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel.TenantUserAttributeType.IS_ADMIN);
                }
                break;
            }
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onInfoClicked(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel.TenantUserAttributeType.EXCLUDE_NEW_DESCRIPTION);
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onInfoClicked(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel.TenantUserAttributeType.IS_OWNER);
                }
                break;
            }
            case 4: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onInfoClicked(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel.TenantUserAttributeType.EXCLUDE_NEW_RELEASE);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel value;
        /**
         * Returning null for a null model leaves the reset-password view without a listener, so
         * resetPassword is never called on a null value.
         */
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view straight to the model's resetPassword.
            this.value.resetPassword(arg0); 
        }
    }
}
