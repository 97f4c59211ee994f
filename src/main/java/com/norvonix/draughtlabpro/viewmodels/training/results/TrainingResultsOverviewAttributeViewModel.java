/*
 * Builds the display values for one numbered flavor attribute row on the training results
 * overview. It shows the row position, the flavor name with its intensity suffix, and the share of
 * tasters who passed, as a raw fraction and as text. A check tells whether that share is a real
 * number. Subclasses decide what selecting the row does.
 */
package com.norvonix.draughtlabpro.viewmodels.training.results;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsAttribute;

import java.text.NumberFormat;

public abstract class TrainingResultsOverviewAttributeViewModel {

    //----------------------------------------------------------------------------------------------
    // Properties
    //----------------------------------------------------------------------------------------------

    private final Context mContext;
    private final TrainingResultsAttribute mResult;
    private final int mIndex;

    //----------------------------------------------------------------------------------------------
    // Initializer methods
    //----------------------------------------------------------------------------------------------

    protected TrainingResultsOverviewAttributeViewModel(@NonNull final Context context,
                                                        @NonNull final TrainingResultsAttribute result,
                                                        final int index) {
        this.mContext = context;
        this.mResult = result;
        this.mIndex = index;
    }

    //----------------------------------------------------------------------------------------------
    // Data-binding methods
    //----------------------------------------------------------------------------------------------

    public String getInitials() {
        // Zero-based index shown as a one-based label, so index 2 reads "3".
        return Integer.toString(this.mIndex + 1);
    }

    public int getColor() {
        return ContextCompat.getColor(this.mContext, R.color.flavorColorAromaPrimary);
    }

    public String getName() {
        return this.mResult.mFlavor.getName() + getIntensityString();
    }

    public double getPercentagePassed() {
        return this.mResult.mPercentagePassed;
    }

    public String getPercentagePassedText() {
        // Rounded whole percentage after multiplying by 100, so 0.333 formats as "33%" in an
        // English locale.
        return NumberFormat.getPercentInstance()
                .format(this.mResult.mPercentagePassed);
    }

    public boolean isPercentagePassedValid() {
        // A NaN pass rate would format as the locale's NaN symbol rather than a number, so
        // bindings can use this check to hide or replace the text and the progress value.
        return (!Double.isNaN(this.mResult.mPercentagePassed));
    }

    private String getIntensityString() {
        switch (this.mResult.mIntensity) {
            case SIX_TIMES:
                return " (6x)";
            case THREE_TIMES:
                return " (3x)";
            default:
                return "";
        }
    }

    public abstract void onSelect(final View view);
}
