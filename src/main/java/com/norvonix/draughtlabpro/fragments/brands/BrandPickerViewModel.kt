/*
 * Turns the brand picker's search text, flavor map filter and tag filter, each held as LiveData,
 * into a paged brand list and a recent brands list. init must run first: it seeds the inputs,
 * loads the first 20 brands or takes a supplied list, and wires input changes to refresh. refresh
 * swaps in a fresh first page, and loadNextPage appends the next one. Recent brands are matched
 * against the loaded page, a cache and single-brand fetches, and are shown only when nothing is
 * filtered.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.BrandsService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.SessionsService
import com.quaveria.androidcommon.components.collections.PageableList
import com.quaveria.androidcommon.components.lifecycle.Event
import com.quaveria.androidcommon.components.livedata.debounce
import com.quaveria.androidcommon.components.livedata.map
import com.quaveria.androidcommon.components.livedata.notifyObservers
import com.quaveria.androidcommon.components.livedata.TransformationsEx

class BrandPickerViewModel(application: Application) : AndroidViewModel(application) {

    val initialized: Boolean get() = _initialized
    private var _initialized = false

    private val brandsService = BrandsService(application)

    val canAddBrand: Boolean = SessionsService.isAdminLoggedIn

    var queryObservable = MutableLiveData<String>()
    val query get() = queryObservable.value ?: ""

    var flavorMapFilterObservable = MutableLiveData<Set<String>>()
    val flavorMapFilter get() = flavorMapFilterObservable.value ?: emptySet()

    var tagFilterObservable = MutableLiveData<Set<Tag>>()
    val tagFilter get() = tagFilterObservable.value ?: emptySet()

    val isFiltered get() = query.isNotBlank() || flavorMapFilter.isNotEmpty() || tagFilter.isNotEmpty()

    fun init(query:String, flavorMapFilter: Set<String>, tagFilter: Set<Tag>, brands: List<Brand>? = null) {
        _initialized = true

        queryObservable.value = query
        flavorMapFilterObservable.value = flavorMapFilter
        tagFilterObservable.value = tagFilter

        if (brands != null)
            _brandsObservable.value = Resource.success(brands)
        else
            _brandsObservable.addSource(brandsService.queryBrands(this.query, this.flavorMapFilter, this.tagFilter, 0, 20)) { _brandsObservable.value = it }

        with(_brandsObservable) {
            // The query is debounced by 1000 ms, so typing triggers a refresh only after a pause.
            // Filter changes refresh at once. The values set above are not changes.
            var lastQuery = query
            var skipInitialFlavorMapFilter = true
            var skipInitialTagFilter = true
            // lastQuery starts at the initial text, so the first debounced value is dropped.
            // Typing a, then ab, then back to a within the pause refreshes nothing, because the
            // settled text equals the last one used.
            addSource(queryObservable.debounce(1000)) { if (it != lastQuery) { lastQuery = it; refresh() } }
            addSource(flavorMapFilterObservable) { if (skipInitialFlavorMapFilter) skipInitialFlavorMapFilter = false else refresh() }
            addSource(tagFilterObservable) { if (skipInitialTagFilter) skipInitialTagFilter = false else refresh() }
        }
    }

    fun clearFilter() {
        queryObservable.value = ""
        flavorMapFilterObservable.value = emptySet()
        tagFilterObservable.value = emptySet()
    }

    private val _brandsObservable = MediatorLiveData<Resource<List<Brand>>>()
    private val _recentBrandsObservable: MediatorLiveData<List<Brand>> = MediatorLiveData<List<Brand>>().also {
        val recentBrandsIdsResource = brandsService.queryRecentBrands()
        val cache = MutableLiveData<MutableMap<String, Brand>>().also { it.value = mutableMapOf() }
        // Ids whose brand is being fetched, so recomputations while a fetch is in flight do not
        // start a second fetch for the same id.
        val pendingIds = mutableSetOf<String>()
        it.addSource(TransformationsEx.mapMultiple(recentBrandsIdsResource, _brandsObservable, cache) { recentBrandsIds, brandsListResource, recentBrands ->
            if (!isFiltered && recentBrandsIds != null) {
                // Keeps the order of the recent ids. Each id is looked up in the loaded page, then
                // in the cache; otherwise it is fetched and left out (null) until the fetch lands.
                recentBrandsIds.mapNotNull { id ->
                    val recentBrand = (
                            brandsListResource?.data?.find { it.id == id } ?:
                            recentBrands?.get(id)
                                    ?: run {
                                        if (pendingIds.add(id)) {
                                            val mediator = it
                                            val brandSource = brandsService.getBrand(id)
                                            mediator.addSource(brandSource) {
                                                if (it.status == Resource.Status.SUCCESS && it.data != null) {
                                                    recentBrands?.put(it.data.id, it.data)
                                                    // Adding to the map in place does not emit, so
                                                    // observers are notified explicitly, which reruns
                                                    // this mapping and picks the brand from the cache.
                                                    cache.notifyObservers()
                                                }
                                                // Once the fetch ends, whether it succeeded or not,
                                                // the source is dropped and the id freed, so a
                                                // failed brand is fetched again on a later
                                                // recomputation.
                                                if (!it.isInProgress) {
                                                    mediator.removeSource(brandSource)
                                                    pendingIds.remove(id)
                                                }
                                            }
                                        }; null
                                    })
                    return@mapNotNull recentBrand
                }
            } else {
                emptyList<Brand>()
            }
        }) { brands ->
            it.value = brands
        }
    }

    val brands: List<Brand>? get() = brandsObservable.value?.data
    val recentBrands: List<Brand>? get() = recentBrandsObservable.value
    val brandsObservable: LiveData<Resource<List<Brand>>> get() = _brandsObservable
    val recentBrandsObservable: LiveData<List<Brand>> get() = _recentBrandsObservable
    val loadingEvent = brandsObservable.map { Event(it) }

    /**
     * Latest first-page query started by refresh. A newer refresh detaches it, so that, for
     * example, a slow answer for ab cannot overwrite the list after abc was asked for.
     */
    private var currentRefreshObservable: LiveData<Resource<PageableList<Brand>>>? = null

    fun refresh(): LiveData<Resource<PageableList<Brand>>> {
        val liveData = brandsService.queryBrands(query, flavorMapFilter, tagFilter, 0, 20)
        currentRefreshObservable?.let { _brandsObservable.removeSource(it) }
        currentRefreshObservable = liveData
        _brandsObservable.addSource(liveData) {
            // Progress emissions are ignored, so the previous list stays visible until the new
            // page is final; the source is then removed.
            if (liveData.value?.isInProgress == false) {
                _brandsObservable.value = it
                _brandsObservable.removeSource(liveData)
            }
        }
        return liveData
    }

    fun loadNextPage(): LiveData<Resource<PageableList<Brand>>> {
        val query = this.query
        val flavorMapFilter = this.flavorMapFilter
        val tagFilter = this.tagFilter
        val clonedResource = _brandsObservable.value
        // The offset is the number of brands already shown; with 20 loaded, the request asks for
        // brands 20 to 39.
        val liveData = brandsService.queryBrands(query, flavorMapFilter, tagFilter, clonedResource?.data?.size ?: 0, 20)
        _brandsObservable.addSource(liveData) { resource ->
            _brandsObservable.value = liveData.value?.clone((_brandsObservable.value?.data ?: listOf()) + (liveData.value?.data ?: listOf()))
            if (liveData.value?.isInProgress == false) {
                _brandsObservable.removeSource(liveData)
            }
        }
        return liveData
    }

    fun markBrandRecentlyUsed(brand: Brand) {
        brandsService.updateRecentBrand(brand.id)
    }
}
