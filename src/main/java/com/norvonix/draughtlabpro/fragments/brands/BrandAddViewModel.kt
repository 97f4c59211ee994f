/*
 * Holds the add-brand form state as LiveData, loads the available flavor maps, picks the initial
 * map and sends the create request to BrandsService. The fragment must call init once before the
 * form is used. Plain getters expose the current values, with empty defaults.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.BrandsService
import com.norvonix.draughtlabpro.services.FlavorMapService
import com.norvonix.draughtlabpro.services.Resource
import com.quaveria.androidcommon.components.livedata.addSingleUseSource

class BrandAddViewModel(application: Application) : AndroidViewModel(application) {
    private val service = BrandsService(application)
    private val flavorMapService = FlavorMapService()
    /**
     * Set by init so a retained instance is not re-initialized from saved state.
     */
    var initialized = false
        private set

    val flavorMapsObservable: LiveData<List<FlavorMapInfo>> = flavorMapService.getAllMaps()
    val flavorMapObservable: MediatorLiveData<FlavorMapInfo?> = MediatorLiveData()
    val nameObservable: MutableLiveData<String> = MutableLiveData()
    val codeObservable: MutableLiveData<String> = MutableLiveData()
    val tagsObservable: MutableLiveData<Set<Tag>> = MutableLiveData()

    val flavorMap: FlavorMapInfo?
        get() = flavorMapObservable.value
    val name: String
        get() = nameObservable.value ?: ""
    val code: String
        get() = codeObservable.value ?: ""
    val tags: Set<Tag>
        get() = tagsObservable.value ?: emptySet()

    /**
     * Only the name is required: "" or "  " is invalid, while code and tags may be empty.
     */
    fun isValid(): Boolean {
        return !name.isNullOrBlank()
    }

    /**
     * Selection waits for the map list to load; with maps [A, B], the id of B selects B, and an id
     * matching no map selects null.
     */
    fun init(flavorMapId: String, name: String, code: String, tags: Set<Tag>) {
        initialized = true
        nameObservable.value = name
        codeObservable.value = code
        tagsObservable.value = tags
        // With no saved id the first available flavor map is selected
        flavorMapObservable.addSingleUseSource(flavorMapsObservable) { flavorMaps: List<FlavorMapInfo> ->
            flavorMapObservable.value = flavorMaps.firstOrNull { flavorMap -> flavorMapId.isEmpty() || flavorMap.id == flavorMapId }
        }
    }

    fun createBrand() : LiveData<Resource<Brand>> {
        // When no map is selected, an empty id is sent.
        return service.createBrand(name, flavorMap?.id ?: "", code, tags)
    }
}
