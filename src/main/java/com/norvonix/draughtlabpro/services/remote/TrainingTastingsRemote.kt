/*
 * Contract for reading and saving one training tasting, its rating and its results, keyed by
 * tasting id. Each call returns a ServiceToken for cancellation and reports through its listener.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRating
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTest

interface TrainingTastingsRemote {
    fun getTasting(tastingId: String, listener: ServiceResult<TrainingTest> ): ServiceToken
    fun getResults(tastingId: String, listener: ServiceResult<TrainingResults> ): ServiceToken
    fun getRating(tastingId: String, listener: ServiceResult<TrainingRating> ): ServiceToken
    /**
     * The listener receives the saved TrainingTest returned by the remote, not the argument passed
     * in.
     */
    fun saveTasting(trainingTest: TrainingTest, listener: ServiceResult<TrainingTest> ): ServiceToken
    /**
     * The listener likewise receives the saved rating as returned.
     */
    fun saveRating(trainingRating: TrainingRating, listener: ServiceResult<TrainingRating> ): ServiceToken
}
