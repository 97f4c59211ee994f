/*
 * Fetches one tasting's describe rating through the service on behalf of the fragment's
 * LoaderManager. A success hands the rating to onLoadDataComplete. A failure is logged and
 * completes with null plus the error, which the fragment reads back through getError.
 */
package com.norvonix.draughtlabpro.fragments.describe.rating;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.DescribeRating;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.DescribeTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

class DescribeRatingLoader extends CustomLoader<DescribeRating> {

    private final DescribeTastingsService mService;
    private final String mTastingId;

    DescribeRatingLoader(@NonNull Context context, @NonNull String tastingId) {
        super(context);
        mService = new DescribeTastingsService(context);
        mTastingId = tastingId;
    }

    @Override
    protected ServiceToken loadData() {
        return mService.getRating(mTastingId, new ServiceResult<DescribeRating>() {
            @Override
            public void onOk(DescribeRating result) {
                onLoadDataComplete(result);
            }

            @Override
            public void onError(Exception error) {
                AnalyticsService.INSTANCE.log(Log.ERROR, "DescribeRatingLoader", "getRating failed", error);
                // Completing with null and the error lets onLoadFinished show the failure instead
                // of leaving the load unanswered.
                onLoadDataComplete(null, error);
            }
        });
    }
}
