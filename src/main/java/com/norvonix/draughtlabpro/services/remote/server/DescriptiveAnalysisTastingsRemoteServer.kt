/*
 * Sends descriptive-analysis tasting calls to the remote service. Each public method builds a URL
 * under the descriptiveanalysistastings path from baseUrlBuilder and wraps it in an authenticated
 * GET or PUT request, together with a JSON parser and the caller's listener. It hands that request
 * to executeRequest and returns whatever executeRequest returns. Results reach the caller only
 * through the ServiceResult listener, typed as a rating or as results. The status update gets its
 * one-field body from encodeSetStatusRequest, which turns an encoding failure into a logged null
 * body.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context
import android.util.Log

import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.DescriptiveAnalysisRating
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.remote.DescriptiveAnalysisTastingsRemote
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.json.JsonDescriptiveAnalysisRatingParser
import com.norvonix.draughtlabpro.services.remote.json.JsonDescriptiveAnalysisResults

import org.json.JSONException
import org.json.JSONObject

/**
 * Passes the caller's context and target straight to BaseRemote; the class keeps no state of its
 * own apart from its companion constants.
 */
class DescriptiveAnalysisTastingsRemoteServer(
    context: Context,
    target: Target
) :
    BaseRemote(context, target), DescriptiveAnalysisTastingsRemote {

    /**
     * Reads the rating for one tasting with a GET on
     * descriptiveanalysistastings/{tastingId}/rating. The !! after build() throws
     * NullPointerException if the builder yields null, and in that case executeRequest is never
     * reached.
     */
    override fun getRating(
        tastingId: String,
        listener: ServiceResult<DescriptiveAnalysisRating>
    ) =
        executeRequest(
            createAuthenticatedGetRequest(
                baseUrlBuilder
                    .appendPath(DESCRIPTIVEANALYSISTASTINGS_PATH)
                    .appendPath(tastingId)
                    .appendPath("rating")
                    .build()!!,
                JsonDescriptiveAnalysisRatingParser(),
                listener
            )
        )

    /**
     * Saves a rating with a PUT on descriptiveanalysistastings/rating; unlike getRating, the path
     * carries no tasting id. The rating travels in the body from
     * encodeDescriptiveAnalysisRatingRequest, and the reply is parsed back into a
     * DescriptiveAnalysisRating by a new parser.
     */
    override fun saveRating(
        descriptiveAnalysisRating: DescriptiveAnalysisRating,
        listener: ServiceResult<DescriptiveAnalysisRating>
    ) =
        executeRequest(
            createAuthenticatedPutRequest(
                baseUrlBuilder
                    .appendPath(DESCRIPTIVEANALYSISTASTINGS_PATH)
                    .appendPath("rating")
                    .build()!!,
                JsonDescriptiveAnalysisRatingParser.encodeDescriptiveAnalysisRatingRequest(
                    descriptiveAnalysisRating
                ),
                JsonDescriptiveAnalysisRatingParser(),
                listener
            )
        )

    /**
     * GET on descriptiveanalysistastings/{tastingId}/results, parsed by the shared
     * JsonDescriptiveAnalysisResults.PARSER. It is declared without override, so code holding only
     * the DescriptiveAnalysisTastingsRemote type cannot call it.
     */
    fun getResults(
        tastingId: String,
        listener: ServiceResult<DescriptiveAnalysisResults>
    ) =
        executeRequest(
            createAuthenticatedGetRequest(
                baseUrlBuilder
                    .appendPath(DESCRIPTIVEANALYSISTASTINGS_PATH)
                    .appendPath(tastingId)
                    .appendPath("results")
                    .build()!!,
                JsonDescriptiveAnalysisResults.PARSER,
                listener
            )
        )

    /**
     * PUT on descriptiveanalysistastings/{tastingId}/{tasterId}/status; for example, excluded =
     * true sends {"excluded":true}. The reply is parsed as DescriptiveAnalysisResults, so the
     * listener receives results rather than a bare status.
     */
    override fun setIndividualStatus(
        tastingId: String,
        tasterId: String,
        excluded: Boolean,
        listener: ServiceResult<DescriptiveAnalysisResults>
    ) =
        executeRequest(
            createAuthenticatedPutRequest(
                baseUrlBuilder
                    .appendPath(DESCRIPTIVEANALYSISTASTINGS_PATH)
                    .appendPath(tastingId)
                    .appendPath(tasterId)
                    .appendPath("status")
                    .build()!!,
                encodeSetStatusRequest(excluded),
                JsonDescriptiveAnalysisResults.PARSER,
                listener
            )
        )

    /**
     * If put throws JSONException, the error is logged at Log.ERROR under TAG through
     * AnalyticsService and null is returned. setIndividualStatus then passes that null on as the
     * request body instead of an exception escaping here.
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
     * DESCRIPTIVEANALYSISTASTINGS_PATH is public and readable outside the class; TAG labels only
     * the encodeSetStatusRequest error log.
     */
    companion object {
        const val DESCRIPTIVEANALYSISTASTINGS_PATH = "descriptiveanalysistastings"
        private const val TAG = "DescriptiveAnalysisTastingsRemoteServer"
    }
}
