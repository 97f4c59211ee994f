/*
 * Wraps the framework date picker in a DialogFragment and returns the chosen day to the target
 * fragment as a LocalDate. newInstance stores the initial date and optional bounds as Bundles
 * built by TimeHelper. onCreateDialog reads them back, falls back to today, converts between
 * LocalDate's 1-based months and the picker's 0-based ones, and applies the bounds. The fragment
 * is its own OnDateSetListener, so onDateSet packs the result under RESULT_LOCAL_DATE and calls
 * the target's onActivityResult with RESULT_OK.
 */
package com.norvonix.draughtlabpro.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.quaveria.androidcommon.components.utility.TimeHelper;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public class DatePickerDialog extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener
{
    //region constants

    private static final String BUNDLE_LOCAL_DATE_INITIAL = "LocalDateInitial";
    private static final String BUNDLE_LOCAL_DATE_MIN = "LocalDateMin";
    private static final String BUNDLE_LOCAL_DATE_MAX = "LocalDateMax";
    
    /**
     * Key of the result Bundle in the Intent extras, read by the receiving fragment.
     */
    public static final String RESULT_LOCAL_DATE = "LocalDate";

    //endregion

    //region static methods

    public static com.norvonix.draughtlabpro.fragments.dialog.DatePickerDialog newInstance(LocalDate initial, LocalDate min, LocalDate max)
    {
        com.norvonix.draughtlabpro.fragments.dialog.DatePickerDialog fragment = new com.norvonix.draughtlabpro.fragments.dialog.DatePickerDialog();

        Bundle args = new Bundle();
        args.putBundle(BUNDLE_LOCAL_DATE_INITIAL, TimeHelper.asBundle(initial));
        // Absent bounds are not stored, which onCreateDialog reads back as no limit.
        if (min != null) {
            args.putBundle(BUNDLE_LOCAL_DATE_MIN, TimeHelper.asBundle(min));
        }
        if (max != null) {
            args.putBundle(BUNDLE_LOCAL_DATE_MAX, TimeHelper.asBundle(max));
        }
        fragment.setArguments(args);

        return fragment;
    }

    //endregion

    //region DialogFragment methods

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        LocalDate initial = null;
        LocalDate min = null;
        LocalDate max = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            Bundle initialBundle = arguments.getBundle(BUNDLE_LOCAL_DATE_INITIAL);
            Bundle minBundle = arguments.getBundle(BUNDLE_LOCAL_DATE_MIN);
            Bundle maxBundle = arguments.getBundle(BUNDLE_LOCAL_DATE_MAX);
            
            initial =   initialBundle == null ? null : TimeHelper.bundleToLocalDate(initialBundle);
            min =       minBundle == null ? null : TimeHelper.bundleToLocalDate(minBundle);
            max =       maxBundle == null ? null : TimeHelper.bundleToLocalDate(maxBundle);
        }
        // Also covers missing arguments. The picker takes a 0-based month, so a LocalDate in month
        // 3 opens at picker month 2 with the same year and day.
        if (initial == null) {
            initial = LocalDate.now();
        }

        // Use the initial date, or today, as the date in the picker
        final android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(), this, initial.getYear(), initial.getMonthValue()-1, initial.getDayOfMonth());

        if (min != null) {
            // The picker takes epoch milliseconds, so the bound is taken at midnight in the
            // device's time zone.
            dialog.getDatePicker().setMinDate(min.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        if (max != null) {
            dialog.getDatePicker().setMaxDate(max.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }

        return dialog;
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

    //region implementation - OnDateSetListener

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        // Send the chosen date to the target fragment
        if (getTargetFragment() != null) {
            final Intent dataForClient = new Intent();
            // Adds back the month offset: picker month 0 becomes month 1 in LocalDate.
            dataForClient.putExtra(RESULT_LOCAL_DATE, TimeHelper.asBundle(LocalDate.of(year, month+1, dayOfMonth)));
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, dataForClient);
        }
    }

    //endregion
}
