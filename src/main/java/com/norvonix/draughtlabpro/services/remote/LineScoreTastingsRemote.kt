package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRating
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResults

interface LineScoreTastingsRemote {
    fun getResults(tastingId: String?, listener: ServiceResult<in LineScoreResults?>): ServiceToken

    /**
     * excluded toggles one taster, and the listener receives the tasting's results.
     */
    fun setIndividualStatus(
        tastingId: String?,
        tasterId: String?,
        excluded: Boolean,
        listener: ServiceResult<in LineScoreResults?>
    ): ServiceToken

    fun getRating(tastingId: String?, listener: ServiceResult<in LineScoreRating?>): ServiceToken

    /**
     * The saved rating comes back through the listener and may be null.
     */
    fun saveRating(
        rating: LineScoreRating?,
        listener: ServiceResult<in LineScoreRating?>
    ): ServiceToken
}
