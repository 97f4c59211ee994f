/*
 * Wraps one tenant user for a list row, with a checked state bound through BaseObservable and a
 * long-click listener that forwards to the subclass. Taps depend on the mode: in edit mode they
 * ask to toggle the check, except on the current user's own row, and otherwise they select the
 * user.
 */
package com.norvonix.draughtlabpro.viewmodels.admin.users;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.user.TenantUser;

public abstract class AdminUsersUserViewModel extends BaseObservable
{
    public final TenantUser mUser;
    public final int mUserProfileColor;
    public final boolean mIsSelf;
    public final View.OnLongClickListener mLongClickListener;
    public final boolean mEditMode;

    private boolean mChecked;

    protected AdminUsersUserViewModel(TenantUser user, int userProfileColor, boolean isSelf, boolean editMode, boolean checked) {
        mUser = user;
        mUserProfileColor = userProfileColor;
        mIsSelf = isSelf;
        mEditMode = editMode;
        mChecked = checked;
        // Returning true consumes the long press, so no ordinary click follows it.
        mLongClickListener = view -> {
            onLongClick(); return true; };
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * notifyChange refreshes every binding on this row.
     */
    public void setChecked(boolean checked) {
        mChecked = checked;
        notifyChange();
    }

    public void onSelect(View view) {
        if (mEditMode) {
            // onCheckUser receives the requested new state. mChecked changes only through
            // setChecked, so the subclass decides whether to apply it.
            if (!mIsSelf)
                onCheckUser(!mChecked);
        }
        else
            onSelectUser();
    }

    protected abstract void onLongClick();

    protected abstract void onSelectUser();

    protected abstract void onCheckUser(boolean checked);
}
