/*
 * Backs a form for adding a user by email, with owner and admin flags. It extends BaseObservable
 * so data binding can be told of changes, and leaves the email text callback and the two info taps
 * to subclasses.
 */
package com.norvonix.draughtlabpro.viewmodels.admin.users;

import android.view.View;

import androidx.databinding.BaseObservable;

public abstract class AdminUsersUserAddViewModel extends BaseObservable
{
    private String mEmail;
    private boolean mIsOwner;
    private boolean mIsAdmin;

    /**
     * Fixed at construction, unlike the editable flags above.
     */
    public final boolean mIsCurrentOwner;

    protected AdminUsersUserAddViewModel(String email, boolean isOwner, boolean isAdmin, boolean isCurrentOwner) {
        mEmail = email;
        mIsOwner = isOwner;
        mIsAdmin = isAdmin;
        mIsCurrentOwner = isCurrentOwner;
    }

    public String getEmail() { return mEmail; }

    public void setEmail(String email) { mEmail = email; }

    public boolean getIsOwner() { return mIsOwner; }

    /**
     * Turning owner on forces admin on, but turning it off leaves admin as it was. notifyChange
     * refreshes every bound property, so the admin control also shows the forced value.
     */
    public void setIsOwner(boolean isOwner) {
        mIsOwner = isOwner;
        mIsAdmin = mIsAdmin || isOwner;
        notifyChange();
    }

    public boolean getIsAdmin() { return mIsAdmin; }

    public void setIsAdmin(boolean isAdmin) {mIsAdmin = isAdmin; }

    public abstract void onEmailChange(CharSequence s, int start, int before, int count);

    public abstract void onOwnerInfo(View view);

    public abstract void onAdminInfo(View view);
}
