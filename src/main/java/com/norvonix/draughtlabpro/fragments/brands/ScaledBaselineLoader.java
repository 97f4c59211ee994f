/*
 * Loads a brand's scaled baseline, skipping the service when the caller already knows none exists.
 * Either way the result arrives through onLoadDataComplete, where null means there is no scaled
 * baseline.
 */
package com.norvonix.draughtlabpro.fragments.brands;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.BaselineService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

public class ScaledBaselineLoader extends CustomLoader<ScaledBaseline> {

    private final BaselineService mService;
    private final String mBrandId;
    /**
     * Decided by the caller; when false, loadData never calls BaselineService.
     */
    private final boolean mHasScaledBaseline;

    public ScaledBaselineLoader(Context context, String brandId, boolean hasScaledBaseline) {
        super(context);
        mService = new BaselineService(context);
        mBrandId = brandId;
        mHasScaledBaseline = hasScaledBaseline;
    }

    @Override
    protected ServiceToken loadData() {
        if (!mHasScaledBaseline) {
            // Completion is posted to the main looper rather than called directly. It therefore
            // runs as a later message after loadData has returned its already-completed token,
            // which matches the deferred callback of the service path.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> onLoadDataComplete(null), 0);

            return ServiceToken.Companion.getCompletedToken();
        } else {
            return mService.findScaledBaseline(mBrandId, new ServiceResult<ScaledBaseline>() {
                @Override
                public void onOk(ScaledBaseline result) {
                    onLoadDataComplete(result);
                }

                @Override
                public void onError(Exception e) {
                    // Failures are logged, then reported as a null result with the exception.
                    AnalyticsService.INSTANCE.log(Log.ERROR, "ScaledBaselineLoader", "findScaledBaseline failed", e);
                    onLoadDataComplete(null, e);
                }
            });
        }
    }
}
