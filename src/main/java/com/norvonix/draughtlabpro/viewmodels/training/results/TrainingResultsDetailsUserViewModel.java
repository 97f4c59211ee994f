/*
 * Builds the display values for one numbered attribute row within a single taster's training
 * results. It shows the attribute's position, what the taster picked and what the correct flavor
 * and intensity were. A pass flag goes with these. The context resolves strings and colors, and
 * subclasses decide what selecting the row does.
 */
package com.norvonix.draughtlabpro.viewmodels.training.results;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsUser;

public abstract class TrainingResultsDetailsUserViewModel {

    //----------------------------------------------------------------------------------------------
    // Properties
    //----------------------------------------------------------------------------------------------

    private final Context mContext;
    private final TrainingResultsUser.AttributeResult mResult;
    private final int mIndex;

    //----------------------------------------------------------------------------------------------
    // Initializer methods
    //----------------------------------------------------------------------------------------------

    protected TrainingResultsDetailsUserViewModel(@NonNull final Context context,
                                                  @NonNull final TrainingResultsUser.AttributeResult result,
                                                  final int index) {
        this.mContext = context;
        this.mResult = result;
        this.mIndex = index;
    }

    //----------------------------------------------------------------------------------------------
    // Data-binding methods
    //----------------------------------------------------------------------------------------------

    public String getInitials() {
        // The stored index is zero-based, so index 0 is labelled "1".
        return Integer.toString(this.mIndex+1);
    }

    public int getColor() {
        // Every row uses the same aroma color, since the badge shows a number rather than a
        // flavor.
        return ContextCompat.getColor(this.mContext, R.color.flavorColorAromaPrimary);
    }

    public String getName() {
        // Returns null when nothing was picked, leaving the layout to handle the empty case.
        return mResult.mPickedFlavor != null
                ? this.mResult.mPickedFlavor.getName()
                : null;
    }

    public String getCorrect() {
        // The correct flavor name gets the same intensity suffix as elsewhere, so a SIX_TIMES
        // attribute reads, for example, "Diacetyl (6x)" inside the correct-flavor template.
        return this.mContext.getString(R.string.training_results_correct_flavor, this.mResult.mFlavor.getName() + getIntensityString());
    }

    public boolean getPassed() {
        return this.mResult.mPassed;
    }

    public abstract void onSelect(final View view);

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
}
