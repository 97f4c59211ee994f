package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tastings.hedonic.rating.HedonicRating
import com.norvonix.draughtlabpro.models.tastings.hedonic.results.HedonicResults

/**
 * Results, rating lookup and rating save all take non-null ids or ratings.
 */
interface HedonicTastingsRemote {
    fun getResults(tastingId: String, listener: ServiceResult<HedonicResults>): ServiceToken

    fun getRating(
        tastingId: String,
        listener: ServiceResult<HedonicRating>
    ): ServiceToken

    fun saveRating(
        hedonicRating: HedonicRating,
        listener: ServiceResult<HedonicRating>
    ): ServiceToken
}
