/*
 * Builds the tasting list, archive, training and state-change requests against a caller-chosen
 * Target. Each method extends baseUrlBuilder with tastings path segments and query parameters. It
 * then hands an authenticated request and the listener to executeRequest and returns its
 * ServiceToken. Paged queries wrap JsonTastingList.PARSER in JsonPageable with the same limit sent
 * in the URL and deliver a PageableList. The available and archived queries deliver a plain List.
 * Delete, restore, markDone and setProperties pass no parser, and only setProperties sends a body.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context

import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestGrouping
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.TastingsRemote
import com.norvonix.draughtlabpro.services.remote.json.savePropertiesRequest
import com.norvonix.draughtlabpro.services.remote.json.JsonPageable
import com.norvonix.draughtlabpro.services.remote.json.JsonTastingList
import com.quaveria.androidcommon.components.collections.PageableList
import com.quaveria.androidcommon.components.extensions.appendQueryParameter

class TastingsRemoteServer(context: Context, target: Target) : BaseRemote(context, target),
    TastingsRemote {

    /**
     * Pages through tastings/results for one grouping; offset and limit are sent as decimal
     * strings, e.g. offset 40 with limit 20 asks for the third page of 20.
     */
    override fun queryMyResults(
        offset: Int,
        limit: Int,
        grouping: TestGrouping,
        listener: ServiceResult<in PageableList<Tasting>>
    ): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tastings")
            .appendPath("results")
            .appendQueryParameter("offset", offset.toString())
            .appendQueryParameter("limit", limit.toString())
            .appendQueryParameter("grouping", grouping.jsonId)
            .build()
        // JsonPageable gets the same limit as the query, tying the parsed page to the requested
        // page size.
        return executeRequest(
            createAuthenticatedGetRequest(
                url,
                JsonPageable(JsonTastingList.PARSER, limit).PARSER,
                listener
            )
        )
    }

    /**
     * Sends no offset or limit and parses the reply as a plain List rather than a page.
     */
    override fun queryAvailable(
        grouping: TestGrouping,
        listener: ServiceResult<in List<Tasting>>
    ): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tastings")
            .appendPath("available")
            .appendQueryParameter("grouping", grouping.jsonId)
            .build()
        val request =
            createAuthenticatedGetRequest(url, JsonTastingList.PARSER, listener)
        return executeRequest(request)
    }

    override fun query(
        flavorMapFilter: Set<String>,
        tagFilter: Set<Tag>,
        offset: Int,
        limit: Int,
        grouping: TestGrouping,
        listener: ServiceResult<in PageableList<Tasting>>
    ): ServiceToken {

        // Blank flavor-map ids are sent as "none". Mapping a Set yields a List, so {"", " ",
        // "hops"} becomes ["none", "none", "hops"] with the duplicates kept. Tags are sent by name
        // under brandTags, and both lists go through the androidcommon appendQueryParameter
        // extension that takes a collection.
        val url = baseUrlBuilder
            .appendPath("tastings")
            .appendQueryParameter(
                "flavorMaps",
                flavorMapFilter.map { if (it.isBlank()) "none" else it }
            )
            .appendQueryParameter("brandTags", tagFilter.map { it.name })
            .appendQueryParameter("offset", offset.toString())
            .appendQueryParameter("limit", limit.toString())
            .appendQueryParameter("grouping", grouping.jsonId)
            .build()

        return executeRequest(
            createAuthenticatedGetRequest(
                url,
                JsonPageable(JsonTastingList.PARSER, limit).PARSER,
                listener
            )
        )
    }

    /**
     * Archived tastings use the same tastings path with archived=true. Unlike query, it sends no
     * grouping or filters, and the result is a plain List.
     */
    override fun queryArchived(
        offset: Int,
        limit: Int,
        listener: ServiceResult<in List<Tasting>>
    ): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tastings")
            .appendQueryParameter("offset", offset.toString())
            .appendQueryParameter("limit", limit.toString())
            .appendQueryParameter("archived", "true")
            .build()
        val request =
            createAuthenticatedGetRequest(url, JsonTastingList.PARSER, listener)
        return executeRequest(request)
    }

    /**
     * Mirrors query, with the same blank-to-"none" rule for flavor maps, but sends
     * forTraining=true in place of grouping.
     */
    override fun queryTraining(
        flavorMapFilter: Set<String>,
        tagFilter: Set<Tag>,
        offset: Int,
        limit: Int,
        listener: ServiceResult<in PageableList<Tasting>>
    ): ServiceToken {

        val url = baseUrlBuilder
            .appendPath("tastings")
            .appendQueryParameter(
                "flavorMaps",
                flavorMapFilter.map { if (it.isBlank()) "none" else it }
            )
            .appendQueryParameter("brandTags", tagFilter.map { it.name })
            .appendQueryParameter("offset", offset.toString())
            .appendQueryParameter("limit", limit.toString())
            .appendQueryParameter("forTraining", "true")
            .build()

        return executeRequest(
            createAuthenticatedGetRequest(
                url,
                JsonPageable(JsonTastingList.PARSER, limit).PARSER,
                listener
            )
        )
    }

    /**
     * Combines the forTraining and archived flags; paging values are sent, but the reply is parsed
     * as a plain List, not a PageableList.
     */
    override fun queryTrainingArchived(
        offset: Int,
        limit: Int,
        listener: ServiceResult<in List<Tasting>>
    ): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tastings")
            .appendQueryParameter("offset", offset.toString())
            .appendQueryParameter("limit", limit.toString())
            .appendQueryParameter("forTraining", "true")
            .appendQueryParameter("archived", "true")
            .build()
        val request =
            createAuthenticatedGetRequest(url, JsonTastingList.PARSER, listener)
        return executeRequest(request)
    }

    override fun delete(tastingId: String, listener: ServiceResult<Void?>): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tastings")
            .appendPath(tastingId)
            .build()
        // The DELETE sends no body and parses nothing. The Void listener receives no result
        // value.
        return executeRequest(createAuthenticatedDeleteRequest(url, null, null, listener))
    }

    /**
     * Authenticated PUT to tastings/{id}/restore with neither body nor parser, like delete.
     */
    override fun restore(tastingId: String, listener: ServiceResult<Void?>): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tastings")
            .appendPath(tastingId)
            .appendPath("restore")
            .build()
        return executeRequest(createAuthenticatedPutRequest(url, null, null, listener))
    }

    /**
     * Same shape as restore, ending in markdone.
     */
    override fun markDone(tastingId: String, listener: ServiceResult<Void?>): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tastings")
            .appendPath(tastingId)
            .appendPath("markdone")
            .build()
        return executeRequest(createAuthenticatedPutRequest(url, null, null, listener))
    }

    /**
     * Not an override, so it is reachable only through a TastingsRemoteServer reference, not
     * through TastingsRemote.
     */
    fun setProperties(
        tastingId: String,
        excluded: Boolean,
        showBlindInResults: Boolean,
        listener: ServiceResult<Void?>
    ): ServiceToken {

        val url = baseUrlBuilder
            .appendPath("tastings")
            .appendPath(tastingId)
            .appendPath("properties")
            .build()
        // The two flags are encoded by savePropertiesRequest. This is the only state-change call
        // here that sends a body, and its reply is still not parsed.
        val payload = savePropertiesRequest(
            excluded,
            showBlindInResults
        )
        val request =
            createAuthenticatedPutRequest(url, payload, null, listener)
        return executeRequest(request)
    }
}
