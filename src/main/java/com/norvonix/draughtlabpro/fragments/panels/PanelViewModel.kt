/*
 * Holds one panel's tastings and a search query as LiveData for the panel results screens. Each
 * init overload swaps in fresh MediatorLiveData instances and resets the query to an empty string;
 * the id overload loads through PanelsService, while the panel overload seeds a success resource
 * directly. loadPanel, used by init and refresh, cancels any earlier load, attaches the service's
 * LiveData as a source and forwards its emissions until the first non-loading one. Observers must
 * attach after init, because ones attached earlier stay on the replaced instances.
 */
package com.norvonix.draughtlabpro.fragments.panels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import com.norvonix.draughtlabpro.services.PanelsService
import com.norvonix.draughtlabpro.services.Resource
import com.quaveria.androidcommon.components.livedata.notifyObservers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PanelViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * A var because init replaces it; panelObservable reads the field on each access, so callers
     * fetch it again after init.
     */
    private var _panelObservable = MediatorLiveData<Resource<PanelTasting>>()
    private var _panelQueryObservable = MediatorLiveData<String?>()
    private var job: Job? = null
    private var panelSource: LiveData<Resource<PanelTasting>>? = null
    val service = PanelsService(app)

    var initialized: Boolean = false
    var panelId: String? = null
    var viewMode: ResultsViewMode = ResultsViewMode.TASTINGS

    val panel: PanelTasting?
        get() {
            return _panelObservable.value?.data
        }

    val panelObservable: LiveData<Resource<PanelTasting>>
        get() = _panelObservable

    var query: String?
        set(value) {
            // LiveData.setValue, so the query must be set on the main thread.
            _panelQueryObservable.value = value
        }
        get() {
           return _panelQueryObservable.value
        }

    val panelQueryObservable: LiveData<String?>
        get() = _panelQueryObservable

    fun init(panelId: String, viewMode: ResultsViewMode): LiveData<Resource<PanelTasting>> {
        _panelObservable = MediatorLiveData()
        _panelQueryObservable = MediatorLiveData()

        this.panelId = panelId
        this.query = ""
        this.viewMode = viewMode

        loadPanel(panelId)
        initialized = true
        return panelObservable
    }

    fun init(panel: PanelTasting, viewMode: ResultsViewMode): LiveData<Resource<PanelTasting>> {
        _panelObservable = MediatorLiveData()
        _panelQueryObservable = MediatorLiveData()

        this.panelId = panel.id
        this.query = ""
        this._panelObservable.value = Resource.success(panel)
        this.viewMode = viewMode
        initialized = true
        return panelObservable
    }

    private fun loadPanel(panelId: String) {
        job?.cancel()
        // Detaches the previous source so a superseded load cannot post into the panel after a
        // refresh.
        panelSource?.let { _panelObservable.removeSource(it) }
        panelSource = null

        // Runs in viewModelScope, so an unfinished load is cancelled when the view model is
        // cleared.
        job = viewModelScope.launch {
            val source = service.getPanelTasting(panelId)
            panelSource = source
            _panelObservable.addSource(source) {
                when (it.status) {
                    // While loading, the current panel is re-posted as data, so the list stays
                    // filled and the fragment shows its refresh spinner.
                    Resource.Status.LOADING -> { _panelObservable.postValue(Resource.loading(data = panel)) }
                    else -> {
                        _panelObservable.postValue(it)
                        // The source is dropped after its first final result; later emissions from
                        // it are ignored until the next loadPanel.
                        _panelObservable.removeSource(source)
                    }
                }
            }
        }
    }

    fun refresh(): LiveData<Resource<PanelTasting>> {
        // Does nothing before init has set an id, but still returns the observable.
        panelId?.also { loadPanel(it) }
        return panelObservable
    }

    fun addTasterToTasting(tastingId: String, taster: Taster) {
        // Adds the taster to the tasting in place; notifyObservers re-emits so observers see the
        // change even though the value object is unchanged.
        panel?.tastings?.firstOrNull { it.id == tastingId }?.addTaster(taster)
        _panelObservable.notifyObservers()
    }

    /**
     * E.g. for tastings [A, B, C], id B gives (C, 2), while id C, an unknown id or no loaded panel
     * gives null.
     */
    fun nextTasting(tastingId: String): Pair<Tasting, Int>? {
        val panel = panel ?: return null
        val tastings = panel.tastings
        val index = tastings.indexOfFirst { it.id == tastingId }
        if (index < 0) {
            return null
        }

        val nextIndex = index.inc()
        val nextTasting =  tastings.getOrNull(nextIndex) ?: return null
        return Pair(nextTasting, nextIndex)
    }

    fun isLastTestInPanel(tastingId: String?): Boolean {
        // True when no tasting follows, which also covers an id not in the panel and no loaded
        // panel.
        return nextTasting(tastingId ?: "") == null
    }
}
