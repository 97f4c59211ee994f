/*
 * Fetches the written description for a DescribeResults through DescribeTastingsService and
 * delivers it through CustomLoader's onLoadDataComplete. loadData returns the ServiceToken of the
 * running request. With no results, it completes at once with null and returns an already
 * completed token. A service failure is logged and then completed with null plus the exception, so
 * the fragment can read the error from the loader.
 */
package com.norvonix.draughtlabpro.fragments.describe.written;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults;
import com.norvonix.draughtlabpro.models.tastings.describe.written.DescribeWritten;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.DescribeTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

class DescribeWrittenLoader extends CustomLoader<DescribeWritten> {

    // region Fields

    private final DescribeResults mDescribeResults;
    private final DescribeTastingsService mService;

    // endregion Fields

    // region Constructors

    DescribeWrittenLoader(@NonNull Context context, @Nullable DescribeResults describeResults) {

        super(context);

        mDescribeResults = describeResults;

        // The service is built from the loader's constructor context and used by every call to
        // loadData.
        mService = new DescribeTastingsService(context);
    }

    // endregion Constructors

    // region Overrides / Event Handlers

    @NonNull
    @Override
    protected ServiceToken loadData() {

        if (mDescribeResults != null) {

            return mService.getWritten(mDescribeResults,
                new ServiceResult<DescribeWritten>() {

                    @Override
                    public void onOk(DescribeWritten data) {

                        onLoadDataComplete(data);
                    }

                    @Override
                    public void onError(@Nullable Exception error) {

                        AnalyticsService.INSTANCE.log(Log.ERROR,
                            "DescWrittenLoader",
                            "getWritten failed",
                            error);

                        // Passing the exception along is what lets DescribeWrittenFragment show it
                        // through CustomLoader.getError.
                        onLoadDataComplete(null, error);
                    }
                });
        } else {

            // No request is made, so a completed token is returned for a load that has already
            // finished.
            onLoadDataComplete(null);

            return ServiceToken.Companion.getCompletedToken();
        }
    }

    // endregion Overrides / Event Handlers
}
