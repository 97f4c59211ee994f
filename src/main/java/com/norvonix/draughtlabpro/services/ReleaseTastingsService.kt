/*
 * Wraps a release-tastings remote server pointed at the API and exposes rating and result calls in
 * two styles. The LiveData-style methods create a MutableLiveData, put a loading or saving
 * Resource into it that holds the token returned by the remote call, and give the remote a
 * callback built from that same LiveData by ServiceResult.toLiveData. The listener-style methods
 * hand the caller's ServiceResult straight to the remote and return its token. Only the two rating
 * methods pass an extra hook, which sets isDirty to false on a non-null returned rating.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.models.tastings.release.rating.ReleaseRating
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.ReleaseTastingsRemoteServer
import com.norvonix.draughtlabpro.services.remote.server.Target

class ReleaseTastingsService(context: Context) {

    private val remote: ReleaseTastingsRemoteServer = ReleaseTastingsRemoteServer(context, Target.API)

    /**
     * The remote call runs before the loading state is stored, so the Resource can carry its
     * token; setting value directly means this must be called on the main thread.
     */
    fun getRating(tastingId: String) : LiveData<Resource<ReleaseRating>> {
        val result = MutableLiveData<Resource<ReleaseRating>>()
        result.value = Resource.loading(remote.getRating(tastingId, ServiceResult.toLiveData(result, { it?.isDirty = false })))
        return result
    }

    fun saveRating(releaseRating: ReleaseRating) : LiveData<Resource<ReleaseRating>> {
        val result = MutableLiveData<Resource<ReleaseRating>>()
        // postValue queues the saving state for the main thread instead of setting it at once, so
        // this can be called off the main thread.
        result.postValue(Resource.saving(remote.saveRating(releaseRating, ServiceResult.toLiveData(result, { it?.isDirty = false }))))
        return result
    }

    /**
     * Gives no LiveData and no isDirty reset: the caller's listener gets the raw results.
     */
    fun getResults(tastingId: String, listener: ServiceResult<ReleaseResults?>) : ServiceToken {
        return remote.getResults(tastingId, listener)
    }

    /**
     * Reports a saving state while the exclude flag is sent, with no post-processing hook on the
     * returned results.
     */
    fun setStatus(tastingId: String, exclude: Boolean) : LiveData<Resource<ReleaseResults>> {
        val result = MutableLiveData<Resource<ReleaseResults>>()
        result.value = Resource.saving(remote.setStatus(tastingId, exclude, ServiceResult.toLiveData(result)))
        return result
    }

    /**
     * Same as setStatus but for one taster, delivered through the caller's listener instead of
     * LiveData.
     */
    fun setIndividualStatus(tastingId: String, tasterId: String, exclude: Boolean, listener: ServiceResult<ReleaseResults?>) : ServiceToken {
        return remote.setIndividualStatus(tastingId, tasterId, exclude, listener)
    }
}
