/*
 * Fetches the describe results for one tasting id through DescribeTastingsService and hands either
 * the results or the error to CustomLoader through onLoadDataComplete. The returned ServiceToken
 * comes from the service call.
 */
package com.norvonix.draughtlabpro.fragments.describe.results;

import android.content.Context;
import android.util.Log;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.DescribeTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

class DescribeResultsLoader extends CustomLoader<DescribeResults> {
    private final String mTastingId;
    private final DescribeTastingsService mService;

    DescribeResultsLoader(Context context, String tastingId) {
        super(context);

        mTastingId = tastingId;
        mService = new DescribeTastingsService(context);
    }

    @Override
    protected ServiceToken loadData() {
        return mService.getResults(mTastingId, new ServiceResult<DescribeResults>() {
            @Override
            public void onOk(DescribeResults results) {
                DescribeResultsLoader.this.onLoadDataComplete(results);
            }

            @Override
            public void onError(Exception error) {
                // A failure is logged to analytics and then delivered as null results with the
                // error, which DescribeResultsFragment shows in a snackbar.
                AnalyticsService.INSTANCE.log(Log.ERROR, "DescResultsLoader", "getResults failed", error);
                DescribeResultsLoader.this.onLoadDataComplete(null, error);
            }
        });
    }
}
