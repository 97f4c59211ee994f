/*
 * Wraps a tenants remote server pointed at the API with one paged search that returns LiveData.
 * The LiveData starts as a loading Resource holding the call's token.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.models.tenant.Tenant
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.server.Target
import com.norvonix.draughtlabpro.services.remote.server.TenantsRemoteServer
import com.quaveria.androidcommon.components.collections.PageableList

class TenantsService(context: Context) {

    private val remote : TenantsRemoteServer = TenantsRemoteServer(context, Target.API)

    /**
     * The query text and the offset and limit page window go to the remote unchanged, and results
     * arrive as a PageableList.
     */
    fun queryTenants(query: String, offset: Int, limit: Int): LiveData<Resource<PageableList<Tenant>>> {
        val result = MutableLiveData<Resource<PageableList<Tenant>>>()
        result.value = Resource.loading(remote.queryTenants(query, offset, limit, ServiceResult.toLiveData(result)))
        return result
    }
}
