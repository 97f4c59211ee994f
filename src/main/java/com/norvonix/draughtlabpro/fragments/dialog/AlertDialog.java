/*
 * Shows a non-cancelable message with a single OK button and reports the press to whoever asked
 * for it. newInstance packs a string resource id and an optional request code into the fragment
 * arguments. onCreate turns those arguments into fields, and onCreateDialog builds the dialog from
 * the fields. On OK the result goes to the hosting activity through AlertDialogHandler when a
 * request code was given and the activity implements it; otherwise it goes to the target fragment
 * as RESULT_OK with no data.
 */
package com.norvonix.draughtlabpro.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class AlertDialog extends DialogFragment
{
    //region constants

    private static final String BUNDLE_MESSAGE                  = "Message";
    private static final String BUNDLE_SEND_RESULT_TO_ACTIVITY  = "SendResultToActivityRequestCode";

    //endregion

    //region interface

    public interface AlertDialogHandler
    {
        /**
         * Receives the request code that was passed to newInstance, not the target request code.
         */
        void onAlertDialogOk(int requestCode);
    }

    //endregion

    //region private properties

    private String      mMessage;
    /**
     * Stays null unless newInstance got a request code, which routes OK to the target fragment
     * instead of the activity.
     */
    private Integer     mSendResultToActivityRequestCode;

    //endregion

    //region newInstance

    public static AlertDialog newInstance(@StringRes int message, Integer sendResultToActivityRequestCode)
    {
        AlertDialog fragment = new AlertDialog();

        Bundle args = new Bundle();
        args.putInt(BUNDLE_MESSAGE, message);
        // The key is left out for a null code so that onCreate's containsKey check keeps the field
        // null.
        if (sendResultToActivityRequestCode != null) {
            args.putInt(BUNDLE_SEND_RESULT_TO_ACTIVITY, sendResultToActivityRequestCode);
        }
        fragment.setArguments(args);

        return fragment;
    }

    //endregion

    //region constructors

    public AlertDialog()
    {
        super();
        mMessage = "Continue";
    }

    //endregion

    //region DialogFragment methods

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Turns the string resource id from newInstance into text; without arguments the
            // constructor's default text stays.
            mMessage = getString(getArguments().getInt(BUNDLE_MESSAGE));

            if (getArguments().containsKey(BUNDLE_SEND_RESULT_TO_ACTIVITY)) {
                mSendResultToActivityRequestCode = getArguments().getInt(BUNDLE_SEND_RESULT_TO_ACTIVITY);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Use the Builder class for convenient dialog construction
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        // Blocks back and outside-touch dismissal, so OK is the only way to close it.
        setCancelable(false);

        builder.setMessage(mMessage)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                    // Falls through to the target fragment when the activity does not implement
                    // the handler, even if a request code was set.
                    if (mSendResultToActivityRequestCode != null && getActivity() instanceof AlertDialogHandler) {
                        ((AlertDialogHandler)getActivity()).onAlertDialogOk(mSendResultToActivityRequestCode);
                    }
                    else if (getTargetFragment() != null) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                    }
                });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag)
    {
        // Skips showing when there is no FragmentManager instead of passing null to the framework.
        if (manager != null) {
            super.show(manager, tag);
        }
    }

    //endregion
}
