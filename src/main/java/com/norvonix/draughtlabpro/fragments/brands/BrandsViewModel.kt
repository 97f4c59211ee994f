/*
 * Holds the state of a brand list screen: a search query, flavor-map and tag filters, an edit mode
 * with checked brand ids, and the loaded list of brands. Callers must call init first. It seeds
 * every observable and wires the query and filter observables into the brand list mediator, so
 * later changes reload the first page through refresh. loadNextPage appends further pages, while
 * delete and the onBrand callbacks edit the cached list in place instead of querying again. The
 * plain getters read observable values with empty defaults, and loadingEvent wraps each list
 * resource in a one-shot Event.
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
import java.util.Locale

class BrandsViewModel(application: Application): AndroidViewModel(application) {

    private val brandsService = BrandsService(application)

    val canAddBrand = SessionsService.isAdminLoggedIn
    var initialized = false
        private set

    var queryObservable = MutableLiveData<String>()
    var flavorMapFilterObservable = MutableLiveData<Set<String>>()
    var tagFilterObservable = MutableLiveData<Set<Tag>>()
    var editModeObservable = MutableLiveData<Boolean>()
    var checkedBrandsObservable = MutableLiveData<MutableSet<String>>()
    private val _brandsObservable = MediatorLiveData<Resource<List<Brand>>>()

    val query: String
        get() = queryObservable.value ?: ""
    val flavorMapFilter: Set<String>
        get() = flavorMapFilterObservable.value ?: setOf()
    val tagFilter: Set<Tag>
        get() = tagFilterObservable.value ?: setOf()
    val isEditMode: Boolean
        get() = editModeObservable.value ?: false
    val checkedBrands: Set<String>
        get() = checkedBrandsObservable.value ?: setOf()
    val brands: List<Brand>?
        get() = brandsObservable.value?.data
    /**
     * Blank queries count as unfiltered, so a query of only spaces with no filters reports false.
     */
    val isFiltered: Boolean
        get() = query.isNotBlank() || flavorMapFilter.isNotEmpty() || tagFilter.isNotEmpty()
    val brandsObservable: LiveData<Resource<List<Brand>>>
        get() = _brandsObservable
    val loadingEvent: LiveData<Event<Resource<List<Brand>>>> = _brandsObservable.map { resource -> Event(resource) }

    /**
     * A non-null brands list restores a previous list without a request; otherwise the first 20
     * results for the given query and filters are loaded.
     */
    fun init(query: String, flavorMapFilter: Set<String>, tagFilter: Set<Tag>, isEditMode: Boolean, checkedBrands: Set<String>, brands: List<Brand>?) {
        initialized = true
        queryObservable.value = query
        flavorMapFilterObservable.value = flavorMapFilter
        tagFilterObservable.value = tagFilter
        editModeObservable.value = isEditMode
        // A copy is stored, so toggling checks later leaves the caller's set untouched.
        checkedBrandsObservable.value = checkedBrands.toMutableSet()

        if (brands != null) {
            _brandsObservable.value = Resource.success(brands)
        }
        else {
            _brandsObservable.addSource(brandsService.queryBrands(this.query, flavorMapFilter, tagFilter, 0, 20)) {
                _brandsObservable.value = it
            }
        }

        // Query changes are debounced so typing doesn't trigger a request per keystroke; the query set above is not a change.
        var lastQuery = query
        _brandsObservable.addSource(queryObservable.debounce(1000)) { if (it != lastQuery) { lastQuery = it; refresh() } }
        // Filter set changes refresh immediately, without debouncing; the values set above are not changes.
        var skipInitialFlavorMapFilter = true
        var skipInitialTagFilter = true
        // A newly added source delivers its current value at once, which is the value set above,
        // so the first call of each lambda is skipped.
        _brandsObservable.addSource(flavorMapFilterObservable) { if (skipInitialFlavorMapFilter) skipInitialFlavorMapFilter = false else refresh() }
        _brandsObservable.addSource(tagFilterObservable) { if (skipInitialTagFilter) skipInitialTagFilter = false else refresh() }
    }

    fun clearFilter() {
        queryObservable.value = ""
        flavorMapFilterObservable.value = setOf()
        tagFilterObservable.value = setOf()
    }

    /**
     * Tracks the latest first-page request, so a newer refresh detaches the older one and a slow
     * stale response can't overwrite newer results.
     */
    private var currentRefreshObservable: LiveData<Resource<PageableList<Brand>>>? = null

    fun refresh(): LiveData<Resource<PageableList<Brand>>> {
        val liveData = brandsService.queryBrands(query, flavorMapFilter, tagFilter, 0, 20)
        currentRefreshObservable?.let { _brandsObservable.removeSource(it) }
        currentRefreshObservable = liveData
        // Only a finished resource replaces the list, so the previous brands stay visible while
        // loading; callers watch progress through the returned LiveData.
        _brandsObservable.addSource(liveData) { resource ->
            if (liveData.value?.isInProgress == false) {
                _brandsObservable.value = resource
                _brandsObservable.removeSource(liveData)
            }
        }
        return liveData
    }

    fun loadNextPage(): LiveData<Resource<PageableList<Brand>>> {
        val query = this.query
        val flavorMapFilter = this.flavorMapFilter
        val tagFilter = this.tagFilter
        // The offset is the number of brands already held, e.g. 40 after two pages, so the request
        // asks for brands 40 through 59.
        val offset = _brandsObservable.value?.data?.size ?: 0
        val liveData = brandsService.queryBrands(query, flavorMapFilter, tagFilter, offset, 20)

        _brandsObservable.addSource(liveData) {
            // Each emission publishes the page's resource carrying the held list followed by the
            // page's items, so status changes also reach observers; a page without data leaves the
            // list as it was.
            _brandsObservable.value = liveData.value?.clone((brandsObservable.value?.data ?: listOf()) + (liveData.value?.data ?: listOf()))
            if (liveData.value?.isInProgress == false) {
                _brandsObservable.removeSource(liveData)
            }
        }
        return liveData
    }

    fun delete(brands: List<String>): LiveData<Resource<Unit>> {
        // An empty list succeeds at once with a fresh LiveData, since no request would ever emit.
        if (brands.isEmpty()) {
            val result = MutableLiveData<Resource<Unit>>()
            result.value = Resource.success()
            return result
        } else {
            val result = MediatorLiveData<Resource<Unit>>()
            val brandsToDelete = brands.toMutableList()

            // One delete request per id starts at once, and all of them report into the single
            // result mediator.
            for (brandId in brands) {
                val liveData = brandsService.deleteBrand(brandId)
                result.addSource(liveData) { resource ->
                    when (resource.status) {
                        Resource.Status.SAVING, Resource.Status.LOADING -> {
                            result.value = resource
                        }
                        // The error is passed on and its source dropped; the id stays in
                        // brandsToDelete, so the final success is never reported after any
                        // failure.
                        Resource.Status.ERROR -> {
                            result.value = resource
                            result.removeSource(liveData)
                        }
                        // Each success removes that brand from the shown list right away; e.g.
                        // deleting a and b, success for a drops a and leaves b pending, and only
                        // b's success sets result to success.
                        Resource.Status.SUCCESS -> {
                            _brandsObservable.value = _brandsObservable.value?.clone(_brandsObservable.value?.data?.filter { it.id != brandId })
                            brandsToDelete.remove(brandId)
                            if (brandsToDelete.isEmpty()) {
                                result.value = resource
                            }
                            result.removeSource(liveData)
                        }
                    }
                }
            }

            return result
        }
    }

    fun onBrandAdded(brand: Brand) {
        // Appends the brand and re-sorts by lower-cased name in the default locale, so it lands in
        // alphabetical order; with no list loaded the value stays null.
        _brandsObservable.value = _brandsObservable.value?.clone(_brandsObservable.value?.data?.plus(brand)?.sortedBy { it.name.lowercase(Locale.getDefault()) })
    }

    fun onBrandChanged(brand: Brand) {
        // Replaces each element equal to the given brand, so matching depends on Brand's equality.
        _brandsObservable.value = _brandsObservable.value?.clone(_brandsObservable.value?.data?.map { if(it == brand) brand else it })
    }

    fun onBrandDeleted(brand: Brand) {
        // Removes elements by Brand equality; like the other callbacks it edits the cached list
        // without a new request.
        _brandsObservable.value = _brandsObservable.value?.clone(_brandsObservable.value?.data?.filter { it != brand })
    }
}
