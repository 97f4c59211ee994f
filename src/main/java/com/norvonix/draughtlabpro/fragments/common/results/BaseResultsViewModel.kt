/*
 * Shared view model for results screens that exposes one MediatorLiveData of Resource<T>, fed
 * either by a ResultsService source or by a result passed in directly. loadingEvent wraps every
 * emission in an Event.
 */
package com.norvonix.draughtlabpro.fragments.common.results

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.ResultsService
import com.quaveria.androidcommon.components.lifecycle.Event
import com.quaveria.androidcommon.components.livedata.map

abstract class BaseResultsViewModel<T>(application: Application) : AndroidViewModel(application) {

    var initialized = false
        private set
    /**
     * Call one init overload before refresh, because refresh reads this lateinit id and throws if
     * it is unset.
     */
    lateinit var tastingId: String
        private set

    protected val resultsMutable = MediatorLiveData<Resource<T>>()
    val resultsObservable: LiveData<Resource<T>>
        get() = resultsMutable
    /**
     * Null before any value is set, or while the current Resource has no data.
     */
    val results: T?
        get() = resultsObservable.value?.data
    val loadingEvent: LiveData<Event<Resource<T>>> = resultsObservable.map {
        Event(it)
    }


    abstract val service : ResultsService<T>

    fun init(tastingId: String) {
        initialized = true
        this.tastingId = tastingId
        val source = service.getResults(tastingId)
        // This source stays attached and forwards every update, in-progress ones included.
        resultsMutable.addSource(source) { results -> resultsMutable.value = results }
    }
    fun init(results: T) {
        initialized = true
        this.tastingId = getTastingId(results)
        resultsMutable.value = Resource.success(results)
    }

    abstract fun getTastingId(results: T) : String

    fun refresh(): LiveData<Resource<T>> {
        val source = service.getResults(this.tastingId)

        resultsMutable.addSource(source) { results ->

            if (source.value?.isInProgress == false) {
                resultsMutable.value = results
                resultsMutable.removeSource(source)
            }
        }

        // Callers get the raw source so they can follow its progress themselves.
        return source
    }

}
