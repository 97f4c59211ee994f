/*
 * Shows descriptive analysis results in a recycler list that can be refreshed by swiping. onCreate
 * gets a fragment-scoped view model and initialises it once, from saved results if present or else
 * from the tasting id argument. It also listens for results sent back by other screens and passes
 * them to the view model. The adapter's callbacks route image overlays and taster-list navigation
 * back to this fragment. Loading errors show a snackbar, and the options menu opens the tasting
 * settings.
 */
package com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsFragment
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.norvonix.draughtlabpro.services.Resource
import com.quaveria.androidcommon.components.lifecycle.EventObserver

class DescriptiveAnalysisResultsFragment : BaseResultsFragment() {

    companion object {
        /**
         * Key for the parcelled results in the saved instance state.
         */
        private const val BUNDLE_DA_RESULTS = "DA_Results"
        private const val REQUEST_CODE_TASTING_SETTINGS = 1

        /**
         * Fragment result key under which other screens send changed results; the bundle must hold
         * them under "Results".
         */
        const val DA_RESULTS_CHANGED = "DA_Results_Changed"
    }

    lateinit var viewModel: DescriptiveAnalysisResultsViewModel

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when no results are loaded yet.
        viewModel.results?.let { outState.putParcelable(BUNDLE_DA_RESULTS, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        this.viewModel = ViewModelProviders.of(this).get(DescriptiveAnalysisResultsViewModel::class.java)

        // The view model outlives recreation of the fragment, so init runs only while it is
        // uninitialised.
        if (!this.viewModel.initialized) {
            val tastingId = this.arguments?.getString(BUNDLE_TASTING_ID)
            val results = savedInstanceState?.getParcelable<DescriptiveAnalysisResults>(BUNDLE_DA_RESULTS)
            when {
                // Saved results take priority over the tasting id.
                results != null -> this.viewModel.init(results)
                !tastingId.isNullOrBlank() -> this.viewModel.init(tastingId)
                else -> throw IllegalStateException("${this.javaClass.canonicalName} requires a non-null/non-blank tasting ID.")
            }
        }

        // A result bundle without parcelled results is ignored.
        setFragmentResultListener(DA_RESULTS_CHANGED) { _, bundle ->
            val results = bundle.getParcelable<DescriptiveAnalysisResults>("Results")
            if (results != null) {
                viewModel.updateResults(results)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, container, false)
        this.setActionBarTitle(R.string.descriptive_analysis_results_title)

        // Refresh is wired only when the inflated root is a SwipeRefreshLayout.
        if (view is SwipeRefreshLayout) {
            view.setColorSchemeColors(*resources.getIntArray(R.array.colorArraySwipeRefresh))
            view.setOnRefreshListener {
                // The spinner shows while the refresh status is LOADING; each pull observes the
                // LiveData that refresh returns, scoped to the view lifecycle.
                this.viewModel.refresh().observe(viewLifecycleOwner) { view.isRefreshing = it.status == Resource.Status.LOADING }
            }
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        recyclerView?.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(view.context)
            // Anonymous subclass that supplies the adapter with this fragment's index, overlay
            // display and navigation.
            it.adapter = object: DescriptiveAnalysisResultsRecyclerViewAdapter(view.context, viewLifecycleOwner, this@DescriptiveAnalysisResultsFragment.viewMode, this@DescriptiveAnalysisResultsFragment.viewModel) {
                override fun getResultsIndex(): Int = this@DescriptiveAnalysisResultsFragment.index

                override fun showImageOverlay(imageUri: Uri?) {
                    this@DescriptiveAnalysisResultsFragment.showImageOverlay(imageUri)
                }

                override fun onViewTasters(tasters: List<Taster>) {
                    // Navigates with the full results from the view model and does nothing if no
                    // results are loaded.
                    val results = this@DescriptiveAnalysisResultsFragment.viewModel.results ?: return
                    navigation().navigateToDescriptiveAnalysisTasterList(results)
                }
            }
        }

        this.viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {
            // Only the ERROR status gives feedback; all other statuses are ignored here.
            when (it.status) {
                Resource.Status.ERROR -> SnackbarHelper.show(this.activity, R.string.error_results_loading, it.error)
                else -> {}
            }
        })

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_descriptive_analysis_results, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_tasting_settings -> {
                // The item counts as handled even when there are no results or no tasting to open.
                this.viewModel.results?.tasting?.let { navigation().navigateToResultsTastingSettings(it, this, REQUEST_CODE_TASTING_SETTINGS) }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
