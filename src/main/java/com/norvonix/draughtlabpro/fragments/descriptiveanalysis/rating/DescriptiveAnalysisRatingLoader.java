/*
 * Loads one rating for a tasting id through the tastings service and passes the outcome to
 * CustomLoader. On success it passes the rating. On failure it passes null plus the exception,
 * which the fragment then reads via getError.
 */
package com.norvonix.draughtlabpro.fragments.descriptiveanalysis.rating;

import android.content.Context;
import android.util.Log;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.DescriptiveAnalysisRating;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.DescriptiveAnalysisTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

class DescriptiveAnalysisRatingLoader extends CustomLoader<DescriptiveAnalysisRating> {

    private final DescriptiveAnalysisTastingsService mService;
    private final String mTastingId;

    DescriptiveAnalysisRatingLoader(Context context, String tastingId) {
        super(context);
        mService = new DescriptiveAnalysisTastingsService(context);
        mTastingId = tastingId;
    }

    @Override
    protected ServiceToken loadData() {
        // The returned service token goes back to CustomLoader, and the result arrives later
        // through one of the two callbacks.
        return mService.getRating(mTastingId, new ServiceResult<DescriptiveAnalysisRating>() {
            @Override
            public void onOk(DescriptiveAnalysisRating result) {
                onLoadDataComplete(result);
            }

            @Override
            public void onError(Exception e) {
                // Failures are logged before being handed on, so the fragment only has to show
                // them.
                AnalyticsService.INSTANCE.log(Log.ERROR, "DescriptiveAnalysisRatingLoader", "getRating failed", e);
                onLoadDataComplete(null, e);
            }
        });
    }
}
