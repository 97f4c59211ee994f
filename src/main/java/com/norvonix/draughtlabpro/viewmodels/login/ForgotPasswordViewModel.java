/*
 * Holds the email for the forgot-password form and routes the keyboard's Done action to the
 * subclass reset handler, so Done acts like the reset button.
 */
package com.norvonix.draughtlabpro.viewmodels.login;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Forgot Password Fragment View Model
 */

public abstract class ForgotPasswordViewModel extends LoginFooterViewModel {

    private String mEmail;

    @SuppressWarnings("Convert2MethodRef")
    public final TextView.OnEditorActionListener mListener = (v, actionId, event) -> {
        // Only Done is consumed; returning false for any other action leaves it to the TextView's
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onResetPassword(v);
            return true;
        }

        return false;
    };

    protected ForgotPasswordViewModel (Context context)
    {
        super(context);
    }

    public String getEmail () {
        return mEmail;
    }

    public void setEmail (String email) {
        mEmail = email;
    }

    public abstract void onResetPassword(View view);

    public abstract void onCancel(View view);

}
