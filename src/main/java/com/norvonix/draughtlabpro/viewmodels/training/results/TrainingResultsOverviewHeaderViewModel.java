/*
 * Holds the whole training results object in a public field, so the overview header layout can
 * bind to it directly.
 */
package com.norvonix.draughtlabpro.viewmodels.training.results;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults;

public class TrainingResultsOverviewHeaderViewModel {

    //----------------------------------------------------------------------------------------------
    // Properties
    //----------------------------------------------------------------------------------------------

    public final TrainingResults mResults;

    //----------------------------------------------------------------------------------------------
    // Initializer methods
    //----------------------------------------------------------------------------------------------

    public TrainingResultsOverviewHeaderViewModel(@NonNull final TrainingResults results) {
        this.mResults = results;
    }
}
