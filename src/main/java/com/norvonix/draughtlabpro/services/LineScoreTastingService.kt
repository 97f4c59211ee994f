/*
 * Exposes line-score tasting requests as LiveData of Resource. Each method creates a
 * MutableLiveData and passes a listener built from it with ServiceResult.toLiveData to the remote
 * server. It then wraps the returned token in an initial loading or saving Resource, which
 * observers see first. Ratings fetched or saved have setDirty(false) applied on the way in.
 * Results, including those returned after changing a taster's status, pass through without a
 * callback.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRating
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResults
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.server.LineScoreTastingsRemoteServer
import com.norvonix.draughtlabpro.services.remote.server.Target

class LineScoreTastingService(context: Context) {

    // Private properties
    private val remote = LineScoreTastingsRemoteServer(context, Target.API)

    // Service functions
    fun getRating(tastingId: String): LiveData<Resource<LineScoreRating>> {
        val liveData = MutableLiveData<Resource<LineScoreRating>>()
        // Assigning value requires the main thread, so this is meant to be called from there.
        liveData.value = Resource.loading(
            remote.getRating(tastingId, ServiceResult.toLiveData(liveData, {
                // The safe call skips a null rating; a present one is marked not dirty.
                it?.setDirty(false)
            }))
        )
        return liveData
    }

    fun saveRating(rating: LineScoreRating): LiveData<Resource<LineScoreRating>> {
        val liveData = MutableLiveData<Resource<LineScoreRating>>()
        // postValue can be called from any thread and defers delivery of the saving Resource to
        // the main thread.
        liveData.postValue(
            Resource.saving(
                remote.saveRating(
                    rating, ServiceResult.toLiveData(liveData, {
                        it?.setDirty(false)
                    })
                )
            )
        )
        return liveData
    }

    fun getResults(tastingId: String): LiveData<Resource<LineScoreResults>> {
        val liveData = MutableLiveData<Resource<LineScoreResults>>()
        liveData.value = Resource.loading(
            remote.getResults(
                tastingId,
                ServiceResult.toLiveData(liveData)
            )
        )
        return liveData
    }

    /**
     * The reply is typed as LineScoreResults, so observers receive results after the exclusion
     * change, handled just like getResults.
     */
    fun setIndividualStatus(
        tastingId: String, tasterId: String, excluded: Boolean
    ): LiveData<Resource<LineScoreResults>> {
        val liveData = MutableLiveData<Resource<LineScoreResults>>()
        liveData.value = Resource.loading(
            remote.setIndividualStatus(
                tastingId, tasterId, excluded,
                ServiceResult.toLiveData(liveData)
            )
        )
        return liveData
    }
}
