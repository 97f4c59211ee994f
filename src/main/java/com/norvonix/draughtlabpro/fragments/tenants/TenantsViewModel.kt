/*
 * Holds a screen's tenant search state: the query text, the current tenant Resource, paging and
 * switching tenants. init has to run first. It fills the list either from tenants passed in or
 * from a first query of 20, then wires the debounced query so that each change calls refresh.
 * refresh replaces the list and loadNextPage appends to it. Both feed the same MediatorLiveData
 * that the adapter and loadingEvent observe. switch refreshes the current user for a chosen tenant
 * and, on success, updates the session and the flavor maps.
 */
package com.norvonix.draughtlabpro.fragments.tenants

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.models.tenant.Tenant
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.services.FlavorMapService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.services.TenantsService
import com.norvonix.draughtlabpro.services.UsersService
import com.quaveria.androidcommon.components.collections.PageableList
import com.quaveria.androidcommon.components.lifecycle.Event
import com.quaveria.androidcommon.components.livedata.debounce
import com.quaveria.androidcommon.components.livedata.map
import com.quaveria.androidcommon.components.livedata.onChange

class TenantsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null until a Resource carrying data has been set.
     */
    val tenants: List<Tenant>?
        get() = tenantsObservable.value?.data

    var queryObservable = MutableLiveData<String>()
    val query: String
        get() = queryObservable.value ?: ""

    val tenantsObservable: LiveData<Resource<List<Tenant>>>
        get() = _tenantsObservable
    private val _tenantsObservable: MediatorLiveData<Resource<List<Tenant>>> = MediatorLiveData()

    val loadingEvent: LiveData<Event<Resource<List<Tenant>>>> =
        _tenantsObservable.map { Event(it) }

    /**
     * Set when init runs. Only this class can change it, and callers can read it.
     */
    var initialized = false
        private set
    private val tenantsService =
        TenantsService(
            application
        )
    private val usersService =
        UsersService(
            application
        )
    internal val sessionsService =
        SessionsService.invoke()

    fun init(query: String, tenants: List<Tenant>?) {
        this.initialized = true

        this.queryObservable.value = query

        // Tenants passed in are shown at once as a success, with no query.
        if (tenants != null)
            this._tenantsObservable.value =
                Resource.success(tenants)
        else
            this._tenantsObservable.addSource(
                tenantsService.queryTenants(
                    this.query,
                    0,
                    20
                )
            ) { this._tenantsObservable.value = it }

        // Each query change that outlasts the debounce calls refresh.
        this._tenantsObservable.addSource(queryObservable.debounce(1000)) {
            this.refresh()
        }
    }

    private var currentRefreshObservable: LiveData<Resource<PageableList<Tenant>>>? = null

    fun refresh(): LiveData<Resource<PageableList<Tenant>>> {
        val refreshObservable =
            tenantsService.queryTenants(query, 0, 20)

        // Removing the previous refresh source stops an older, slower query from overwriting a
        // newer query's result.
        currentRefreshObservable?.let { _tenantsObservable.removeSource(it) }
        currentRefreshObservable = refreshObservable

        _tenantsObservable.addSource(refreshObservable) {
            // In-progress emissions are ignored, so the current list stays until the final result
            // replaces it. The source then detaches itself.
            if (refreshObservable.value?.isInProgress == false) {
                _tenantsObservable.value = it
                _tenantsObservable.removeSource(refreshObservable)
            }
        }

        return refreshObservable
    }

    fun loadNextPage(): LiveData<Resource<PageableList<Tenant>>> {
        val query = query
        // The number of tenants already loaded becomes the second argument. For example, with 40
        // loaded the call is queryTenants(query, 40, 20).
        val page = _tenantsObservable.value?.data?.size ?: 0
        val nextListObservable =
            tenantsService.queryTenants(query, page, 20)

        @Suppress("UselessCallOnCollection")
        _tenantsObservable.addSource(nextListObservable) {
            // Each emission keeps the new Resource's status but joins the current list with the
            // tenants just fetched.
            _tenantsObservable.value =
                nextListObservable.value?.clone<List<Tenant>>(
                    _tenantsObservable.value?.data.orEmpty() +
                            nextListObservable.value?.data.orEmpty()
                )
            // The source stays attached while the request is in progress and is removed once it
            // isn't.
            if (nextListObservable.value?.isInProgress == false) {
                _tenantsObservable.removeSource(nextListObservable)
            }
        }

        return nextListObservable
    }

    fun switch(tenant: Tenant): LiveData<Resource<User>> {
        return usersService.refreshCurrentUserForTenant(tenant).onChange {
            // The tenant is found by id in the refreshed user's tenants, so the session stores
            // that user's copy.
            val userTenant = it.data?.tenants?.firstOrNull { it.id == tenant.id }
            // A result that isn't a success, or a tenant missing from the user's list, leaves the
            // session and maps unchanged.
            if (it.status != Resource.Status.SUCCESS || userTenant == null) return@onChange
            sessionsService.updateCurrentTenant(userTenant)
            FlavorMapService.invoke().refreshAllMaps()
        }
    }
}
