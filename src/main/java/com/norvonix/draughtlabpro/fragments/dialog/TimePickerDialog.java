/*
 * Wraps the framework time picker in a DialogFragment and returns the chosen hour and minute to
 * the target fragment as a LocalTime. newInstance stores the initial time as a TimeHelper Bundle,
 * and onCreateDialog reads it back or uses the current time. The fragment itself receives
 * onTimeSet, which sends the result under RESULT_LOCAL_TIME with RESULT_OK.
 */
package com.norvonix.draughtlabpro.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.quaveria.androidcommon.components.utility.TimeHelper;

import org.threeten.bp.LocalTime;

public class TimePickerDialog extends DialogFragment implements android.app.TimePickerDialog.OnTimeSetListener
{
    //region constants

    private static final String BUNDLE_LOCAL_TIME = "LocalTime";

    /**
     * Shares its string with the argument key, which is harmless because arguments and result
     * extras are separate Bundles.
     */
    public static final String RESULT_LOCAL_TIME = "LocalTime";

    //endregion

    //region static methods

    public static com.norvonix.draughtlabpro.fragments.dialog.TimePickerDialog newInstance(LocalTime initial)
    {
        com.norvonix.draughtlabpro.fragments.dialog.TimePickerDialog fragment = new com.norvonix.draughtlabpro.fragments.dialog.TimePickerDialog();

        Bundle args = new Bundle();
        args.putBundle(BUNDLE_LOCAL_TIME, TimeHelper.asBundle(initial));
        fragment.setArguments(args);

        return fragment;
    }

    //endregion

    //region methods

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        LocalTime initial = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            Bundle initialBundle = arguments.getBundle(BUNDLE_LOCAL_TIME);
            initial = initialBundle == null ? null : TimeHelper.bundleToLocalTime(initialBundle);
        }
        // Also used when the arguments or the stored Bundle are missing; the dialog then follows
        // the device's 12- or 24-hour setting.
        if (initial == null) {
            initial = LocalTime.now();
        }

        // Create a new instance of TimePickerDialog and return it
        return new android.app.TimePickerDialog(getActivity(), this, initial.getHour(), initial.getMinute(), DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void show(FragmentManager manager, String tag)
    {
        if (manager != null) {
            super.show(manager, tag);
        }
    }

    //endregion

    //region implementation - OnTimeSetListener

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        // Send the chosen time to the target fragment
        if (getTargetFragment() != null) {
            final Intent dataForClient = new Intent();
            // Seconds and nanoseconds are zero, since the picker only yields hour and minute.
            dataForClient.putExtra(RESULT_LOCAL_TIME, TimeHelper.asBundle(LocalTime.of(hourOfDay, minute)));
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, dataForClient);
        }
    }

    //endregion
}
