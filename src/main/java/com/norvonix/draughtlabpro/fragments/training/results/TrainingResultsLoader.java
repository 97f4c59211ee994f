/*
 * Loads the training results for one tasting id through TrainingTastingsService and hands them to
 * CustomLoader. A reply is passed on as is; a failure is logged to analytics and passed on as a
 * null result together with its exception.
 */
package com.norvonix.draughtlabpro.fragments.training.results;

import android.content.Context;
import android.util.Log;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.TrainingTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

class TrainingResultsLoader extends CustomLoader<TrainingResults> {

  private final String mTastingId;
  private final TrainingTastingsService mService;

  TrainingResultsLoader(Context context, String tastingId) {
    super(context);
    mService = new TrainingTastingsService(context);
    mTastingId = tastingId;
  }

  @Override
  protected ServiceToken loadData() {
    return mService.getResults(
            mTastingId,
            new ServiceResult<TrainingResults>() {
              @Override
              public void onOk(TrainingResults results) {
                onLoadDataComplete(results);
              }

              @Override
              public void onError(Exception e) {
                AnalyticsService.INSTANCE.log(Log.ERROR, "TrainingResultsLoader", "getResults failed", e);
                onLoadDataComplete(null, e);
              }
            });
  }
}
