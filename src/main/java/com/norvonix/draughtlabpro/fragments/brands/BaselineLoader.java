/*
 * Loads the written baseline for one brand through BaselineService and passes it on through
 * onLoadDataComplete. When the brand is known to have no baseline, it completes with null and
 * sends no request.
 */
package com.norvonix.draughtlabpro.fragments.brands;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.brand.Baseline;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.BaselineService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

public class BaselineLoader extends CustomLoader<Baseline> {

    private final BaselineService mService;
    private final String mBrandId;
    private final boolean mHasBaseline;

    public BaselineLoader(Context context, final String brandId, final boolean hasBaseline) {
        super(context);
        mService = new BaselineService(context);
        mBrandId = brandId;
        mHasBaseline = hasBaseline;
    }

    @Override
    protected ServiceToken loadData() {
        if (!mHasBaseline) {
            // The null result is posted to the main looper instead of being delivered inline, so
            // completion arrives after loadData has returned; the already-completed token reflects
            // that no request is in flight.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> onLoadDataComplete(null), 0);
            return ServiceToken.Companion.getCompletedToken();
        } else {
            return mService.findWrittenBaseline(mBrandId, new ServiceResult<Baseline>() {
                @Override
                public void onOk(@NonNull Baseline result) {
                    onLoadDataComplete(result);
                }

                @Override
                public void onError(@NonNull Exception error) {
                    AnalyticsService.INSTANCE.log(Log.ERROR, "BaselineLoader", "findBaseline failed", error);
                    // A failure is logged and still completes the load, with a null result plus
                    // the error, which the caller can read back.
                    onLoadDataComplete(null, error);
                }
            });
        }
    }
}
