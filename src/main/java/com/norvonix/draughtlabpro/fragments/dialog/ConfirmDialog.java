/*
 * Asks a question with a positive and a negative button, both labelled from string resources, and
 * reports the choice to the target fragment. newInstance stores the resource ids and an optional
 * caller Bundle in the fragment arguments. onCreate copies them into fields, falling back to the
 * framework yes and no labels, and onCreateDialog builds the dialog. Both buttons call the
 * target's onActivityResult with the target request code, RESULT_OK or RESULT_CANCELED, and the
 * same Intent, which carries the caller's Bundle as extras so the receiver can tell what the
 * answer refers to.
 */
package com.norvonix.draughtlabpro.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ConfirmDialog extends DialogFragment
{
    //region constants

    private static final String BUNDLE_MESSAGE      = "Message";
    private static final String BUNDLE_POSITIVE     = "Positive";
    private static final String BUNDLE_NEGATIVE     = "Negative";
    private static final String BUNDLE_USER_DATA    = "UserData";

    //endregion

    //region private properties

    private String  mMessage;
    private int     mPositiveButton;
    private int     mNegativeButton;
    /**
     * Caller data echoed back in the result Intent; null when the three-argument newInstance was
     * used.
     */
    private Bundle  mUserData;

    //endregion

    //region newInstance

    public static ConfirmDialog newInstance(@StringRes int message, @StringRes int positive, @StringRes int negative)
    {
        ConfirmDialog fragment = new ConfirmDialog();

        Bundle args = new Bundle();
        args.putInt(BUNDLE_MESSAGE, message);
        args.putInt(BUNDLE_POSITIVE, positive);
        args.putInt(BUNDLE_NEGATIVE, negative);
        fragment.setArguments(args);

        return fragment;
    }

    public static ConfirmDialog newInstance(@StringRes int message, @StringRes int positive, @StringRes int negative, Bundle userData)
    {
        ConfirmDialog fragment = new ConfirmDialog();

        Bundle args = new Bundle();
        args.putInt(BUNDLE_MESSAGE, message);
        args.putInt(BUNDLE_POSITIVE, positive);
        args.putInt(BUNDLE_NEGATIVE, negative);
        // Nested as its own Bundle so its keys cannot collide with the dialog's own argument keys.
        args.putBundle(BUNDLE_USER_DATA, userData);
        fragment.setArguments(args);

        return fragment;
    }

    //endregion

    //region constructors

    public ConfirmDialog()
    {
        super();
        mMessage = "Continue";
        mPositiveButton = android.R.string.yes;
        mNegativeButton = android.R.string.no;
        mUserData = null;
    }

    //endregion

    //region DialogFragment methods

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mMessage = getString(getArguments().getInt(BUNDLE_MESSAGE));
            // The defaults only apply when the key is absent; both newInstance overloads write it.
            mPositiveButton = getArguments().getInt(BUNDLE_POSITIVE, android.R.string.yes);
            mNegativeButton = getArguments().getInt(BUNDLE_NEGATIVE, android.R.string.no);
            // Returns null for the overload without user data, leaving the result Intent without
            // extras.
            mUserData = getArguments().getBundle(BUNDLE_USER_DATA);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Use the Builder class for convenient dialog construction
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        // Built once and shared by both button handlers, so either answer carries the same extras.
        final Intent dataForClient = new Intent();
        if (mUserData != null) {
            dataForClient.putExtras(mUserData);
        }

        // No cancel listener is set and the dialog stays cancelable, so back or an outside touch
        // closes it without calling the target.
        builder.setMessage(mMessage)
                .setPositiveButton(mPositiveButton, (dialog, id) -> {
                    if (getTargetFragment() != null) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, dataForClient);
                    }
                })
                .setNegativeButton(mNegativeButton, (dialog, id) -> {
                    if (getTargetFragment() != null) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, dataForClient);
                    }
                });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag)
    {
        if (manager != null) {
            super.show(manager, tag);
        }
    }

    //endregion
}
