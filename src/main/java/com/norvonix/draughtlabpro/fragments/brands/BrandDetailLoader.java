/*
 * Loads one brand by id for the brand detail screen. loadData asks BrandsService for the brand and
 * hands either the brand or the failure back through onLoadDataComplete.
 */
package com.norvonix.draughtlabpro.fragments.brands;

import android.content.Context;
import android.util.Log;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.BrandsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

class BrandDetailLoader extends CustomLoader<Brand> {

    private final BrandsService mService;
    private final String mBrandId;

    BrandDetailLoader(Context context, String brandId) {
        super(context);

        mService = new BrandsService(context);
        mBrandId = brandId;
    }

    @Override
    protected ServiceToken loadData() {
        // The returned token comes straight from the service call. Success passes the brand on,
        // while an error is logged and then reported as a null result together with the exception.
        return mService.getBrand(mBrandId, new ServiceResult<Brand>() {
            @Override
            public void onOk(Brand result) {
                onLoadDataComplete(result);
            }

            @Override
            public void onError(Exception e) {
                AnalyticsService.INSTANCE.log(Log.ERROR, "BrandDetailLoader", "getSample failed", e);

                onLoadDataComplete(null, e);
            }
        });
    }
}
