/*
 * Holds one tasting's descriptive analysis results as a single LiveData of Resource states. An
 * init overload must run first, since it sets tastingId, which refresh and setUserExcluded read.
 * Service calls are added to the private mediator as temporary sources and removed once a
 * non-in-progress state arrives; results and loadingEvent both derive from the mediator.
 */
package com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResultsRating
import com.norvonix.draughtlabpro.services.DescriptiveAnalysisTastingsService
import com.norvonix.draughtlabpro.services.Resource
import com.quaveria.androidcommon.components.lifecycle.Event
import com.quaveria.androidcommon.components.livedata.map

class DescriptiveAnalysisResultsViewModel(application: Application) :
        AndroidViewModel(application) {

    // - Variables
    //

    var initialized: Boolean = false
        private set
    lateinit var tastingId: String
        private set

    // - Services
    //

    private val service = DescriptiveAnalysisTastingsService(application)

    // - LiveData
    //

    val results: DescriptiveAnalysisResults?
        get() = resultsObservable.value?.data
    private val _resultsObservable = MediatorLiveData<Resource<DescriptiveAnalysisResults>>()
    val resultsObservable: LiveData<Resource<DescriptiveAnalysisResults>>
        get() = _resultsObservable
    /**
     * Every value set on the mediator, including in-progress states, is wrapped in a new Event
     * here.
     */
    val loadingEvent: LiveData<Event<Resource<DescriptiveAnalysisResults>>> =
            resultsObservable.map { Event(it) }

    // - Init
    //

    fun init(tastingId: String) {
        this.initialized = true
        this.tastingId = tastingId
        val results = service.getResults(tastingId)
        // Unlike refresh, every state is forwarded here, so observers see the first load's
        // in-progress state; the source is dropped after the first finished state.
        _resultsObservable.addSource(results) {
            _resultsObservable.setValue(it)
            if (!it.isInProgress) {
                _resultsObservable.removeSource(results)
            }
        }
    }

    fun init(results: DescriptiveAnalysisResults) {
        this.initialized = true
        this.tastingId = results.tasting.id
        _resultsObservable.value = Resource.success(results)
    }

    // - Methods
    //

    fun refresh(): LiveData<Resource<DescriptiveAnalysisResults>> {
        // Reading tastingId before any init call throws, since it is lateinit.
        val results = service.getResults(tastingId)
        // Only finished states reach the mediator, so the previous results stay visible while
        // reloading; the returned LiveData lets the caller follow progress itself.
        _resultsObservable.addSource(results) {
            if (!it.isInProgress) {
                _resultsObservable.setValue(it)
                _resultsObservable.removeSource(results)
            }
        }
        return results
    }

    fun tastersRating(tasterId: String): DescriptiveAnalysisResultsRating? {
        // Returns null when nothing is loaded, ratings is null or no taster matches; with
        // duplicate ids the first rating wins.
        val results = results ?: return null
        return results.ratings?.firstOrNull { it.taster.id == tasterId }
    }

    fun setUserExcluded(
            tasterId: String,
            excluded: Boolean
    ): LiveData<Resource<DescriptiveAnalysisResults>> {
        val data = service.setIndividualStatus(tastingId, tasterId, excluded)
        // The service answer replaces the current results once finished, following the same
        // pattern as refresh.
        _resultsObservable.addSource(data) {
            if (!it.isInProgress) {
                _resultsObservable.setValue(it)
                _resultsObservable.removeSource(data)
            }
        }
        return data
    }

    fun updateResults(results: DescriptiveAnalysisResults) {
        // Leaves initialized unchanged, unlike both init overloads.
        this.tastingId = results.tasting.id
        _resultsObservable.value = Resource.success(results)
    }
}
