/*
 * Builds authenticated requests for release tastings and the release report. The report call adds
 * optional UTC instants, a time-zone id and repeated brand parameters to reports/release. The
 * tasting calls use releasetastings routes: GET for a rating and for results, and PUT to save a
 * rating or to set exclusion status. Status can be set for a whole tasting or for one taster, and
 * both status setters share encodeSetStatusRequest and parse their replies as ReleaseResults.
 * Every method returns the token from executeRequest and reports data or errors through the
 * listener.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context
import android.net.Uri
import android.util.Log

import com.norvonix.draughtlabpro.models.reports.release.ReleaseReport
import com.norvonix.draughtlabpro.models.tastings.release.rating.ReleaseRating
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.remote.ReleaseTastingsRemote
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.json.JsonReleaseRatingParser
import com.norvonix.draughtlabpro.services.remote.json.JsonReleaseReport
import com.norvonix.draughtlabpro.services.remote.json.JsonReleaseResultsParser
import com.norvonix.draughtlabpro.services.remote.server.net.AuthenticatedJsonRequest

import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

import java.util.TimeZone

class ReleaseTastingsRemoteServer(context: Context, target: Target) : BaseRemote(context, target), ReleaseTastingsRemote {

    override fun getReleaseReport(start: Instant?, end: Instant?, brandIds: List<String>?,
                                  timezone: TimeZone?, listener: ServiceResult<ReleaseReport>): ServiceToken {
        // Each null argument simply leaves its parameter out, so a call with every optional
        // argument null requests reports/release with no query string.
        val builder: Uri.Builder = baseUrlBuilder.appendPath("reports").appendPath("release")

        if (start != null) {
            // ISO_INSTANT renders the instant in UTC with a trailing Z, whatever time zone the
            // caller passes separately.
            builder.appendQueryParameter("start",
                    DateTimeFormatter.ISO_INSTANT.format(start))
        }

        if (end != null) {
            builder.appendQueryParameter("end",
                    DateTimeFormatter.ISO_INSTANT.format(end))
        }

        if (timezone != null) {
            // The zone is sent by its id, for example tz=America/Chicago.
            builder.appendQueryParameter("tz", timezone.id)
        }

        // One "brands" parameter per brand id
        brandIds?.forEach { brandId ->
            builder.appendQueryParameter("brands", brandId)
        }

        // Parameters appear in the order they were appended; with only a tz and brands "a" and "b"
        // set, the query ends tz=...&brands=a&brands=b.
        val endpoint: Uri = builder.build()
        val request = createAuthenticatedGetRequest(endpoint, JsonReleaseReport.PARSER, listener)

        return executeRequest(request)
    }

    /**
     * A new JsonReleaseRatingParser is made for each
     * call.
     */
    override fun getRating(tastingId: String, listener: ServiceResult<ReleaseRating>): ServiceToken {
        var request: AuthenticatedJsonRequest
        // The path is releasetastings/{tastingId}/rating.
        val endpoint: Uri = baseUrlBuilder.appendPath("releasetastings").appendPath(tastingId).appendPath("rating").build()
        request = createAuthenticatedGetRequest(endpoint, JsonReleaseRatingParser(), listener)

        return executeRequest(request)
    }

    override fun saveRating(releaseRating: ReleaseRating, listener: ServiceResult<ReleaseRating>): ServiceToken {
        var request: AuthenticatedJsonRequest
        val endpoint: Uri = baseUrlBuilder.appendPath("releasetastings").appendPath("rating").build()
        // The tasting id is not in this path, so the encoded rating body is the only thing that
        // identifies which tasting is saved.
        val data: JSONObject = JsonReleaseRatingParser.encodeReleaseRatingRequest(releaseRating)
        // The reply is parsed back into a ReleaseRating by a new parser.
        request = createAuthenticatedPutRequest(endpoint, data, JsonReleaseRatingParser(), listener)

        return executeRequest(request)
    }

    override fun getResults(tastingId: String, listener: ServiceResult<ReleaseResults>): ServiceToken {
        var request: AuthenticatedJsonRequest
        val endpoint = baseUrlBuilder.appendPath("releasetastings").appendPath(tastingId).appendPath("results").build()
        request = createAuthenticatedGetRequest(endpoint, JsonReleaseResultsParser(), listener)

        return executeRequest(request)
    }

    override fun setStatus(tastingId: String, exclude: Boolean, listener: ServiceResult<ReleaseResults>): ServiceToken {
        var request: AuthenticatedJsonRequest
        // This status applies to the whole tasting: releasetastings/{tastingId}/status.
        val endpoint = baseUrlBuilder.appendPath("releasetastings").appendPath(tastingId).appendPath("status").build()
        // If encodeSetStatusRequest returns null, that null is what gets passed as the request
        // body.
        request = createAuthenticatedPutRequest(endpoint, encodeSetStatusRequest(exclude), JsonReleaseResultsParser(), listener)

        return executeRequest(request)
    }

    override fun setIndividualStatus(tastingId: String, tasterId: String, exclude: Boolean, listener: ServiceResult<ReleaseResults>): ServiceToken {
        var request: AuthenticatedJsonRequest
        // The taster id is an extra path segment, while the body and the reply parser are the same
        // as in setStatus.
        val endpoint = baseUrlBuilder.appendPath("releasetastings").appendPath(tastingId).appendPath(tasterId).appendPath("status").build()
        request = createAuthenticatedPutRequest(endpoint, encodeSetStatusRequest(exclude), JsonReleaseResultsParser(), listener)

        return executeRequest(request)
    }

    companion object {
        /**
         * TAG is used as the log tag when encoding a status request fails.
         */
        private const val TAG: String = "ReleaseTastingsRemoteServer"
    }

    /**
     * Builds {"excluded": true} or {"excluded": false}. If put throws JSONException, the error is
     * logged through AnalyticsService at ERROR level and null is returned instead of the object.
     */
    private fun encodeSetStatusRequest(exclude: Boolean): JSONObject? {
        val data = JSONObject()
        try {
            data.put("excluded", exclude)
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, TAG, "Error encoding set status request", e)
            return null
        }

        return data
    }

}
