/*
 * Loads the available tastings for one grouping through TastingsService.queryAvailable and passes
 * the outcome to CustomLoader's completion methods, with null data plus the exception when the
 * query fails.
 */
package com.norvonix.draughtlabpro.fragments.tastings;

import android.content.Context;
import android.util.Log;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.tasting.Tasting;
import com.norvonix.draughtlabpro.models.tasting.TestGrouping;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.TastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

import java.util.ArrayList;
import java.util.List;

class TastingsLoader extends CustomLoader<List<Tasting>> {

    private final TastingsService mService;
    private final TestGrouping mGrouping;

    TastingsLoader(Context context, TestGrouping grouping) {
        super(context);
        mService = new TastingsService(context);
        mGrouping = grouping;
    }

    @Override
    protected ServiceToken loadData() {
        // The service's token is returned to CustomLoader while the result arrives later through
        // the callback.
        return mService.queryAvailable(mGrouping, new ServiceResult<List<? extends Tasting>>() {
            @Override
            public void onOk(List<? extends Tasting> result) {
                if (result == null) {
                    onLoadDataComplete(null);
                } else {
                    // Copying into a new ArrayList turns the wildcard list into a List<Tasting>,
                    // and makes it an ArrayList, which the fragment's saved-state cast relies on.
                    onLoadDataComplete(new ArrayList<>(result));
                }
            }

            @Override
            public void onError(Exception exception) {
                AnalyticsService.INSTANCE
                    .log(Log.ERROR, "TastingsLoader", "queryAvailable failed", exception);
                // Completes with null data and the exception, so the fragment's onLoadFinished
                // takes its error branch and shows the snackbar.
                onLoadDataComplete(null, exception);
            }
        });
    }
}
