/*
 * Builds the display values for one taster's row on the training results overview, reading the
 * taster's initials, name and profile color and the raw pass fraction from the wrapped user
 * result. The context is used only to resolve the profile color. Subclasses decide what selecting
 * the row does.
 */
package com.norvonix.draughtlabpro.viewmodels.training.results;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsUser;

public abstract class TrainingResultsOverviewUserViewModel {

    //----------------------------------------------------------------------------------------------
    // Properties
    //----------------------------------------------------------------------------------------------

    private final Context mContext;
    private final TrainingResultsUser mResult;

    //----------------------------------------------------------------------------------------------
    // Initializer methods
    //----------------------------------------------------------------------------------------------

    protected TrainingResultsOverviewUserViewModel(@NonNull final Context context,
                                                   @NonNull final TrainingResultsUser result) {
        this.mContext = context;
        this.mResult = result;
    }

    //----------------------------------------------------------------------------------------------
    // Data-binding methods
    //----------------------------------------------------------------------------------------------

    public String getInitials() {
        return this.mResult.mTaster.getInitials();
    }

    public int getColor() {
        // The taster resolves its own profile color from the context, so the row matches that
        // taster's color elsewhere.
        return this.mResult.mTaster.getTasterProfileColor(this.mContext);
    }

    public String getName() {
        return this.mResult.mTaster.getName();
    }

    public double getPercentagePassed() {
        // Returns the unformatted fraction, such as 0.8, for the binding to scale or format.
        return this.mResult.mPercentagePassed;
    }

    public abstract void onSelect(final View view);
}
