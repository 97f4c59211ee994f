/*
 * Holds one line-score tasting's results and the attribute selected within them, exposing both as
 * LiveData backed by two MediatorLiveData. Results come either from a service request started by
 * the first init overload, or already loaded through the second overload or updateResults; one of
 * the inits must run before refresh or setUserExcluded, which read tastingId. Each service request
 * is added as a source, copied into the results when it reports, and removed once it is no longer
 * in progress. Whenever results change, the selection is matched against the template's attributes
 * and otherwise falls back to the first one.
 */
package com.norvonix.draughtlabpro.fragments.linescore.results

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreAttributeResult
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResults
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResultsRating
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreAttribute
import com.norvonix.draughtlabpro.services.LineScoreTastingService
import com.norvonix.draughtlabpro.services.Resource
import com.quaveria.androidcommon.components.lifecycle.Event
import com.quaveria.androidcommon.components.livedata.map

class LineScoreResultsViewModel(val context: Application) : AndroidViewModel(context) {
    private val service = LineScoreTastingService(context)

    private val _resultsObservable = MediatorLiveData<Resource<LineScoreResults>>()
    private val _attributeObservable = MediatorLiveData<Resource<LineScoreAttribute>>()

    /**
     * Wraps every results emission, including in-progress ones, in a new Event. This runs during
     * construction, so _resultsObservable must stay declared above this line, or the getter would
     * return null here.
     */
    val loadingEvent = resultsObservable.map { Event(it) }

    var initialized = false
        private set

    lateinit var tastingId: String
        private set

    var testName: String? = null

    val results get() = resultsObservable.value?.data
    val currentAttribute get() = attributeObservable.value?.data
    /**
     * Null when there are no results, nothing is selected, or no attribute result has the selected
     * attribute's id.
     */
    val currentAttributeResults: LineScoreAttributeResult? get() = results?.attributeResults?.firstOrNull{ it.attributeId == currentAttribute?.id }

    val resultsObservable: LiveData<Resource<LineScoreResults>> get() = _resultsObservable
    val attributeObservable: LiveData<Resource<LineScoreAttribute>> get() = _attributeObservable

    fun init(tastingId: String, testName: String? = null) {
        initialized = true
        this.tastingId = tastingId
        this.testName = testName
        val request = this.service.getResults(tastingId)
        this._resultsObservable.addSource(request) { res ->
            this._resultsObservable.value = res
            // Every emission, including in-progress ones, resets the selection to the template's
            // first attribute, or to null data while there is no template yet.
            this._attributeObservable.value = res.clone(res.data?.tasting?.template?.attributes?.firstOrNull())

            if (!res.isInProgress) {
                this._resultsObservable.removeSource(request)
            }
        }
    }

    fun init(results: LineScoreResults) {
        initialized = true
        this.tastingId = results.tasting.id
        this.testName = results.tasting.template.name

        this._resultsObservable.value = Resource.success(results)
        this._attributeObservable.value = Resource.success(results.tasting.template.attributes.firstOrNull())
    }

    fun refresh(): LiveData<Resource<LineScoreResults>> {
        val request = this.service.getResults(this.tastingId)
        this._resultsObservable.addSource(request) { res ->
            if (request.value?.isInProgress == false) {
                _resultsObservable.value = res
                // Keep the selected attribute if it still exists, otherwise fall back to the first one
                this.currentAttribute?.let { attr ->
                    _attributeObservable.value = res.clone(res.data?.tasting?.template?.attributes?.firstOrNull{ it.id == attr.id } ?: res.data?.tasting?.template?.attributes?.firstOrNull())
                } ?: run {
                    _attributeObservable.value = res.clone(res.data?.tasting?.template?.attributes?.firstOrNull())
                }
                this._resultsObservable.removeSource(request)
            }
        }

        // Returned so the caller can follow this request's own status.
        return request
    }

    fun onNewAttributeSelected(attributeId: String) {
        // Selecting the current id again emits nothing. An id that is not in the template yields a
        // success with null data.
        if (currentAttribute?.id != attributeId) {
            this._attributeObservable.value = Resource.success(this.results?.tasting?.template?.attributes?.firstOrNull {
                it.id == attributeId
            })
        }
    }

    fun tastersRating(tasterId: String): LineScoreResultsRating? {
        return this.results?.ratings?.firstOrNull {
            (it.taster.id == tasterId)
        }
    }

    fun setUserExcluded(tasterId: String, excluded: Boolean): LiveData<Resource<LineScoreResults>> {
        val request = service.setIndividualStatus(this.tastingId, tasterId, excluded)
        // Only the final response replaces the results, so observers and loadingEvent never see an
        // in-progress status for this request.
        this._resultsObservable.addSource(request) { res ->
            if (!res.isInProgress) {
                this._resultsObservable.value = res
                this._resultsObservable.removeSource(request)
            }
        }

        return request
    }

    fun updateResults(results: LineScoreResults) {
        tastingId = results.tasting.id

        val attributes = results.tasting.template.attributes

        testName = results.tasting.template.name

        this._resultsObservable.value = Resource.success(results)

        // If its id still exists, the previously selected attribute object is kept. For example,
        // with a2 selected, new attributes [a1, a2] keep a2, [a1, a3] switch to a1, and an empty
        // list gives null.
        if (attributes.none { it.id == currentAttribute?.id }) {
            this._attributeObservable.value = Resource.success(attributes.firstOrNull())
        }
    }
}
