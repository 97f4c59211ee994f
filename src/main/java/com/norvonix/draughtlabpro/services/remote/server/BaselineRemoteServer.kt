/*
 * Sends authenticated calls for a brand's written and scaled baselines. Each method builds a path
 * under "brands/<brandId>" from baseUrlBuilder, picks a JSON parser or a Unit-only parser, and
 * hands the request to executeRequest, which returns the ServiceToken. Get methods use GET and
 * save methods PUT the encoded baseline to the same path, while delete methods add the baseline's
 * own id to that path. Results reach the caller only through the listener, and the class keeps no
 * state beyond what BaseRemote provides.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context
import com.norvonix.draughtlabpro.models.brand.Baseline
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline
import com.norvonix.draughtlabpro.services.remote.BaselineRemote
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.json.JsonBaseline
import com.norvonix.draughtlabpro.services.remote.json.JsonParser
import com.norvonix.draughtlabpro.services.remote.json.JsonScaledBaseline

/**
 * The Target given here goes to BaseRemote unchanged, whereas DashboardRemoteServer and
 * DescribeTastingsRemoteServer always pass Target.API.
 */
class BaselineRemoteServer(context: Context, target: Target) : BaseRemote(context, target), BaselineRemote {
    /**
     * GETs the single written baseline of a brand; for brandId "b1" the path under the base URL is
     * brands/b1/writtenbaseline, and JsonBaseline.PARSER turns the reply into the Baseline given
     * to the listener.
     */
    override fun findWrittenBaseline(brandId: String, listener: ServiceResult<in Baseline>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands")
            .appendPath(brandId)
            .appendPath("writtenbaseline")
            .build()
        val request = createAuthenticatedGetRequest(uri, JsonBaseline.PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }

    /**
     * The path is built from baseline.brandId rather than baseline.id, so a save addresses the
     * brand's one written baseline and the baseline itself travels only in the body.
     */
    override fun saveWrittenBaseline(baseline: Baseline,
                                     listener: ServiceResult<in Baseline>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands")
            .appendPath(baseline.brandId)
            .appendPath("writtenbaseline")
            .build()
        val encodedBaseline = JsonBaseline.encodeBaseline(baseline)
        // The reply is parsed with the same parser as a fetch, so the listener receives the
        // baseline as the server returns it after the PUT.
        val request = createAuthenticatedPutRequest(uri, encodedBaseline, JsonBaseline.PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }

    /**
     * Unlike get and save, the path ends with the baseline's id, for example
     * brands/b1/writtenbaseline/<baseline.id>.
     */
    override fun deleteWrittenBaseline(baseline: Baseline,
                                       listener: ServiceResult<in Unit>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands")
            .appendPath(baseline.brandId)
            .appendPath("writtenbaseline")
            .appendPath(baseline.id)
            .build()
        // No body is given and the parser only yields Unit because the listener takes Unit, so
        // nothing is read from the response.
        val request = createAuthenticatedDeleteRequest(uri, null, JsonParser { }, listener)

        // Fire off request
        return executeRequest(request)
    }

    /**
     * Same shape as findWrittenBaseline but under "scaledbaseline", parsed by
     * JsonScaledBaseline.PARSER into a ScaledBaseline.
     */
    override fun findScaledBaseline(brandId: String, listener: ServiceResult<in ScaledBaseline>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands")
            .appendPath(brandId)
            .appendPath("scaledbaseline")
            .build()
        val request = createAuthenticatedGetRequest(uri, JsonScaledBaseline.PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }

    /**
     * The scaled model exposes mBrandId, which fills the brand segment just as brandId does for
     * written baselines.
     */
    override fun saveScaledBaseline(baseline: ScaledBaseline, listener: ServiceResult<in ScaledBaseline>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands")
            .appendPath(baseline.mBrandId)
            .appendPath("scaledbaseline")
            .build()
        val encodedBody = JsonScaledBaseline.encodeBaseline(baseline)
        val request = createAuthenticatedPutRequest(uri, encodedBody, JsonScaledBaseline.PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }

    /**
     * Deletes by adding mId after "scaledbaseline"; the listener takes Unit, so the Unit parser
     * below reads nothing from the reply.
     */
    override fun deleteScaledBaseline(baseline: ScaledBaseline, listener: ServiceResult<in Unit>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands")
            .appendPath(baseline.mBrandId)
            .appendPath("scaledbaseline")
            .appendPath(baseline.mId)
            .build()
        val request = createAuthenticatedDeleteRequest(uri, null, JsonParser { }, listener)

        // Fire off request
        return executeRequest(request)
    }
}
