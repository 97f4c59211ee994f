/*
 * Shows line-score tasting results in a swipe-to-refresh list backed by a view model. On first
 * creation the view model either takes results saved across recreation or loads them by tasting id
 * and test name. Results sent back under LINESCORE_RESULTS_CHANGED are pushed into the view model
 * so the list updates. The list adapter is an anonymous subclass that calls back into the fragment
 * for the results index, image overlays, the taster list and an attribute picker dialog. Outside
 * MY_RESULTS mode, an options menu opens the tasting settings.
 */
package com.norvonix.draughtlabpro.fragments.linescore.results

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsFragment
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResults
import com.norvonix.draughtlabpro.services.Resource
import com.quaveria.androidcommon.components.lifecycle.EventObserver

class LineScoreResultsFragment : BaseResultsFragment() {

    // MVVM properties
    lateinit var viewModel: LineScoreResultsViewModel

    // Members
    var testName = ""
    /**
     * Held in a field so an open picker can be dismissed before a new one is shown, and again in
     * onDestroyView so it does not outlive the view.
     */
    var attributeSelectorDialog: AlertDialog? = null

    companion object {
        /**
         * Fragment result key; the listener set in onCreate reads a parcelable stored under
         * "Results" in the result bundle.
         */
        const val LINESCORE_RESULTS_CHANGED = "LinescoreResultsChanged"

        private const val REQUEST_CODE_TASTING_SETTINGS = 1

        private const val BUNDLE_LINESCORE_RESULTS = "LineScoreResults"

        fun newInstanceArgs(
            tastingId: String, testName: String, viewMode: ResultsViewMode, index: Int
        ) = Bundle().apply {
            putString("TastingId", tastingId)
            putString("LineScoreTestName", testName)
            putString(BUNDLE_VIEW_MODE, viewMode.name)
            putInt("Index", index)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves results only once they are loaded; onCreate restores them from this key so a
        // recreated fragment with a fresh view model need not reload.
        viewModel.results?.let { outState.putParcelable(BUNDLE_LINESCORE_RESULTS, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Notify that this fragment wants to add options to the action bar
        setHasOptionsMenu(true)

        // Get bundle args
        val args = arguments
        // A missing arguments bundle or key leaves testName empty rather than null.
        testName = args?.getString("LineScoreTestName", "") ?: ""

        // View model
        viewModel = ViewModelProviders.of(this).get(LineScoreResultsViewModel::class.java)
        // The view model outlives configuration changes, so it is set up once; later onCreate
        // calls keep its state and ignore both the saved bundle and the arguments.
        if (!viewModel.initialized) {
            // Get tasting Id
            val tastingId = args?.getString(BUNDLE_TASTING_ID)

            // Get results from bundle if exists, otherwise load them by tasting Id
            val results: LineScoreResults? = savedInstanceState?.getParcelable(BUNDLE_LINESCORE_RESULTS)
            if (results != null) {
                viewModel.init(results)
            } else {
                // With no saved results and no tasting id argument, requireNotNull throws
                // IllegalArgumentException.
                viewModel.init(requireNotNull(tastingId), testName)
            }
        }

        // Fragment result listeners
        setFragmentResultListener(LINESCORE_RESULTS_CHANGED) { _, bundle ->
            val results: LineScoreResults? = bundle.getParcelable("Results")
            // A result bundle without "Results" is ignored and the current results stay.
            results?.let {
                viewModel.updateResults(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout
        val view = inflater.inflate(
            R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, container, false
        )

        // Set action bar title
        setActionBarTitle(viewModel.testName?.let {
            // When the view model has no test name, the generic title is used instead of the
            // formatted one.
            getString(R.string.linescore_results_title, it)
        } ?: getString(R.string.generic_linescore_results_title))

        // Swipe to refresh layout
        if (view is SwipeRefreshLayout) {
            val swipeRefreshLayout = view
            swipeRefreshLayout.setColorSchemeColors(*resources.getIntArray(R.array.colorArraySwipeRefresh))
            swipeRefreshLayout.setOnRefreshListener {
                // Each pull adds an observer to the LiveData returned by this refresh call; the
                // spinner stays on only while its status is LOADING and stops on success or error.
                viewModel.refresh().observe(viewLifecycleOwner, {
                    swipeRefreshLayout.isRefreshing = it.status == Resource.Status.LOADING
                })
            }
        }

        // Get recycler view
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = object : LineScoreResultsRecyclerViewAdapter(view.context, viewLifecycleOwner, viewMode, viewModel) {
                override val resultsIndex
                    get() = this@LineScoreResultsFragment.index

                override fun showImageOverlay(imageUri: Uri?) =
                    this@LineScoreResultsFragment.showImageOverlay(imageUri)

                override fun onViewTasters(tasters: List<Taster>) {
                    this@LineScoreResultsFragment.viewModel.results?.let {
                        // Navigation is given the whole results object; if none are loaded yet,
                        // the tap does nothing.
                        navigation().navigateToLineScoreTasterList(it)
                    }
                }

                override fun onAttributeSelectorClicked() {
                    // Closes any picker still showing so that only one is open at a time.
                    attributeSelectorDialog?.dismiss()
                    this@LineScoreResultsFragment.viewModel.results?.let { results ->
                        activity?.let { activity ->
                            val attributes = results.tasting.template.attributes
                            attributeSelectorDialog =
                                AlertDialog.Builder(activity)
                                    .setTitle(R.string.linescore_results_attribute_picker_title)
                                    .setItems(attributes.map { it.name }.toTypedArray()) { dialog, which ->
                                        attributes.getOrNull(which)?.let {
                                            this@LineScoreResultsFragment.viewModel.onNewAttributeSelected(it.id)
                                        }
                                        dialog.dismiss()
                                    }
                                    .create()
                            attributeSelectorDialog?.show()
                        }
                    }
                }
            }
        }

        // Loading events
        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {
            // Only errors are shown, as a snackbar; loading and success events are ignored here.
            if (it.status == Resource.Status.ERROR) {
                SnackbarHelper.show(activity, R.string.error_results_loading, it.error)
            }
        })

        return view
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down so the dialog is not left attached to a window
        // that is going away.
        attributeSelectorDialog?.dismiss()
        attributeSelectorDialog = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Make sure this is not MY_RESULTS
        if (viewMode == ResultsViewMode.MY_RESULTS) {
            // MY_RESULTS gets no menu items at all, so the tasting settings action is never
            // offered there.
            return
        }

        // Inflate the options menu
        inflater.inflate(R.menu.menu_hedonic_results, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {

        R.id.action_tasting_settings -> {
            // Tasting settings action
            viewModel.results?.let {
                // Request code 1 marks the settings screen's result. With no results loaded the
                // item still returns true, consuming the tap without navigating.
                navigation().navigateToResultsTastingSettings(
                    it.tasting, this, REQUEST_CODE_TASTING_SETTINGS
                )
            }
            true
        }

        else -> super.onOptionsItemSelected(item)
    }
}
