/*
 * Declares remote calls for line-score tastings: results, toggling one taster's exclusion, reading
 * a rating and saving a rating. Every call except the save is keyed by tasting id, and each call
 * returns a ServiceToken.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRating
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResults

interface LineScoreTastingsRemote {
    fun getResults(tastingId: String, listener: ServiceResult<LineScoreResults>): ServiceToken

    /**
     * An exclusion change answers with LineScoreResults rather than a bare status.
     */
    fun setIndividualStatus(
        tastingId: String,
        tasterId: String,
        excluded: Boolean,
        listener: ServiceResult<LineScoreResults>
    ): ServiceToken

    fun getRating(tastingId: String, listener: ServiceResult<LineScoreRating>): ServiceToken

    /**
     * The saved rating comes back through the listener.
     */
    fun saveRating(
        rating: LineScoreRating,
        listener: ServiceResult<LineScoreRating>
    ): ServiceToken
}
