/*
 * Carries the panel being edited and an optional end-date error for bound fields. Subclass hooks
 * handle name edits and the start and end date and time pickers.
 */
package com.norvonix.draughtlabpro.viewmodels.panels;

import android.view.View;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.models.tastings.panel.test.PanelTest;

import javax.annotation.Nullable;

/**
 * Panel Edit Panel View Model
 */

public abstract class PanelEditViewModel {

    public final PanelTest mPanel;

    public final @Nullable String mEndDateError;

    public final @Nullable String mEndTimeError;

    public PanelEditViewModel(@NonNull PanelTest panel, @Nullable String error)
    {
        mPanel = panel;
        mEndDateError = error;
        // Non-null exactly when an error is given; the time field gets a blank value instead of
        // the message.
        mEndTimeError = (error == null) ? null : " ";
    }

    /**
     * Parameters follow TextWatcher.onTextChanged, so it can be bound to text changes.
     */
    public abstract void onNameChange(@SuppressWarnings("UnusedParameters") CharSequence name, int start, int before, int count);

    public abstract void onSelectStartDate(View view);

    public abstract void onSelectStartTime(View view);

    public abstract void onSelectEndDate(View view);

    public abstract void onSelectEndTime(View view);

}
