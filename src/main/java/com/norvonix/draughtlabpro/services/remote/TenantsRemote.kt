/*
 * Searches tenants by text, one page at a time from offset with at most limit items.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tenant.Tenant
import com.quaveria.androidcommon.components.collections.PageableList

interface TenantsRemote {
    fun queryTenants(query: String, offset: Int, limit: Int, listener: ServiceResult<PageableList<Tenant>>): ServiceToken
}
