/*
 * Loads the dashboard for DashboardFragment. loadData starts an asynchronous DashboardService
 * query and returns its ServiceToken. The callback then hands the Dashboard, or null with the
 * exception, to onLoadDataComplete.
 */
package com.norvonix.draughtlabpro.fragments.dashboard;

import android.content.Context;
import android.util.Log;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.dashboard.Dashboard;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.DashboardService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

class DashboardLoader extends CustomLoader<Dashboard> {
  private final DashboardService mService;

  DashboardLoader(Context context) {
    super(context);
    mService = new DashboardService(context);
  }

  @Override
  protected ServiceToken loadData() {
    return mService.query(new ServiceResult<Dashboard>() {
      @Override
      public void onOk(Dashboard result) {
        onLoadDataComplete(result);
      }

      @Override
      public void onError(Exception error) {
        // Failures are logged as errors to analytics first. The null result lets the fragment show
        // the error in a snackbar.
        AnalyticsService.INSTANCE.log(Log.ERROR, "DashboardLoader", "query failed", error);
        onLoadDataComplete(null, error);
      }
    });
  }
}
