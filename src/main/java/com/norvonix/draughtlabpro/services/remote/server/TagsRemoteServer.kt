/*
 * Fetches tags of one Tag.Type from the API target, either all of them or those matching a search
 * string, and hands the parsed List<Tag> to the listener through an authenticated GET.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context

import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.TagsRemote
import com.norvonix.draughtlabpro.services.remote.json.JsonTagListParser

class TagsRemoteServer(context: Context) : BaseRemote(context, Target.API), TagsRemote {

    /**
     * The type is sent by its jsonId, not its enum name.
     */
    override fun get(type: Tag.Type, listener: ServiceResult<in List<Tag>>): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tags")
            .appendQueryParameter("type", type.jsonId)
            .build()
        val request =
            createAuthenticatedGetRequest(url, JsonTagListParser(), listener)
        return executeRequest(request)
    }

    /**
     * Adds the search text as s and a result cap as limit to the same tags URL; e.g. limit 10 is
     * sent as "10".
     */
    override fun query(
        type: Tag.Type,
        query: String,
        limit: Int,
        listener: ServiceResult<in List<Tag>>
    ): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tags")
            .appendQueryParameter("type", type.jsonId)
            .appendQueryParameter("s", query)
            .appendQueryParameter("limit", limit.toString())
            .build()
        val request =
            createAuthenticatedGetRequest(url, JsonTagListParser(), listener)
        return executeRequest(request)
    }
}
