/*
 * Fetches the dashboard with one authenticated GET to "dashboard", parses the reply with
 * JsonDashboard.PARSER into a Dashboard for the listener, and returns the token from
 * executeRequest. The target is fixed to Target.API, so callers supply only a Context.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context
import com.norvonix.draughtlabpro.models.dashboard.Dashboard
import com.norvonix.draughtlabpro.services.remote.DashboardRemote
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.json.JsonDashboard

class DashboardRemoteServer(context: Context) : BaseRemote(context, Target.API), DashboardRemote {
    override fun query(listener: ServiceResult<in Dashboard>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("dashboard").build()
        val request = createAuthenticatedGetRequest(uri, JsonDashboard.PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }
}
