/*
 * Wraps the training rating shown in the rating screen header.
 */
package com.norvonix.draughtlabpro.viewmodels.training.rating;

import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRating;

public class TrainingRatingHeaderViewModel {

    // Public fields
    public final TrainingRating mTrainingRating;

    // Constructor
    public TrainingRatingHeaderViewModel(TrainingRating trainingRating) {
        this.mTrainingRating = trainingRating;
    }
}
