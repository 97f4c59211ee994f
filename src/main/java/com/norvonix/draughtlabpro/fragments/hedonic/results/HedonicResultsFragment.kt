/*
 * Shows the hedonic results of one tasting in a swipe-to-refresh list backed by
 * HedonicResultsViewModel. onCreate initializes the view model once, preferring parcelled results
 * from saved state over loading by the tasting id argument. onSaveInstanceState writes the current
 * results back, so that preference applies after the fragment is recreated. onCreateView wires the
 * list adapter to the view model and to the fragment's index, navigation and image overlay, and
 * reports load errors in a snackbar. The options menu, shown except in MY_RESULTS mode, opens
 * tasting settings for the loaded results.
 */
package com.norvonix.draughtlabpro.fragments.hedonic.results

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsFragment
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tastings.hedonic.results.HedonicResults
import com.norvonix.draughtlabpro.services.Resource
import com.quaveria.androidcommon.components.lifecycle.EventObserver

class HedonicResultsFragment : BaseResultsFragment() {

    companion object {
        private const val BUNDLE_HEDONIC_RESULTS = "HedonicResults"
        private const val REQUEST_CODE_TASTING_SETTINGS = 1
    }
    private lateinit var viewModel: HedonicResultsViewModel

    /////////////////////////////////////////////////////////////////////////
    // Lifecycle Methods
    /////////////////////////////////////////////////////////////////////////
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // While results are still null nothing is saved, so a recreated fragment falls back to
        // loading by tasting id.
        viewModel.results?.let { results ->
            outState.putParcelable(BUNDLE_HEDONIC_RESULTS, results)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        viewModel = ViewModelProviders.of(this).get(HedonicResultsViewModel::class.java)
        // The view model survives configuration changes, so on rotation it is already initialized
        // and neither saved state nor the argument is read again.
        if (!viewModel.initialized) {
            val tastingId = arguments?.getString(BaseResultsFragment.BUNDLE_TASTING_ID)
            // Saved results take precedence over reloading by tasting id
            val results = savedInstanceState?.getParcelable<HedonicResults>(BUNDLE_HEDONIC_RESULTS)
            if (results != null) {
                viewModel.init(results)
            } else {
                // requireNotNull throws IllegalArgumentException if the fragment has no tasting id
                // argument and no results were saved.
                viewModel.init(requireNotNull(tastingId))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, container, false)
        setActionBarTitle(R.string.hedonic_results_title)

        // SwipeRefresh Layout
        val swipeRefreshLayout = view
        // Refresh is wired only when the inflated root is itself the SwipeRefreshLayout.
        if (swipeRefreshLayout is SwipeRefreshLayout) {
            val colorSchemeColors = resources.getIntArray(R.array.colorArraySwipeRefresh)
            swipeRefreshLayout.setColorSchemeColors(*colorSchemeColors)
            swipeRefreshLayout.setOnRefreshListener {
                // Each pull observes the new LiveData returned by refresh(); the spinner stays on
                // while its status is LOADING and stops on success or error.
                viewModel.refresh().observe(viewLifecycleOwner, Observer { resource ->
                    swipeRefreshLayout.isRefreshing = resource.status == Resource.Status.LOADING
                })
            }
        }

        view.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(view.context)
            // The anonymous subclass routes the adapter's hooks back to the fragment, and
            // resultsIndex reads the fragment's index on every access rather than copying it once.
            adapter = object : HedonicResultsRecyclerViewAdapter(view.context, viewLifecycleOwner, viewMode, viewModel) {
                override val resultsIndex get() = this@HedonicResultsFragment.index
                override fun showImageOverlay(imageUri: Uri?) = this@HedonicResultsFragment.showImageOverlay(imageUri)
                override fun onViewTasters(tasters: List<Taster>) = navigation().navigateToTasterList(tasters)
            }
        }

        // Setup live data observers
        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {
            // Only ERROR resources produce a snackbar; loading and success emissions are ignored
            // here.
            if (it.status == Resource.Status.ERROR) {
                SnackbarHelper.show(activity, R.string.error_results_loading, it.error)
            }
        })

        return view
    }

    /////////////////////////////////////////////////////////////////////////
    // Options Menu Methods
    /////////////////////////////////////////////////////////////////////////
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // In MY_RESULTS mode no menu items are added, so the tasting settings action cannot be
        // chosen.
        if (viewMode == ResultsViewMode.MY_RESULTS) {
            return
        }

        inflater.inflate(R.menu.menu_hedonic_results, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_tasting_settings -> {
                // If results have not loaded yet the tap is still consumed by returning true, but
                // nothing happens.
                viewModel.results?.let {
                    navigation().navigateToResultsTastingSettings(it, this, HedonicResultsFragment.REQUEST_CODE_TASTING_SETTINGS)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
