/*
 * Searches tenants over the remote service. queryTenants appends tenants/search to the base URL
 * and adds the paging and fixed filter parameters. It then runs an authenticated GET whose reply
 * is parsed into a PageableList of Tenant and handed to the listener, and it returns the
 * ServiceToken from executeRequest.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context

import com.norvonix.draughtlabpro.models.tenant.Tenant
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.TenantsRemote
import com.norvonix.draughtlabpro.services.remote.json.JsonPageable
import com.norvonix.draughtlabpro.services.remote.json.JsonTenantList
import com.quaveria.androidcommon.components.collections.PageableList

class TenantsRemoteServer(context: Context, target: Target) : BaseRemote(context, target), TenantsRemote {

    override fun queryTenants(
            query: String,
            offset: Int,
            limit: Int,
            listener: ServiceResult<PageableList<Tenant>>
    ): ServiceToken {
        // Every search is sent with filter=active and app=norvonix; query, offset and limit are
        // URL-encoded by the builder, and an empty query is still sent.
        val builder = baseUrlBuilder
            .appendPath("tenants")
            .appendPath("search")
            .appendQueryParameter("query", query)
            .appendQueryParameter("offset", offset.toString())
            .appendQueryParameter("limit", limit.toString())
            .appendQueryParameter("filter", "active")
            .appendQueryParameter("app", "norvonix")

        // The same limit goes into both the URL and the JsonPageable wrapper around the tenant
        // list parser, so the requested page size and the parser's page size always match.
        val request = createAuthenticatedGetRequest(builder.build(), JsonPageable(JsonTenantList.PARSER, limit).PARSER, listener)
        return executeRequest(request)
    }
}
