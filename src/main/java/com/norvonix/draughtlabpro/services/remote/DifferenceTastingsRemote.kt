/*
 * Declares remote calls for difference tastings: results and rating by tasting id, saving a
 * rating, and claiming a slot. All listeners are invariant, and each call returns a ServiceToken.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tastings.difference.rating.DifferenceRating
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResults
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlot

interface DifferenceTastingsRemote {

    fun getResults(tastingId: String, listener: ServiceResult<DifferenceResults>): ServiceToken

    fun getRating(
        tastingId: String,
        listener: ServiceResult<DifferenceRating>
    ): ServiceToken

    fun saveRating(
        differenceRating: DifferenceRating,
        listener: ServiceResult<DifferenceRating>
    ): ServiceToken

    /**
     * A slot is claimed by tasting id plus a slot code, and the claimed DifferenceSlot comes back
     * through the listener.
     */
    fun claimSlot(
        tastingId: String,
        slotCode: String,
        listener: ServiceResult<DifferenceSlot>
    ): ServiceToken
}
