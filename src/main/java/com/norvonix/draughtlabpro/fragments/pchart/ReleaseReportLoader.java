/*
 * Fetches one brand's release report through PChartService as a CustomLoader. Success completes
 * the load with the report. A failure is first logged to AnalyticsService at error level and then
 * completes with a null report along with the error, which the fragment treats as a failed load.
 */
package com.norvonix.draughtlabpro.fragments.pchart;

import android.content.Context;
import android.util.Log;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReport;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.PChartService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

/**
 * Loads the release report data
 */
class ReleaseReportLoader extends CustomLoader<ReleaseReport> {

    private final PChartService mService;
    private final String mBrandId;

    ReleaseReportLoader(Context context, String brandId) {
        super(context);
        mService = new PChartService(context);
        mBrandId = brandId;
    }

    @Override
    protected ServiceToken loadData() {
        // The brand id is fixed when the loader is constructed, so each load requests the same
        // brand.
        return mService.getPChart(mBrandId, new ServiceResult<ReleaseReport>() {
            @Override
            public void onOk(ReleaseReport result) {
                onLoadDataComplete(result);
            }
            @Override
            public void onError(Exception error) {
                AnalyticsService.INSTANCE.log(Log.ERROR, "ReleaseReportLoader", "getReleaseReport failed", error);
                onLoadDataComplete(null, error);
            }
        });
    }
}
