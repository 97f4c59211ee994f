/*
 * Keeps one admin user row in step with its AdminUsersUserViewModel. The row's root, check box,
 * initials circle, name text and three role views are taken once from the inflated hierarchy, and
 * executeBindings copies the model's current fields into them. setModel and whole-model
 * notifications set bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2; either bit makes the next
 * pass rewrite every view. Taps on the row and on the check box both reach the model's onSelect
 * through one reused OnClickListenerImpl. Long presses go to the model's own listener.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAdminUsersItemUserBindingImpl extends FragmentAdminUsersItemUserBinding {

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
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.TextCircleView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    private OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;

    public FragmentAdminUsersItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped, at indices 0 to 6 to match the mboundView fields. No view has an
        // id or an include, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAdminUsersItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which setModel uses for the model.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.norvonix.draughtlabpro.ui.views.TextCircleView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 alone already selects every view, so a pending 0x1
                // bit would add nothing.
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
        // 11: model
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserViewModel Model) {
        // Moves slot 0's listener to the new model before the field changes, so only the current
        // model's notifications reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 11, the same id setVariable maps to model, so listeners on this binding's model
        // property are told.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserViewModel Model, int fieldId) {
        // Only field id 0, a whole-model notification, marks the row dirty. A change to any single
        // property id returns false, so such a change shows only after a whole-model notification,
        // setModel or invalidateAll.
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
            // Flags are copied and cleared under the lock. A change flagged while views are being
            // written therefore sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserViewModel model = mModel;
        java.lang.String modelUserInitials = null;
        java.lang.String modelUserName = null;
        boolean modelIsAdminOnly = false;
        boolean modelIsOwner = false;
        boolean notModelIsOwner = false;
        boolean modelMIsSelf = false;
        boolean notModelMIsSelf = false;
        boolean modelIsChecked = false;
        boolean modelEditMode = false;
        android.view.View.OnLongClickListener modelMLongClickListener = null;
        boolean modelIsAdmin = false;
        boolean modelIsOwnerOrAdmin = false;
        int modelUserProfileColor = 0;
        OnClickListenerImpl modelOnSelectAndroidViewViewOnClickListener = null;
        com.norvonix.draughtlabpro.models.user.TenantUser modelMUser = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every local keeps its default: no click or long-click
                // listener, an unchecked but enabled check box, null name and initials, color 0,
                // and false for every goneUnless argument.
                if (model != null) {
                    // read model.mIsSelf
                    modelMIsSelf = model.mIsSelf;
                    // read model.isChecked()
                    modelIsChecked = model.isChecked();
                    // read model::onSelect
                    modelOnSelectAndroidViewViewOnClickListener = (((mModelOnSelectAndroidViewViewOnClickListener == null) ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectAndroidViewViewOnClickListener).setValue(model));
                    // read model.mLongClickListener
                    modelMLongClickListener = model.mLongClickListener;
                    // read model.mUserProfileColor
                    modelUserProfileColor = model.mUserProfileColor;
                    // read model.mUser
                    modelMUser = model.mUser;
                    // read model.mEditMode
                    modelEditMode = model.mEditMode;
                }


                // read !mIsSelf
                notModelMIsSelf = !modelMIsSelf;
                // mUser can be null even when a model is present; owner then stays false, and name
                // and initials stay null.
                if (modelMUser != null) {
                    // read mUser.isOwner()
                    modelIsOwner = modelMUser.isOwner();
                    // read mUser.getName()
                    modelUserName = modelMUser.getName();
                    // read mUser.getInitials()
                    modelUserInitials = modelMUser.getInitials();
                }
            // Records which owner branch was taken in spare bits: 0x8 for an owner, 0x4 otherwise.
            // These bits let the isAdmin read below be skipped when its result is not used.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsOwner) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !isOwner
                notModelIsOwner = !modelIsOwner;
            // Sets 0x20 for a non-owner and 0x10 for an owner. Together with 0x4 from above, mask
            // 0x24 is met only for a non-owner. Example: an owner gets 0x8 and 0x10, so isAdmin is
            // never called and stays false.
            if((dirtyFlags & 0x3L) != 0) {
                if(notModelIsOwner) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // isAdmin is only needed where a ternary below actually evaluates it
        if ((dirtyFlags & 0x24L) != 0) {



                if (modelMUser != null) {
                    // read mUser.isAdmin()
                    modelIsAdmin = modelMUser.isAdmin();
                }
        }

        // Example: an owner gives ownerOrAdmin true and adminOnly false. A non-owner admin gives
        // both true, and a non-owner non-admin gives both false. So the owner and admin-only views
        // never both get true, while the shared container gets true for either role.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isOwner ? true : isAdmin
                modelIsOwnerOrAdmin = ((modelIsOwner) ? (true) : (modelIsAdmin));
                // read !isOwner ? isAdmin : false
                modelIsAdminOnly = ((notModelIsOwner) ? (modelIsAdmin) : (false));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            this.mboundView0.setOnLongClickListener(modelMLongClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, modelIsChecked);
            // When mIsSelf is true the check box is disabled, though taps on the root still reach
            // onSelect through the same listener.
            this.mboundView1.setEnabled(notModelMIsSelf);
            this.mboundView1.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView1, modelEditMode);
            this.mboundView2.setFillColor(modelUserProfileColor);
            this.mboundView2.setLabelText(modelUserInitials);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelUserName);
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView4, modelIsOwnerOrAdmin);
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView5, modelIsOwner);
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView6, modelIsAdminOnly);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The single instance is kept in mModelOnSelectAndroidViewViewOnClickListener and reused
         * across passes; only this reference is replaced.
         */
        private com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserViewModel value;
        /**
         * Returns this listener, or null when the model is null, so the views receive no click
         * listener instead of one with nothing to call.
         */
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelect(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
