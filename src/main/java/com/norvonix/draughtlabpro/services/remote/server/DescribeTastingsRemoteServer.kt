/*
 * Calls the "descriptiontastings" endpoints to read and save a tasting's rating, read its results,
 * request written text built from results, and exclude or include a single taster. Each method
 * builds a URI, encodes a JSON body where the call needs one, selects a parser and passes the
 * request to executeRequest. The results and written parsers are created anew for each call,
 * whereas the rating uses the shared JsonDescribeRating.PARSER. setIndividualStatus replies with
 * updated DescribeResults, so a caller can refresh its results from that reply.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context
import android.util.Log
import com.norvonix.draughtlabpro.models.tastings.describe.rating.DescribeRating
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults
import com.norvonix.draughtlabpro.models.tastings.describe.written.DescribeWritten
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.remote.DescribeTastingsRemote
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.json.JsonDescribeRating
import com.norvonix.draughtlabpro.services.remote.json.JsonDescribeResultsParser
import com.norvonix.draughtlabpro.services.remote.json.JsonDescribeWrittenParser
import org.json.JSONException
import org.json.JSONObject

class DescribeTastingsRemoteServer(context: Context) : BaseRemote(context, Target.API), DescribeTastingsRemote {
    companion object {
        /**
         * Used only by the error log in encodeSetStatusRequest.
         */
        private const val TAG = "DescribeTastingsRemoteServer"
    }

    override fun getRating(tastingId: String, listener: ServiceResult<in DescribeRating>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("descriptiontastings")
            .appendPath(tastingId)
            .appendPath("rating")
            .build()
        val request = createAuthenticatedGetRequest(uri, JsonDescribeRating.PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }

    /**
     * The path carries no tasting id, so the rating being saved is identified only by what
     * encodeDescribeRatingRequest puts in the body.
     */
    override fun saveRating(describeRating: DescribeRating, listener: ServiceResult<in DescribeRating>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("descriptiontastings")
            .appendPath("rating")
            .build()
        val encodedRequest = JsonDescribeRating.encodeDescribeRatingRequest(describeRating)
        val request = createAuthenticatedPutRequest(uri, encodedRequest, JsonDescribeRating.PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }

    override fun getResults(tastingId: String, listener: ServiceResult<in DescribeResults>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("descriptiontastings")
            .appendPath(tastingId)
            .appendPath("results")
            .build()
        // Results come back through a fresh JsonDescribeResultsParser instance rather than a
        // shared constant.
        val request = createAuthenticatedGetRequest(uri, JsonDescribeResultsParser(), listener)

        // Fire off request
        return executeRequest(request)
    }

    /**
     * Although this reads data, it is a POST because the DescribeResults is sent as the body; the
     * reply is parsed into DescribeWritten.
     */
    override fun getWritten(describeResults: DescribeResults, listener: ServiceResult<in DescribeWritten>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("descriptiontastings")
            .appendPath("written")
            .build()
        val encodedRequest = JsonDescribeRating.encodeGetWrittenRequest(describeResults)
        val request = createAuthenticatedPostRequest(uri, encodedRequest, JsonDescribeWrittenParser(), listener)

        // Fire off request
        return executeRequest(request)
    }

    /**
     * The path puts the taster after the tasting, for example descriptiontastings/t1/u7/status,
     * and the body states whether that taster is excluded.
     */
    override fun setIndividualStatus(tastingId: String, tasterId: String, exclude: Boolean, listener: ServiceResult<in DescribeResults>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("descriptiontastings")
            .appendPath(tastingId)
            .appendPath(tasterId)
            .appendPath("status")
            .build()
        val encodedRequest = encodeSetStatusRequest(exclude)
        val request = createAuthenticatedPutRequest(uri, encodedRequest, JsonDescribeResultsParser(), listener)

        // Fire off request
        return executeRequest(request)
    }

    /**
     * Builds {"excluded": exclude}, so true gives {"excluded":true}; on a JSONException it logs
     * and returns null, which setIndividualStatus passes on unchanged as the body.
     */
    private fun encodeSetStatusRequest(exclude: Boolean): JSONObject? {
        return try {
            val objRequest = JSONObject()
            objRequest.put("excluded", exclude)
            objRequest
        } catch (ex: JSONException) {
            AnalyticsService.log(Log.ERROR, TAG, "Error encoding set status request", ex)
            null
        }
    }
}
