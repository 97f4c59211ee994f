/*
 * Wraps a training-tastings remote server pointed at the API and uses only listener callbacks,
 * with no LiveData. Get calls pass the caller's listener straight through. Both save calls put
 * their own ServiceResult in between, which clears the dirty flag on a non-null returned object
 * before forwarding it. Errors are passed on unchanged.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context
import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRating
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTest
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.Target
import com.norvonix.draughtlabpro.services.remote.server.TrainingTastingsRemoteServer

class TrainingTastingsService(context: Context) {

    private val remote: TrainingTastingsRemoteServer = TrainingTastingsRemoteServer(context, Target.API)

    fun getTasting(tastingId: String, listener: ServiceResult<TrainingTest?>): ServiceToken? {
        return remote.getTasting(tastingId, listener)
    }

    /**
     * The wrapper runs before the caller's listener, so the listener always sees the saved test
     * already marked clean.
     */
    fun saveTasting(trainingTest: TrainingTest, listener: ServiceResult<TrainingTest?>): ServiceToken? {
        return remote.saveTasting(trainingTest, object: ServiceResult<TrainingTest?> {
            override fun onOk(result: TrainingTest?) {
                // A null result is still forwarded, only without clearing the flag.
                if (result != null) result.clearIsDirty()
                listener.onOk(result)
            }

            // Errors skip any processing and go straight to the caller.
            override fun onError(error: Exception) {
                listener.onError(error)
            }
        })
    }

    fun getRating(tastingId: String, listener: ServiceResult<TrainingRating?>): ServiceToken? {
        return remote.getRating(tastingId, listener)
    }

    /**
     * Same clear-then-forward wrapping as saveTasting, applied to a rating.
     */
    fun saveRating(trainingRating: TrainingRating, listener: ServiceResult<TrainingRating?>): ServiceToken? {
        return remote.saveRating(trainingRating, object: ServiceResult<TrainingRating?> {
            override fun onOk(result: TrainingRating?) {
                if (result != null) result.clearIsDirty()
                listener.onOk(result)
            }

            override fun onError(error: Exception) {
                listener.onError(error)
            }
        })
    }

    fun getResults(tastingId: String, listener: ServiceResult<TrainingResults?>): ServiceToken? {
        return remote.getResults(tastingId, listener)
    }

}
