/*
 * Binds a UserProfileBindingModel onto a profile header: a LinearLayout root, a TextCircleView
 * filled with the profile color and labelled with the user's initials, and two TextViews for name
 * and email. setModel (directly or through setVariable) starts observing the new model, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings later
 * takes and clears those bits under the object lock, reads the color and user from the model, and
 * writes all four values to the views. A whole-object change notification from the observed model
 * sets bit 0x1 again, so the next pass refreshes the header.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonix.draughtlabpro.models.user.User;
import com.norvonix.draughtlabpro.ui.views.TextCircleView;
import com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel;

public class FragmentUserProfileHeaderBindingImpl extends FragmentUserProfileHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextCircleView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Bit 0x1 means the model was replaced or reported a change, and bit 0x2 means a full rebind.
     * Starting with every bit set keeps hasPendingBindings true until the constructor narrows the
     * value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the inflated tree: root 0, circle 1, name 2, email
        // 3. There are no included layouts and no views located only by id, so both statics are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentUserProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the model, which matches
        // updateRegistration(0, ...) in setModel and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextCircleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first bind even when no model is ever set, so the header starts with null texts
        // and fill color 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x2 already makes executeBindings refresh every
            // view, so older bits add nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the "model" variable
        if (11 == variableId) {
            // Only id 11 is accepted. Any other id returns false, which tells the caller this
            // layout has no such variable.
            setModel((UserProfileBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UserProfileBindingModel Model) {
        // Moves observation slot 0 from the previous model to this one before the field is stored,
        // so later notifications from the new model reach onFieldChange. A null model just leaves
        // the slot unobserved.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model property changed, using the same id 11
        // that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((UserProfileBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(UserProfileBindingModel Model, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            // Only fieldId 0 (all properties) marks the header dirty. A notification naming one
            // specific property returns false and schedules nothing.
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
            // Copying and clearing inside the lock means a setModel that runs during binding sets
            // fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileBindingModel model = mModel;
        java.lang.String userInitials = null;
        int modelUserProfileColor = 0;
        java.lang.String userEmail = null;
        java.lang.String userName = null;
        User user = null;

        // Mask 0x3 covers both the model bit and the full-rebind bit. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.userProfileColor
                    modelUserProfileColor = model.mUserProfileColor;
                    // read model.user
                    user = model.mUser;
                }


                // A null model or a null user leaves the initials, name and email null and the
                // color 0. These defaults are still written below, which clears the header.
                if (user != null) {
                    // read user.initials
                    userInitials = user.getInitials();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.name
                    userName = user.getName();
                }
        }

        // Uses the same mask as the read block, so the views are written exactly when fresh values
        // were computed.
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView1.setFillColor(modelUserProfileColor);
                this.mboundView1.setLabelText(userInitials);
                TextViewBindingAdapter.setText(this.mboundView2, userName);
                TextViewBindingAdapter.setText(this.mboundView3, userEmail);
        }
    }
}
