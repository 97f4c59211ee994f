/*
 * Routes descriptive analysis tasting calls to a remote server aimed at Target.API. Rating calls
 * use listeners, and saveRating wraps the caller's listener to clear the returned rating's dirty
 * flag before passing it on. Results and taster exclusion return LiveData instead. Each builds a
 * MutableLiveData, gives the remote call a listener made from it, and seeds it with a loading
 * Resource holding the request token, and the remote answer is delivered through that same live
 * data.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.DescriptiveAnalysisRating
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.DescriptiveAnalysisTastingsRemoteServer
import com.norvonix.draughtlabpro.services.remote.server.Target

class DescriptiveAnalysisTastingsService(context: Context) {
    private val remote = DescriptiveAnalysisTastingsRemoteServer(context, Target.API)

    fun getRating(tastingId: String, listener: ServiceResult<in DescriptiveAnalysisRating>): ServiceToken {
        return remote.getRating(tastingId, listener)
    }

    fun saveRating(descriptiveAnalysisRating: DescriptiveAnalysisRating, listener: ServiceResult<in DescriptiveAnalysisRating>): ServiceToken {
        return remote.saveRating(descriptiveAnalysisRating, object : ServiceResult<DescriptiveAnalysisRating> {
            override fun onOk(result: DescriptiveAnalysisRating) {
                // Lets the listener receive the saved rating marked as having no unsaved changes;
                // on error the rating the caller holds is left as it was.
                result?.clearIsDirty()
                listener.onOk(result)
            }

            override fun onError(error: Exception) {
                listener.onError(error)
            }
        })
    }

    fun getResults(tastingId: String): LiveData<Resource<DescriptiveAnalysisResults>> {
        return MutableLiveData<Resource<DescriptiveAnalysisResults>>().also { livedata ->
            livedata.value = Resource.loading(remote.getResults(tastingId, livedata.toLiveData()))
        }
    }

    /**
     * Seeds a loading state even though this call changes data, and the answer is a full results
     * object rather than just the taster's status.
     */
    fun setIndividualStatus(tastingId: String, tasterId: String, excluded: Boolean): LiveData<Resource<DescriptiveAnalysisResults>> {
        return MutableLiveData<Resource<DescriptiveAnalysisResults>>().also { livedata ->
            livedata.value = Resource.loading(remote.setIndividualStatus(tastingId, tasterId, excluded, livedata.toLiveData()))
        }
    }
}
