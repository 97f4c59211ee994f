package com.norvonix.draughtlabpro.fragments.training.rating;

import android.content.Context;
import android.util.Log;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRating;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.TrainingTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

/**
 * Implementation of the loader to load a training rating
 */
class TrainingRatingLoader extends CustomLoader<TrainingRating> {

    /** The training tastings service */
    private final TrainingTastingsService mService;

    /** The tasting id for the training rating to load */
    private final String mTastingId;

    /**
     * Construct a new loader object to use loading a training rating object.
     * @param context Current context for the loader
     * @param tastingId The id of the tasting
     */
    TrainingRatingLoader(final Context context, final String tastingId) {
        super(context);

        // Each loader builds its own service from the context it was given.
        mService = new TrainingTastingsService(context);
        mTastingId = tastingId;
    }

    @Override
    protected ServiceToken loadData() {
        // Both callbacks finish the load: success delivers the rating, failure delivers null with
        // the error, which the fragment reads through getError.
        return mService.getRating(mTastingId, new ServiceResult<TrainingRating>() {
            @Override
            public void onOk(final TrainingRating data) {
                onLoadDataComplete(data);
            }

            @Override
            public void onError(final Exception error) {

                // The failure is logged before completing the load with null.
                AnalyticsService.INSTANCE.log(Log.ERROR, "TrainingRatingLoader", "getRating failed", error);

                onLoadDataComplete(null, error);
            }
        });
    }
}
