/*
 * Backs the individual difference results screen with a DifferenceTastingsService and pushes
 * exclusion-status updates into the results LiveData inherited from BaseResultsViewModel.
 * setUserExcluded hands back the request's own LiveData for progress tracking, while its final
 * value is copied into the results stream.
 */
package com.norvonix.draughtlabpro.fragments.difference.results

import android.app.Application
import androidx.lifecycle.LiveData
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsViewModel
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResults
import com.norvonix.draughtlabpro.services.DifferenceTastingsService
import com.norvonix.draughtlabpro.services.Resource

@ExperimentalStdlibApi
class DifferenceIndividualResultsViewModel(application: Application) :
    BaseResultsViewModel<DifferenceResults>(application) {
    override var service: DifferenceTastingsService = DifferenceTastingsService(application)

    override fun getTastingId(results: DifferenceResults): String {
        return results.tasting.id
    }

    fun setUserExcluded(tasterId: String, excluded: Boolean): LiveData<Resource<DifferenceResults>> {
        val liveData = service.setIndividualStatus(tastingId, tasterId, excluded)
        // Uses the tastingId held by the base class and forwards the first emission that is no
        // longer in progress into resultsMutable. It then detaches, so later emissions of that
        // request cannot overwrite the results.
        resultsMutable.addSource(liveData) {
            if (!it.isInProgress) {
                resultsMutable.value = it
                resultsMutable.removeSource(liveData)
            }
        }
        return liveData
    }
}
