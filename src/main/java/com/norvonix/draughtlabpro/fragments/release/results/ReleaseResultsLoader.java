/*
 * Fetches the release tasting results for one tasting id through ReleaseTastingsService and hands
 * them back through CustomLoader's onLoadDataComplete. On success it passes the results. On
 * failure it logs the exception to AnalyticsService and completes with null plus the error, which
 * the fragment reads through getError.
 */
package com.norvonix.draughtlabpro.fragments.release.results;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.ReleaseTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

class ReleaseResultsLoader extends CustomLoader<ReleaseResults> {

    private final ReleaseTastingsService mService;
    private final String mTastingId;

    ReleaseResultsLoader(Context context, @NonNull String tastingId) {
        super(context);
        mTastingId = tastingId;
        // Each loader creates its own service from the context it was given.
        mService = new ReleaseTastingsService(context);
    }

    @Override
    protected ServiceToken loadData() {
        // The token returned by getResults is handed back to CustomLoader from loadData.
        return mService.getResults(mTastingId, new ServiceResult<ReleaseResults>() {
            @Override
            public void onOk(ReleaseResults result) {
                ReleaseResultsLoader.this.onLoadDataComplete(result);
            }

            @Override
            public void onError(Exception error) {
                AnalyticsService.INSTANCE.log(Log.ERROR, "ReleaseResultsLoader", "getResults failed", error);
                // Completing with a null result and the error makes the fragment's onLoadFinished
                // take its snackbar branch.
                ReleaseResultsLoader.this.onLoadDataComplete(null, error);
            }
        });
    }

}
