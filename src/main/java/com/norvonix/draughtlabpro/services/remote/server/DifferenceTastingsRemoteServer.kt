/*
 * Sends difference-tasting calls to the remote service. Each method builds a URL under the literal
 * differencetastings path from baseUrlBuilder and passes an authenticated GET or PUT request, with
 * a JSON parser and the caller's listener, to executeRequest. Unlike the other tasting servers
 * here, the constructor takes no target and always uses Target.API. Slot claims and rating saves
 * address a slot by its code. Rating reads and results address only the tasting, and status
 * updates address the tasting and a taster.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context
import android.util.Log

import com.norvonix.draughtlabpro.models.tastings.difference.rating.DifferenceRating
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResults
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlot
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.remote.DifferenceTastingsRemote
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.json.JsonDifferenceRatingParser
import com.norvonix.draughtlabpro.services.remote.json.JsonDifferenceResults
import com.norvonix.draughtlabpro.services.remote.json.JsonDifferenceSlotParser

import org.json.JSONException
import org.json.JSONObject

class DifferenceTastingsRemoteServer(context: Context) : BaseRemote(context, Target.API),
    DifferenceTastingsRemote {
    /**
     * PUT on differencetastings/{tastingId}/slots/{slotCode}/claim with a null body, so the path
     * alone names the slot. The reply is parsed into a DifferenceSlot by a new
     * JsonDifferenceSlotParser.
     */
    override fun claimSlot(
        tastingId: String,
        slotCode: String,
        listener: ServiceResult<DifferenceSlot>
    ) =
        executeRequest(
            createAuthenticatedPutRequest(
                baseUrlBuilder
                    .appendPath("differencetastings")
                    .appendPath(tastingId)
                    .appendPath("slots")
                    .appendPath(slotCode)
                    .appendPath("claim")
                    .build()!!,
                null,
                JsonDifferenceSlotParser(),
                listener
            )
        )

    /**
     * GET on differencetastings/{tastingId}/rating; unlike saveRating, no slot appears in the
     * path.
     */
    override fun getRating(
        tastingId: String,
        listener: ServiceResult<DifferenceRating>
    ) =
        executeRequest(
            createAuthenticatedGetRequest(
                baseUrlBuilder
                    .appendPath("differencetastings")
                    .appendPath(tastingId)
                    .appendPath("rating")
                    .build()!!,
                JsonDifferenceRatingParser(),
                listener
            )
        )

    /**
     * Takes both path ids from the rating itself, so the rating must carry its tasting and slot;
     * for tasting t1 and slot code A, the URL ends in differencetastings/t1/slots/A/rating. The
     * body comes from encodeDifferenceRatingRequest, and the reply is parsed back into a
     * DifferenceRating.
     */
    override fun saveRating(
        differenceRating: DifferenceRating,
        listener: ServiceResult<DifferenceRating>
    ) =
        executeRequest(
            createAuthenticatedPutRequest(
                baseUrlBuilder
                    .appendPath("differencetastings")
                    .appendPath(differenceRating.tastingId)
                    .appendPath("slots")
                    .appendPath(differenceRating.slot.code)
                    .appendPath("rating")
                    .build()!!,
                JsonDifferenceRatingParser.encodeDifferenceRatingRequest(differenceRating),
                JsonDifferenceRatingParser(),
                listener
            )
        )

    /**
     * GET on differencetastings/{tastingId}/results, parsed by the shared
     * JsonDifferenceResults.PARSER, which setIndividualStatus also uses.
     */
    override fun getResults(
        tastingId: String,
        listener: ServiceResult<DifferenceResults>
    ) =
        executeRequest(
            createAuthenticatedGetRequest(
                baseUrlBuilder
                    .appendPath("differencetastings")
                    .appendPath(tastingId)
                    .appendPath("results")
                    .build()!!,
                JsonDifferenceResults.PARSER,
                listener
            )
        )

    /**
     * PUT on differencetastings/{tastingId}/{tasterId}/status with body {"excluded": excluded};
     * the reply is parsed as DifferenceResults. It has no override, so it is reachable only
     * through this class type, and its ServiceToken return type is written out where the other
     * methods infer it.
     */
    fun setIndividualStatus(
        tastingId: String,
        tasterId: String,
        excluded: Boolean,
        listener: ServiceResult<DifferenceResults>
    ): ServiceToken = executeRequest(
        createAuthenticatedPutRequest(
            baseUrlBuilder
                .appendPath("differencetastings")
                .appendPath(tastingId)
                .appendPath(tasterId)
                .appendPath("status")
                .build()!!,
            encodeSetStatusRequest(excluded),
            JsonDifferenceResults.PARSER,
            listener
        )
    )

    /**
     * On success the object holds the single key excluded. On JSONException the error is logged at
     * Log.ERROR under TAG through AnalyticsService and null is returned, which setIndividualStatus
     * passes on as the request body.
     */
    private fun encodeSetStatusRequest(exclude: Boolean): JSONObject? {
        return try {
            JSONObject()
                .put("excluded", exclude)
        } catch (error: JSONException) {
            AnalyticsService.log(
                Log.ERROR,
                TAG,
                "Error encoding set status request",
                error
            )
            null
        }
    }

    /**
     * TAG is read only by encodeSetStatusRequest's error log.
     */
    companion object {
        private const val TAG = "DifferenceTastingsRemoteServer"
    }
}
