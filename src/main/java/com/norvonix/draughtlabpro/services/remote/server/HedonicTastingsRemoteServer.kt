/*
 * Sends hedonic-tasting calls to the remote service. Each method builds a URL under
 * hedonictastings from baseUrlBuilder and wraps it in an authenticated GET or PUT request with a
 * parser from JsonHedonicRating or JsonHedonicResults and the caller's listener. It returns what
 * executeRequest returns.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context

import com.norvonix.draughtlabpro.models.tastings.hedonic.rating.HedonicRating
import com.norvonix.draughtlabpro.models.tastings.hedonic.results.HedonicResults
import com.norvonix.draughtlabpro.services.remote.HedonicTastingsRemote
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.json.JsonHedonicRating
import com.norvonix.draughtlabpro.services.remote.json.JsonHedonicResults

class HedonicTastingsRemoteServer(context: Context, target: Target) :
    BaseRemote(context, target), HedonicTastingsRemote {

    /**
     * GET on hedonictastings/{tastingId}/rating, parsed by JsonHedonicRating.PARSER, the same
     * parser saveRating uses for its reply.
     */
    override fun getRating(
        tastingId: String,
        listener: ServiceResult<HedonicRating>
    ) = executeRequest(
        createAuthenticatedGetRequest(
            baseUrlBuilder
                .appendPath(HEDONICTASTINGS_PATH)
                .appendPath(tastingId)
                .appendPath("rating")
                .build()!!,
            JsonHedonicRating.PARSER,
            listener
        )
    )

    /**
     * PUT on hedonictastings/rating with no tasting id in the path; the rating travels in the body
     * built by encodeHedonicRatingRequest.
     */
    override fun saveRating(
        hedonicRating: HedonicRating,
        listener: ServiceResult<HedonicRating>
    ) = executeRequest(
        createAuthenticatedPutRequest(
            baseUrlBuilder
                .appendPath(HEDONICTASTINGS_PATH).appendPath("rating")
                .build()!!,
            JsonHedonicRating.encodeHedonicRatingRequest(hedonicRating),
            JsonHedonicRating.PARSER,
            listener
        )
    )

    /**
     * GET on hedonictastings/{tastingId}/results; the reply reaches the listener as
     * HedonicResults.
     */
    override fun getResults(
        tastingId: String,
        listener: ServiceResult<HedonicResults>
    ) = executeRequest(
        createAuthenticatedGetRequest(
            baseUrlBuilder
                .appendPath(HEDONICTASTINGS_PATH)
                .appendPath(tastingId)
                .appendPath("results")
                .build()!!,
            JsonHedonicResults.PARSER,
            listener
        )
    )

    /**
     * HEDONICTASTINGS_PATH is public, so this path segment can be read outside the class.
     */
    companion object {
        const val HEDONICTASTINGS_PATH = "hedonictastings"
    }
}
