/*
 * Fetches the release report for one brand by delegating to the release tastings remote server.
 * The ReleaseReport goes to the caller's listener, and the call's ServiceToken is returned.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReport
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.ReleaseTastingsRemoteServer
import com.norvonix.draughtlabpro.services.remote.server.Target

class PChartService(context: Context) {

    // Private properties
    private val remote = ReleaseTastingsRemoteServer(context, Target.API)

    // Service functions
    fun getPChart(brandId: String, listener: ServiceResult<ReleaseReport>): ServiceToken {
        // The brand is sent as a one-element list, and the other three arguments are passed as
        // null.
        return remote.getReleaseReport(
            null, null, listOf(brandId), null, listener
        )
    }
}
