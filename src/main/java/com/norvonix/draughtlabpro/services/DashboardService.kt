/*
 * Fetches the dashboard from the remote server and keeps the last result in a cache shared by
 * every instance, tagged with the session user and tenant current when it arrived. queryCache
 * hands back that dashboard only while the same user and tenant are still current. After a switch
 * of account or tenant it returns null until query succeeds again.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context

import com.norvonix.draughtlabpro.models.dashboard.Dashboard
import com.norvonix.draughtlabpro.models.tenant.UserTenant
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.DashboardRemoteServer

class DashboardService(context: Context) {
    private val remote = DashboardRemoteServer(context)
    private class CacheRecord(val dashboard: Dashboard, val user: User?, val tenant: UserTenant?)
    /**
     * Held in the companion, so it outlives each service instance; it is read and written without
     * locking.
     */
    companion object { private var cacheRecord: CacheRecord? = null }

    fun queryCache() : Dashboard? {
        cacheRecord?.let {
            if (it.user == SessionsService.currentUser && it.tenant == SessionsService.currentTenant) return it.dashboard
        }

        return null
    }

    fun query(listener: ServiceResult<in Dashboard>) : ServiceToken {
        return remote.query(object: ServiceResult<Dashboard> {
            override fun onOk(result: Dashboard) {
                // A null result clears the cache, while errors leave it unchanged.
                cacheRecord = result?.let { CacheRecord(it, SessionsService.currentUser, SessionsService.currentTenant) }
                listener.onOk(result)
            }

            override fun onError(error: Exception) {
                listener.onError(error)
            }
        })
    }
}
