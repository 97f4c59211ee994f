/*
 * Exposes a tenant, a user and a profile color to a profile screen, writing display-name edits
 * straight into the user and refreshing bindings. The three password fields are held only here and
 * raise no change notice. Profile switching, password field edits and the password change itself
 * are left to subclasses, which read the fields through the getters.
 */
package com.norvonix.draughtlabpro.viewmodels.user;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.tenant.UserTenant;
import com.norvonix.draughtlabpro.models.user.User;

public abstract class UserProfileBindingModel extends BaseObservable {
    public final UserTenant mTenant;
    public final User mUser;
    public final int mUserProfileColor;

    private String mCurrentPassword;
    private String mNewPassword;
    private String mConfirmPassword;

    protected UserProfileBindingModel(UserTenant tenant, User user, int userProfileColor) {
        mTenant = tenant;
        mUser = user;
        mUserProfileColor = userProfileColor;
    }

    /**
     * Reads the raw name rather than any formatted form, so the edited text matches what
     * setRawDisplayName stored.
     */
    public String getRawDisplayName() {
        return mUser.getRawName();
    }

    public String getCurrentPassword() {
        return mCurrentPassword;
    }

    public String getNewPassword() {
        return mNewPassword;
    }

    public String getConfirmPassword() {
        return mConfirmPassword;
    }

    public boolean isUserGlobalAdmin() {
        return mUser.isGlobalAdmin();
    }

    public void setRawDisplayName(String rawNewDisplayName) {
        mUser.setName(rawNewDisplayName);
        // notifyChange refreshes every bound property, since the name may show in more than one
        // place.
        notifyChange();
    }

    /**
     * The password setters store the value only; any check against the other fields is left to the
     * subclass.
     */
    public void setCurrentPassword(String newCurrentPassword) {
        mCurrentPassword = newCurrentPassword;
    }

    public void setNewPassword(String newNewPassword) {
        mNewPassword = newNewPassword;
    }

    public void setConfirmPassword(String newPasswordConfirmation) {
        mConfirmPassword = newPasswordConfirmation;
    }

    public void triggerCrash(View view) {
        int i = 5/0;
    }

    public abstract void onSwitchProfile(View view);
    /**
     * Same parameters as a text-changed callback: text, start index, and counts of replaced and
     * inserted characters.
     */
    public abstract void onPasswordFieldChange(CharSequence text, int start, int before, int count);
    public abstract void changePassword(View view);
}
