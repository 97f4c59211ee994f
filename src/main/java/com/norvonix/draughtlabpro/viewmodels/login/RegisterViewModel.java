/*
 * Two-way state for the registration form. The email and security code come from the caller;
 * display name, password and confirmation start null and are filled by bound fields. Subclasses
 * act on the collected values in onRegister and onCancel.
 */
package com.norvonix.draughtlabpro.viewmodels.login;

import android.content.Context;
import android.view.View;

/**
 * Register Fragment View Model
 */

public abstract class RegisterViewModel extends LoginFooterViewModel {

    private String mEmail;

    private String mSecurityCode;

    private String mDisplayName;

    private String mPassword;

    private String mConfirm;

    /**
     * Stores the values without any checks, so either may be null. Password and confirmation are
     * never compared here; any matching check belongs in onRegister.
     */
    protected RegisterViewModel (Context context, String email, String securityCode)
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

    public String getDisplayName () {
        return mDisplayName;
    }

    public void setDisplayName (String displayName) {
        mDisplayName = displayName;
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

    public abstract void onRegister(View view);

    public abstract void onCancel(View view);

}
