/*
 * Loads difference tasting results through DifferenceTastingsService and derives from them the
 * ratings whose tasters are not excluded. The adapter observes that list to refresh itself and
 * indexes into it for the per-taster rows.
 */
package com.norvonix.draughtlabpro.fragments.difference.results

import android.app.Application
import androidx.lifecycle.LiveData
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsViewModel
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResults
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResultsRating
import com.norvonix.draughtlabpro.services.DifferenceTastingsService
import com.quaveria.androidcommon.components.livedata.map

class DifferenceResultsViewModel(application: Application) : BaseResultsViewModel<DifferenceResults>(application) {

    override var service: DifferenceTastingsService = DifferenceTastingsService(application)

    override fun getTastingId(results: DifferenceResults): String {
        return results.tasting.id
    }

    // Ratings whose first component is excluded are left out
    val ratingsObservable: LiveData<List<DifferenceResultsRating>?> = resultsObservable.map {
        // Null data yields a null list rather than an empty one.
        it.data?.ratings
            ?.filter { (taster) -> !taster.isExcluded }
    }

    val ratings: List<DifferenceResultsRating>?
        get() = ratingsObservable.value
    /**
     * index is a position in the filtered list. List.get throws if it is out of range, and the
     * result is null only when ratings is null.
     */
    fun getFilteredUserResults(index: Int) = ratings?.get(index)
}
