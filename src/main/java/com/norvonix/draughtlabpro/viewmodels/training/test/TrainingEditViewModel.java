/*
 * Wraps a training test for its edit form, carries a schedule error for the end fields, and leaves
 * the name, control-brand, start and end date and time actions to subclasses.
 */
package com.norvonix.draughtlabpro.viewmodels.training.test;

import android.view.View;

import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTest;

import javax.annotation.Nullable;

public abstract class TrainingEditViewModel {
    public final TrainingTest mTrainingTest;

    @Nullable
    public final String mEndDateError;
    @Nullable
    public final String mEndTimeError;

    public TrainingEditViewModel(TrainingTest trainingTest, @Nullable String scheduleErrorMessage) {
        mTrainingTest = trainingTest;
        mEndDateError = scheduleErrorMessage;
        // With a schedule error the time field gets a blank but non-null value, so both end fields
        // carry an error while only the date field holds the message text.
        mEndTimeError = scheduleErrorMessage != null ? " " : null;
    }

    /**
     * Parameters match a text-changed callback: the new text, the start index, and the counts of
     * replaced and inserted characters.
     */
    public abstract void onNameChange(CharSequence text, int start, int before, int count);
    public abstract void onSelectControlBrand(View view);
    public abstract void onSelectStartDate(View view);
    public abstract void onSelectStartTime(View view);
    public abstract void onSelectEndDate(View view);
    public abstract void onSelectEndTime(View view);
}
