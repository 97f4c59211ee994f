/*
 * Builds the display values for one taster's row under a flavor attribute in the training results.
 * It reads the taster's identity and profile color, and the flavor that taster picked, from the
 * wrapped user result. It formats these for data binding, using the context for resources.
 * Subclasses decide what selecting the row does.
 */
package com.norvonix.draughtlabpro.viewmodels.training.results;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsAttribute;

public abstract class TrainingResultsDetailsAttributeViewModel {

    //----------------------------------------------------------------------------------------------
    // Properties
    //----------------------------------------------------------------------------------------------

    private final Context mContext;
    private final TrainingResultsAttribute.UserResult mResult;

    //----------------------------------------------------------------------------------------------
    // Initializer methods
    //----------------------------------------------------------------------------------------------

    protected TrainingResultsDetailsAttributeViewModel(@NonNull final Context context,
                                                       @NonNull final TrainingResultsAttribute.UserResult result) {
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
        // The profile color is resolved by the taster, given the context, so each taster keeps the
        // same color across rows.
        return mResult.mTaster.getTasterProfileColor(this.mContext);
    }

    public String getName() {
        return this.mResult.mTaster.getName();
    }

    public String getPicked() {
        // A taster with no picked flavor gets a separate "none" string instead of a formatted
        // name, so the template is never filled with a null name.
        return this.mResult.mPickedFlavor != null
                ? this.mContext.getString(R.string.training_results_picked_flavor, this.mResult.mPickedFlavor.getName())
                : this.mContext.getString(R.string.training_results_picked_flavor_none);
    }

    public boolean getPassed() {
        // Reports the stored pass flag for this taster on this attribute; it is not worked out
        // again here.
        return this.mResult.mPassed;
    }

    public abstract void onSelect(final View view);
}
