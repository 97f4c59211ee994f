/*
 * Fetches the rating of one difference tasting by id through DifferenceTastingsService, for use as
 * a CustomLoader. loadData starts the request and returns its ServiceToken. On success the
 * callback hands the rating to onLoadDataComplete; on failure it logs and passes null with the
 * exception, which the fragment later reads through getError.
 */
package com.norvonix.draughtlabpro.fragments.difference.rating;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.tastings.difference.rating.DifferenceRating;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.DifferenceTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

class DifferenceRatingLoader extends CustomLoader<DifferenceRating> {

    private final DifferenceTastingsService mService;
    private final String mTastingId;

    DifferenceRatingLoader(@NonNull Context context, @NonNull String tastingId) {
        super(context);

        // Each loader builds its own service from the loader's context instead of sharing the
        // fragment's.
        mService = new DifferenceTastingsService(context);
        mTastingId = tastingId;
    }

    @Override
    protected ServiceToken loadData() {
        return mService.getRating(mTastingId, new ServiceResult<DifferenceRating>() {
            @Override
            public void onOk(DifferenceRating data) {
                DifferenceRatingLoader.this.onLoadDataComplete(data);
            }

            @Override
            public void onError(Exception e) {
                AnalyticsService.INSTANCE.log(Log.ERROR, "DifferenceRatingLoader", "getRating failed", e);

                DifferenceRatingLoader.this.onLoadDataComplete(null, e);
            }
        });
    }
}
