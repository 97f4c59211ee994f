/*
 * Builds authenticated REST calls for line-score tastings on the base URL supplied by BaseRemote.
 * Each method puts together a path under "linescoretastings" and creates a GET or PUT request
 * whose reply is parsed into the listener's model type. It then passes the request to
 * executeRequest and returns the resulting ServiceToken. Reads use GET, and both writes PUT a JSON
 * body. Parsed results or errors reach the caller only through the listener.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context
import android.net.Uri

import com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRating
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResults
import com.norvonix.draughtlabpro.services.remote.LineScoreTastingsRemote
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.json.JsonLineScoreRating
import com.norvonix.draughtlabpro.services.remote.json.JsonLineScoreResults
import com.google.gson.JsonObject

import org.json.JSONObject

class LineScoreTastingsRemoteServer(context: Context, target: Target) : BaseRemote(context, target), LineScoreTastingsRemote {
    override fun getRating(tastingId: String, listener: ServiceResult<LineScoreRating>): ServiceToken {
        // The path is linescoretastings/{tastingId}/rating, so a tastingId of "42" gives
        // .../linescoretastings/42/rating.
        val endpoint: Uri = baseUrlBuilder.appendPath("linescoretastings").appendPath(tastingId).appendPath("rating").build()
        val request = createAuthenticatedGetRequest<LineScoreRating>(endpoint, JsonLineScoreRating.PARSER, listener)
        return executeRequest(request)
    }

    override fun saveRating(rating: LineScoreRating, listener: ServiceResult<LineScoreRating>): ServiceToken {
        // No id appears in this path, so every save goes to the same linescoretastings/rating
        // route with the rating carried only in the encoded body.
        val endpoint: Uri = baseUrlBuilder.appendPath("linescoretastings").appendPath("rating").build()
        // The reply is parsed with the same parser as getRating, so the listener receives a
        // LineScoreRating built from what the server sends back.
        val request = createAuthenticatedPutRequest<LineScoreRating>(endpoint, JsonLineScoreRating.encodeLineScoreRatingRequest(rating), JsonLineScoreRating.PARSER, listener)
        return executeRequest(request)
    }

    override fun getResults(tastingId: String, listener: ServiceResult<LineScoreResults>): ServiceToken {
        val endpoint: Uri = baseUrlBuilder.appendPath("linescoretastings").appendPath(tastingId).appendPath("results").build()
        val request = createAuthenticatedGetRequest<LineScoreResults>(endpoint, JsonLineScoreResults.PARSER, listener)
        return executeRequest(request)
    }

    override fun setIndividualStatus(tastingId: String, tasterId: String, excluded: Boolean,
                                            listener: ServiceResult<LineScoreResults>): ServiceToken {
        // Both ids go into the path: linescoretastings/{tastingId}/{tasterId}/status.
        val endpoint = baseUrlBuilder.appendPath("linescoretastings").appendPath(tastingId)
                .appendPath(tasterId).appendPath("status").build()
        val json = JSONObject()
        val data = JsonObject()
        // The excluded flag is sent exactly as given, and the reply is parsed as LineScoreResults
        // rather than a single taster's entry.
        json.put("excluded", excluded)
        json.put("status", data)

        val request = createAuthenticatedPutRequest<LineScoreResults>(endpoint, json, JsonLineScoreResults.PARSER, listener)
        return executeRequest(request)
    }
}
