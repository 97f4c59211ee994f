/*
 * Holds the state behind a list of tastings: a mode, a grouping, a recent-only switch, flavor-map
 * and tag filters, and the fetched list wrapped in a Resource. init has to run first: it seeds the
 * filter LiveData, then either publishes a given list or attaches a first query for 20 items, and
 * finally registers the grouping and filter LiveData so that later changes re-run the query
 * through refresh. Every query goes to TastingsService, with the method chosen by mode. refresh
 * replaces the list once a result is no longer in progress, while loadNextPage appends each page
 * as it arrives.
 */
package com.norvonix.draughtlabpro.fragments.results

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestGrouping
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.TastingsService
import com.quaveria.androidcommon.components.collections.PageableList
import com.quaveria.androidcommon.components.lifecycle.Event
import com.quaveria.androidcommon.components.livedata.filter
import com.quaveria.androidcommon.components.livedata.map
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

class ResultsViewModel(application: Application) : AndroidViewModel(application) {
    private val tastingsService: TastingsService = TastingsService(application)

    var initialized = false
        private set

    var mode = ResultsViewMode.TASTINGS
        private set

    /**
     * Falls back to ALL until init sets a value. The same pattern below gives true and empty sets.
     */
    val grouping get() = groupingObservable.value ?: TestGrouping.ALL
    var groupingObservable = MutableLiveData<TestGrouping>()

    val showRecent get() = showRecentObservable.value ?: true
    var showRecentObservable = MutableLiveData<Boolean>()

    val flavorMapFilter get() = flavorMapFilterObservable.value ?: emptySet<String>()
    var flavorMapFilterObservable = MutableLiveData<Set<String>>()

    val tagFilter get() = tagFilterObservable.value ?: emptySet<Tag>()
    var tagFilterObservable = MutableLiveData<Set<Tag>>()

    private val _tastingsObservable = MediatorLiveData<Resource<List<Tasting>>>()
    val tastingsObservable: LiveData<Resource<List<Tasting>>> = _tastingsObservable
    val tastings get() = tastingsObservable.value?.data

    // When showRecent is set, only tastings expiring after the start of the recent window are kept
    val filteredTastingsObservable = tastingsObservable.filter(showRecentObservable) { showRecent: Boolean, tastings: Resource<List<Tasting>>? ->
        if (showRecent) {
            // With RECENT_DAYS_TO_SHOW at 6, if today is the 10th, the cutoff is midnight starting
            // the 4th in the device's zone. Tastings expiring at or before that instant are
            // dropped.
            val earliestExpiration = LocalDateTime.of(LocalDate.now().minusDays(RECENT_DAYS_TO_SHOW.toLong()), LocalTime.of(0, 0)).atZone(ZoneId.systemDefault()).toInstant()
            // clone keeps the Resource's status and filters only its data. A null Resource passes
            // through as null.
            tastings?.clone(data = tastings.data?.filter { it.expiration.isAfter(earliestExpiration) })
        } else tastings
    }
    val filteredTastings get() = filteredTastingsObservable.value?.data

    /**
     * Wraps every emission of the list in an Event, including in-progress ones.
     */
    val loadingEvent = tastingsObservable.map { Event(it) }

    val title get() = when (mode) {
        ResultsViewMode.TASTINGS -> R.string.results_title
        ResultsViewMode.TRAININGS -> R.string.results_training_title
        ResultsViewMode.MY_RESULTS -> R.string.results_my_results_title
    }

    fun init(
        mode: ResultsViewMode,
        grouping: TestGrouping,
        showRecent: Boolean,
        flavorMapFilter: Set<String>,
        tagFilter: Set<Tag>,
        tastings: List<Tasting>?,
    ) {
        initialized = true

        this.mode = mode
        groupingObservable.value = grouping
        showRecentObservable.value = showRecent
        flavorMapFilterObservable.value = flavorMapFilter
        tagFilterObservable.value = tagFilter

        // When a list is passed in, no query runs. Otherwise the first-page source (offset 0,
        // limit 20) stays attached and forwards every emission, in progress or not.
        if (tastings != null) {
            this._tastingsObservable.value = Resource.success(tastings)
        } else {
            this._tastingsObservable.addSource(query(this.flavorMapFilter, this.tagFilter, 0, 20, grouping)) {
                this._tastingsObservable.value = it
            }
        }

        // These sources are registered after the values above are set, so those values count as
        // initial and are skipped. showRecentObservable is not registered, so toggling it only
        // re-filters and does not query.
        refreshOnChange(groupingObservable)
        refreshOnChange(flavorMapFilterObservable)
        refreshOnChange(tagFilterObservable)
    }

    private fun <T> refreshOnChange(source: LiveData<T>) {
        // The value already held when the source is added is not a change.
        var initial = true
        this._tastingsObservable.addSource(source) { if (initial) initial = false else refresh() }
    }

    /**
     * While the list is observed, each assignment triggers its own refresh, so two queries can
     * run.
     */
    fun clearFilter() {
        flavorMapFilterObservable.value = emptySet()
        tagFilterObservable.value = emptySet()
    }

    fun refresh(): LiveData<Resource<PageableList<Tasting>>> {
        val tastingsObservable = query(this.flavorMapFilter, this.tagFilter, 0, 20, grouping)

        this._tastingsObservable.addSource(tastingsObservable) {
            // Only a finished result replaces the list, so the old list stays visible during
            // loading. Removing the source afterwards ignores any later emissions.
            if (tastingsObservable.value?.isInProgress == false) {
                _tastingsObservable.value = it
                _tastingsObservable.removeSource(tastingsObservable)
            }
        }

        // Returned so the caller can follow this query's progress separately.
        return tastingsObservable
    }

    fun loadNextPage(): LiveData<Resource<PageableList<Tasting>>> {
        // The offset is the current list size. With 40 tastings loaded, this asks for 20 starting
        // at index 40.
        val tastingsPageObservable = query(this.flavorMapFilter, this.tagFilter, this._tastingsObservable.value?.data?.size ?: 0, 20, grouping)

        this._tastingsObservable.addSource(tastingsPageObservable) {
            // The merged Resource takes the page's status, so the list shows as in progress while
            // the page loads.
            _tastingsObservable.value = tastingsPageObservable.value?.clone(data = (_tastingsObservable.value?.data ?: listOf()) + (tastingsPageObservable.value?.data ?: listOf()))

            if (tastingsPageObservable.value?.isInProgress == false) {
                _tastingsObservable.removeSource(tastingsPageObservable)
            }
        }

        return tastingsPageObservable
    }

    /**
     * TRAININGS ignores grouping, and MY_RESULTS ignores both filters.
     */
    private fun query(flavorMapFilter: Set<String>, tagFilter: Set<Tag>, offset: Int, limit: Int, grouping: TestGrouping) = when (this.mode) {
        ResultsViewMode.TASTINGS -> tastingsService.query(flavorMapFilter, tagFilter, offset, limit, grouping)
        ResultsViewMode.TRAININGS -> tastingsService.queryTraining(flavorMapFilter, tagFilter, offset, limit)
        ResultsViewMode.MY_RESULTS -> tastingsService.queryMyResults(offset, limit, grouping)
    }

    companion object {
        const val RECENT_DAYS_TO_SHOW = 6
    }
}
