/*
 * Holds one tasting's hedonic results in a MediatorLiveData that the fragment observes. One init
 * overload must run before refresh, because refresh reads tastingId. Init by id forwards every
 * service emission, while init with results publishes them directly as a success.
 */
package com.norvonix.draughtlabpro.fragments.hedonic.results

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.norvonix.draughtlabpro.models.tastings.hedonic.results.HedonicResults
import com.norvonix.draughtlabpro.services.HedonicTastingsService
import com.norvonix.draughtlabpro.services.Resource
import com.quaveria.androidcommon.components.lifecycle.Event
import com.quaveria.androidcommon.components.livedata.map

class HedonicResultsViewModel(application: Application) : AndroidViewModel(application) {

    var initialized: Boolean = false
        private set
    lateinit var tastingId: String
        private set

    private val service: HedonicTastingsService = HedonicTastingsService(application)
    private val _resultsObservable = MediatorLiveData<Resource<HedonicResults>>()
    val resultsObservable: LiveData<Resource<HedonicResults>>
        get() = _resultsObservable
    val loadingEvent: LiveData<Event<Resource<HedonicResults>>> = resultsObservable.map { Event(it) }

    val results: HedonicResults?
        get() = resultsObservable.value?.data

    fun init(tastingId: String) {
        this.initialized = true
        this.tastingId = tastingId
        // This source is never removed, so later emissions from the service keep overwriting the
        // value, even after a refresh.
        this._resultsObservable.addSource(service.getResults(tastingId)) { resource ->
            this._resultsObservable.value = resource
        }
    }

    fun init(results: HedonicResults) {
        this.initialized = true
        this.tastingId = results.id
        this._resultsObservable.value = Resource.success(results)
    }

    fun refresh(): LiveData<Resource<HedonicResults>> {
        val data = service.getResults(tastingId)
        // Publish the refreshed resource only once loading has finished
        _resultsObservable.addSource(data) {
            // Example: a LOADING emission or a null value is skipped and the old results stay
            // visible. The first emission that is no longer in progress is published, then the
            // source is detached.
            if (data.value?.isInProgress == false) {
                _resultsObservable.value = it
                _resultsObservable.removeSource(data)
            }
        }
        return data
    }
}
