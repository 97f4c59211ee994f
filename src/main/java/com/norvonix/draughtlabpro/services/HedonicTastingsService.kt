/*
 * Wraps the hedonic tasting remote calls so that callers get LiveData of Resource instead of a
 * listener. Each method creates a MutableLiveData and builds a listener from it with
 * ServiceResult.toLiveData. It then starts the remote request and puts the token that request
 * returns into an initial loading or saving Resource before returning the LiveData. Ratings coming
 * back are passed through a lambda that clears their isDirty flag.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.models.tastings.hedonic.rating.HedonicRating
import com.norvonix.draughtlabpro.models.tastings.hedonic.results.HedonicResults
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.server.HedonicTastingsRemoteServer
import com.norvonix.draughtlabpro.services.remote.server.Target

class HedonicTastingsService(context: Context) {

    // Private properties
    private val remote = HedonicTastingsRemoteServer(context, Target.API)

    // Service functions
    fun getRating(tastingId: String): LiveData<Resource<HedonicRating>> {
        val liveData = MutableLiveData<Resource<HedonicRating>>()
        // Setting value must happen on the main thread, so getRating is meant to be called there.
        liveData.value = Resource.loading(
            remote.getRating(tastingId, ServiceResult.toLiveData(liveData, {
                // The result is nullable: a present rating has its dirty flag cleared, and a null
                // one is left alone.
                it?.isDirty = false
            }))
        )
        return liveData
    }

    fun saveRating(hedonicRating: HedonicRating): LiveData<Resource<HedonicRating>> {
        val liveData = MutableLiveData<Resource<HedonicRating>>()
        // postValue may be called off the main thread, unlike value in the other two methods; it
        // queues the saving Resource for later delivery.
        liveData.postValue(
            Resource.saving(
                remote.saveRating(
                    hedonicRating, ServiceResult.toLiveData(liveData, {
                        it?.isDirty = false
                    })
                )
            )
        )
        return liveData
    }

    fun getResults(tastingId: String): LiveData<Resource<HedonicResults>> {
        val liveData = MutableLiveData<Resource<HedonicResults>>()
        liveData.value = Resource.loading(
            remote.getResults(
                tastingId,
                ServiceResult.toLiveData(liveData)
            )
        )
        return liveData
    }
}
