/*
 * Two-way state for the reset-password form. The email and security code are passed in by the
 * caller, and the new password and its confirmation start null until bound fields fill them.
 * Subclasses handle submission and cancel.
 */
package com.norvonix.draughtlabpro.viewmodels.login;

import android.content.Context;
import android.view.View;

/**
 * Reset Password Fragment View Model
 */

public abstract class ResetPasswordViewModel extends LoginFooterViewModel {

    private String mEmail;

    private String mSecurityCode;

    private String mPassword;

    private String mConfirm;

    /**
     * No validation is done here; the confirmation is never compared with the password in this
     * class, so onSetPassword must do it.
     */
    protected ResetPasswordViewModel (Context context, String email, String securityCode)
    {
        super(context);
        mEmail = email;
        mSecurityCode = securityCode;
    }

    public String getEmail () {
        return mEmail;
    }

    public void setEmail (String email) {
        mEmail = email;
    }

    public String getSecurityCode () {
        return mSecurityCode;
    }

    public void setSecurityCode (String securityCode) {
        mSecurityCode = securityCode;
    }

    public String getPassword () {
        return mPassword;
    }

    public void setPassword (String password) {
        mPassword = password;
    }

    public String getConfirm () {
        return mConfirm;
    }

    public void setConfirm (String confirm) {
        mConfirm = confirm;
    }

    public abstract void onSetPassword(View view);

    public abstract void onCancel(View view);

}
