/*
 * Lists tenants with pull-to-refresh, infinite scrolling and a search box, and switches the active
 * tenant when one is picked. onCreate obtains a TenantsViewModel that holds the loaded tenants and
 * the query. The first time the view model is created, it is seeded from what onSaveInstanceState
 * wrote. The view wires refresh, next-page loading and tenant switching to LiveData returned by
 * the view model, and maps each Resource status to the refresh spinner, the scroll listener's
 * loadComplete, a progress dialog or a snackbar. Text typed into the search box is pushed back
 * into the view model through queryObservable.
 */
package com.norvonix.draughtlabpro.fragments.tenants

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.setupActionBarSearchView
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.models.tenant.Tenant
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.ui.infinitescroll.InfiniteScrollRecyclerViewScrollListener
import com.quaveria.androidcommon.components.lifecycle.EventObserver
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper
import com.quaveria.androidcommon.components.livedata.setValueIfNotEqual
import com.quaveria.androidcommon.components.parcelable.getParcelableList
import com.quaveria.androidcommon.components.parcelable.putParcelableList

class TenantsFragment : CoordinatorLayoutFragment() {

    // region Companion objects

    companion object {

        private const val BUNDLE_TENANTS = "Tenants"
        private const val BUNDLE_QUERY = "Query"

        /**
         * Takes no parameters and returns an empty Bundle, so the fragment is created without
         * arguments.
         */
        fun newInstanceArgs(
            
        ): Bundle {

            return Bundle()
        }
    }

    // endregion

    // region Properties

    private lateinit var viewModel: TenantsViewModel

    // endregion

    // region Lifecycle events

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves the tenants loaded so far and the current query, so a new view model can start
        // from them instead of an empty list.
        outState.putParcelableList(BUNDLE_TENANTS, viewModel.tenants)
        outState.putString(BUNDLE_QUERY, viewModel.query)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        viewModel = ViewModelProviders.of(this).get(TenantsViewModel::class.java)

        // A view model kept across recreation is already initialized, so saved state is only read
        // when a fresh view model is created.
        if (!viewModel.initialized) {

            val tenants = savedInstanceState
                ?.getParcelableList<Tenant>(BUNDLE_TENANTS)

            // A missing bundle or key becomes an empty query, while tenants stay null in that
            // case.
            val query = savedInstanceState
                ?.getString(BUNDLE_QUERY)
                .orEmpty()

            viewModel.init(
                query,
                tenants
            )
        }
    }

    /**
     * Covers the deprecated ProgressDialog used in selectTenant.
     */
    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate
        val view = inflater.inflate(
            R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh,
            container,
            false
        )

        setActionBarTitle(R.string.tenants_title)

        if (view is SwipeRefreshLayout) {
            // The spread operator passes the colour array as the varargs list of spinner colours.
            view.setColorSchemeColors(*resources.getIntArray(R.array.colorArraySwipeRefresh))

            view.setOnRefreshListener {
                // Each pull starts a new refresh and observes it for the view's lifetime. The
                // spinner is on only while the status is LOADING and turns off for SUCCESS, SAVING
                // or ERROR.
                viewModel
                    .refresh()
                    .observe(viewLifecycleOwner, Observer {
                        when (it.status) {
                            Resource.Status.LOADING -> view.isRefreshing = true
                            else -> view.isRefreshing = false
                        }
                    })
            }
        }

        // Get the recyclerView
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        // Configure the recycler view
        if (recyclerView != null) {
            val layoutManager = LinearLayoutManager(view.context)

            // Tells RecyclerView that adapter changes don't alter its own size, so it can skip a
            // layout pass.
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = object : TenantsRecyclerViewAdapter(this@TenantsFragment,
                viewModel
            ) {

                override fun selectTenant(tenant: Tenant) {
                    // The dialog can't be cancelled and shows no progress value, so it blocks the
                    // screen until the switch reports SUCCESS or ERROR.
                    val progressDialog: ProgressDialog = ProgressDialog(context)
                        .also {
                            it.setCancelable(false)
                            it.isIndeterminate = true
                            it.setMessage("Switching...")
                        }

                    LifecycleHelper
                        .showLifecycleAwareProgressDialog(
                            progressDialog,
                            this@TenantsFragment
                        )

                    // Observed with the fragment as lifecycle owner rather than
                    // viewLifecycleOwner, so the result's delivery is tied to the fragment instead
                    // of its view.
                    viewModel
                        .switch(tenant)
                        .observe(
                            this@TenantsFragment,
                            Observer {
                                when (it.status) {
                                    Resource.Status.LOADING, Resource.Status.SAVING -> {}
                                    // The drawer is updated before navigating, so it reflects the
                                    // newly selected tenant.
                                    Resource.Status.SUCCESS -> {
                                        // Hide the progress dialog
                                        progressDialog.dismiss()

                                        // Navigate to dashboard
                                        updateNavigationDrawer()
                                        navigation().navigateToDashboard(true)
                                    }
                                    Resource.Status.ERROR -> {
                                        // Hide the progress dialog
                                        progressDialog.dismiss()

                                        // Show an error
                                        SnackbarHelper.show(
                                            activity,
                                            "An error has occurred. Please try again.",
                                            it.error
                                        )

                                        AnalyticsService.log(
                                            Log.ERROR,
                                            "BrandAddFragment",
                                            "Error attempting to create brand",
                                            it.error
                                        )
                                    }
                                }
                            }
                        )

                }
            }

            // Create an endless scroll listener
            val endlessRecyclerViewScrollListener = object : InfiniteScrollRecyclerViewScrollListener(
                layoutManager
            ) {

                override fun onLoadMore(view: RecyclerView) {
                    // Defer the load until after the current scroll callback
                    recyclerView.post {
                        // Each request observes its own LiveData. On SUCCESS the page's isLastPage
                        // goes to loadComplete, and a page with no data counts as not last
                        // (false).
                        viewModel
                            .loadNextPage()
                            .observe(viewLifecycleOwner, Observer {
                                when (it.status) {
                                    Resource.Status.LOADING, Resource.Status.SAVING -> {
                                    }
                                    Resource.Status.SUCCESS -> {

                                        loadComplete(
                                            it
                                                .data
                                                ?.isLastPage ?: false
                                        )
                                    }
                                    Resource.Status.ERROR -> {

                                        // Mark that the load is complete and that the last page has been reached
                                        loadComplete(true)
                                    }
                                }
                            })
                    }
                }
            }
            recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)

            // Load results from the view model also settle the scroll listener: SUCCESS allows
            // further pages, and ERROR marks the end and shows the loading error.
            viewModel
                .loadingEvent
                .observe(viewLifecycleOwner, EventObserver{
                    when (it.status) {
                        Resource.Status.LOADING, Resource.Status.SAVING -> {
                        }
                        Resource.Status.SUCCESS -> {
                            endlessRecyclerViewScrollListener
                                .loadComplete(false)
                        }
                        Resource.Status.ERROR -> {
                            endlessRecyclerViewScrollListener
                                .loadComplete(true)

                            SnackbarHelper.show(activity, R.string.error_tenants_loading, it.error)
                        }
                    }
                })
        }

        // Watch for loading events
        viewModel
            .loadingEvent
            .observe(viewLifecycleOwner, EventObserver {
                // Registered whether or not the layout has a recycler_view, so loading errors are
                // reported even without a list. Only ERROR has an action.
                when (it.status) {
                    Resource.Status.LOADING, Resource.Status.SAVING -> {
                    }
                    Resource.Status.SUCCESS -> {
                    }
                    Resource.Status.ERROR -> {

                        SnackbarHelper.show(activity, R.string.error_tenants_loading, it.error)
                    }
                }
            })

        // The inflated root is returned whether or not it turned out to be a SwipeRefreshLayout.
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.common_menu_search, menu)

        // Seeds the search box with viewModel.query, so a restored query reappears when the menu
        // is rebuilt.
        menu.setupActionBarSearchView(
            R.id.search,
            viewModel.query,
            object : SearchView.OnQueryTextListener {

                // Returning false leaves a submit to the SearchView's default handling. Filtering
                // happens on each text change instead.
                override fun onQueryTextSubmit(query: String) = false

                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel
                        .queryObservable
                        .setValueIfNotEqual(newText)

                    // Returning true marks each text change as handled here.
                    return true
                }
            }
        )
    }

    // endregion
}
