/*
 * Declares one remote query that delivers the Dashboard to a listener and returns a ServiceToken.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.dashboard.Dashboard

interface DashboardRemote {
    fun query(listener: ServiceResult<in Dashboard>): ServiceToken
}
