/*
 * Loads the full list of tasting templates in one request, but only when the current session has
 * the ADMIN_TEST_TEMPLATES feature. With the feature, results go straight to onLoadDataComplete.
 * Failures are logged through AnalyticsService and then reported with null data together with the
 * exception.
 */
package com.norvonix.draughtlabpro.fragments.tastings;

import android.content.Context;
import android.util.Log;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.tastings.template.TastingTemplate;
import com.norvonix.draughtlabpro.models.tenant.Feature;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.services.TastingTemplatesService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

import java.util.Collections;
import java.util.List;

public class TastingTemplatesLoader
        extends CustomLoader<List<? extends TastingTemplate>> {

    /**
     * Created once per loader, using the loader's context.
     */
    private final TastingTemplatesService mService;

    public TastingTemplatesLoader(Context context) {
        super(context);

        mService = new TastingTemplatesService(context);
    }

    @Override
    protected ServiceToken loadData() {
        if (SessionsService.Companion.hasFeature(Feature.ADMIN_TEST_TEMPLATES)) {
            return mService.getTemplates(new ServiceResult<List<? extends TastingTemplate>>() {
                @Override
                public void onOk(List<? extends TastingTemplate> result) {
                    // Passed unchanged, without the copy or null check that the paged loader
                    // applies.
                    onLoadDataComplete(result);
                }

                @Override
                public void onError(Exception error) {
                    AnalyticsService.INSTANCE.log(
                            Log.ERROR,
                            "TastingTemplateLoader",
                            "getTemplates failed",
                            error);
                    // The error-carrying overload lets the receiver see the exception, unlike the
                    // paged loader, which drops it.
                    onLoadDataComplete(null, error);
                }
            });
        }
        else {
            // Without the feature, no request is made: the load completes with no templates and an
            // already completed token is returned.
            onLoadDataComplete(Collections.emptyList());
            return ServiceToken.Companion.getCompletedToken();
        }
    }
}
