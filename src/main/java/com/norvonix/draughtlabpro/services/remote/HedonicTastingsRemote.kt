package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tastings.hedonic.rating.HedonicRating
import com.norvonix.draughtlabpro.models.tastings.hedonic.results.HedonicResults

/**
 * Results, rating lookup and rating save all take nullable ids or ratings.
 */
interface HedonicTastingsRemote {
    fun getResults(tastingId: String?, listener: ServiceResult<in HedonicResults?>): ServiceToken

    fun getRating(
        tastingId: String?,
        listener: ServiceResult<in HedonicRating?>
    ): ServiceToken

    fun saveRating(
        hedonicRating: HedonicRating?,
        listener: ServiceResult<in HedonicRating?>
    ): ServiceToken
}
