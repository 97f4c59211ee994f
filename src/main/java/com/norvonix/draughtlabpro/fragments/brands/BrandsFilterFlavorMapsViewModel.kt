/*
 * Holds the flavor-map list loaded from FlavorMapService, along with the chosen filter stored as
 * map objects. The filter starts empty. init fills it by matching the incoming IDs against the
 * maps once they arrive. Callers check initialized so that they seed the filter only once for each
 * view model.
 */
package com.norvonix.draughtlabpro.fragments.brands

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo
import com.norvonix.draughtlabpro.services.FlavorMapService
import com.quaveria.androidcommon.components.livedata.addSingleUseSource

class BrandsFilterFlavorMapsViewModel : ViewModel() {

    private val flavorMapService = FlavorMapService()

    var initialized: Boolean = false
        private set

    val flavorMapsObservable: LiveData<List<FlavorMapInfo>> = flavorMapService.getAllMaps()

    val flavorMaps: List<FlavorMapInfo>?
        get() = flavorMapsObservable.value

    var flavorMapFilterObservable: MediatorLiveData<Set<FlavorMapInfo>> = MediatorLiveData()

    /**
     * Before init resolves the IDs, the filter's value is null, and this getter reads that as an
     * empty set.
     */
    val flavorMapFilter: Set<FlavorMapInfo>
        get() = flavorMapFilterObservable.value ?: emptySet()

    fun init(flavorMapFilter: Set<String>) {
        initialized = true

        // Resolve the filtered IDs to flavor maps once the maps have loaded
        flavorMapFilterObservable.addSingleUseSource(flavorMapsObservable) { flavorMaps ->
            flavorMapFilterObservable.value = flavorMaps.filter { flavorMapFilter.contains(it.id) }.toSet()
        }
    }
}
