/*
 * Wraps the difference-tasting remote server so callers can claim a slot, load and save a rating,
 * fetch results and set a taster's exclusion. The slot and rating methods hand back the remote
 * ServiceToken and report through a listener. The results methods instead return LiveData that is
 * first set to loading, wrapping the value the remote call returns, and is then filled through
 * ServiceResult.toLiveData.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvonix.draughtlabpro.models.tastings.difference.rating.DifferenceRating
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResults
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlot
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.DifferenceTastingsRemoteServer

class DifferenceTastingsService(context: Context)
    : ResultsService<DifferenceResults> {

    /**
     * One remote server built from the given context; every method here delegates to it.
     */
    private val remote = DifferenceTastingsRemoteServer(context)

    fun claimSlot(
        tastingId: String,
        slotCode: String,
        listener: ServiceResult<in DifferenceSlot>
    ): ServiceToken {
        return remote.claimSlot(tastingId, slotCode, listener)
    }

    fun getRating(
        tastingId: String,
        listener: ServiceResult<in DifferenceRating>
    ): ServiceToken {
        return remote.getRating(tastingId, listener)
    }

    fun saveRating(
        differenceRating: DifferenceRating,
        listener: ServiceResult<in DifferenceRating>
    ): ServiceToken {
        // Wraps the caller's listener so that a saved rating has its dirty flag cleared before the
        // caller receives it; errors pass through unchanged.
        return remote.saveRating(differenceRating, object :
            ServiceResult<DifferenceRating> {
            override fun onOk(result: DifferenceRating) {
                result?.clearIsDirty()
                listener.onOk(result)
            }

            override fun onError(error: Exception) {
                listener.onError(error)
            }

        })
    }

    override fun getResults(
        tastingId: String
    ): LiveData<Resource<DifferenceResults>> {
        val results = MutableLiveData<Resource<DifferenceResults>>()
        // Starts the remote request and stores a loading Resource; the listener from toLiveData
        // later writes the outcome into this same LiveData.
        results.value = Resource.loading(remote.getResults(
            tastingId,
            ServiceResult.toLiveData(results)
        ))

        return results
    }

    fun setIndividualStatus(
        tastingId: String,
        tasterId: String,
        excluded: Boolean
    ): LiveData<Resource<DifferenceResults>> {

        val results = MutableLiveData<Resource<DifferenceResults>>()
        // Follows the same loading-then-outcome LiveData pattern as getResults, passing the
        // excluded flag for this taster.
        results.value = Resource.loading(remote.setIndividualStatus(
            tastingId,
            tasterId,
            excluded,
            ServiceResult.toLiveData(results)
        ))

        return results
    }

}
