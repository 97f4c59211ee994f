/*
 * Abstract login model that holds the entered email and password and an editor listener that turns
 * the keyboard Done action into onLogin; subclasses supply the three click handlers.
 */
package com.norvonix.draughtlabpro.viewmodels.login;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Login Fragment View Model
 */

public abstract class LoginViewModel extends LoginFooterViewModel {

    /**
     * Null until the form or a caller sets them.
     */
    private String mEmail;
    private String mPassword;

    @SuppressWarnings("Convert2MethodRef")
    public final TextView.OnEditorActionListener mListener = (v, actionId, event) -> {
        // The keyboard Done action on the password field logs in.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onLogin(v);
            // Returning true consumes Done so the default action does not also run.
            return true;
        }

        // Unhandled, so the text view applies its default behaviour for other actions.
        return false;
    };

    protected LoginViewModel (Context context)
    {
        super(context);
    }

    public String getEmail () {
        return mEmail;
    }

    public void setEmail (String email) {
        mEmail = email;
    }

    public String getPassword () {
        return mPassword;
    }

    public void setPassword (String password) {
        mPassword = password;
    }

    public abstract void onLogin(View view);

    public abstract void onForgotPassword(View view);

    public abstract void onNeedAccount(View view);

}
