package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.reports.release.ReleaseReport
import com.norvonix.draughtlabpro.models.tastings.release.rating.ReleaseRating
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults

import java.util.TimeZone

import org.threeten.bp.Instant

interface ReleaseTastingsRemote {
    fun getResults(tastingId: String, listener: ServiceResult<ReleaseResults>): ServiceToken

    /**
     * exclude applies to the whole tasting. setIndividualStatus applies it to one taster.
     */
    fun setStatus(
        tastingId: String,
        exclude: Boolean,
        listener: ServiceResult<ReleaseResults>
    ): ServiceToken

    fun setIndividualStatus(
        tastingId: String,
        tasterId: String,
        exclude: Boolean,
        listener: ServiceResult<ReleaseResults>
    ): ServiceToken

    fun getRating(
        tastingId: String,
        listener: ServiceResult<ReleaseRating>
    ): ServiceToken

    fun saveRating(
        releaseRating: ReleaseRating,
        listener: ServiceResult<ReleaseRating>
    ): ServiceToken

    /**
     * Every filter has a default. The timezone default is read from the device each time the call
     * is made. listener has no default and follows the defaulted parameters, so callers relying on
     * defaults must name it.
     */
    fun getReleaseReport(
        start: Instant? = null,
        end: Instant? = null,
        brandIds: List<String>? = null,
        timezone: TimeZone? = TimeZone.getDefault(),
        listener: ServiceResult<ReleaseReport>
    ): ServiceToken
}
