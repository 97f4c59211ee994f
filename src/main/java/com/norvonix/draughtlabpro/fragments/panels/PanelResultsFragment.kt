/*
 * Shows one panel's tastings in a swipe-to-refresh list, backed by a PanelViewModel shared through
 * the host activity. onCreate reads the panel and view mode from the Bundle built by
 * newInstanceArgs and re-initialises the shared view model only when it is uninitialised or holds
 * a different panel or mode. onCreateView observes the panel resource to drive the refresh spinner
 * and the error snackbar, and the search box writes each edit into the view model's query. Tapping
 * a tasting first applies the MY_RESULTS checks, then navigates to the results screen for its test
 * type.
 */
package com.norvonix.draughtlabpro.fragments.panels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.setupActionBarSearchView
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.hasTasted
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.linescore.tasting.LineScoreTasting
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.SessionsService
import com.quaveria.androidcommon.components.parcelable.putEnum

class PanelResultsFragment : CoordinatorLayoutFragment() {

    private lateinit var viewModel: PanelViewModel
    private var recyclerViewAdapter: PanelRecyclerViewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Scoped to the host activity, so the panel, query and mode survive this fragment being
        // recreated and are shared with other fragments of that activity that ask for
        // PanelViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(PanelViewModel::class.java)

        arguments?.also { args ->
            val panel = args.getParcelable<PanelTasting>(BUNDLE_PANEL_TASTING)
            val viewMode = if (args.containsKey(BUNDLE_VIEW_MODE)) {
                // The mode is read back as an Int position into values(), e.g. 0 picks the first
                // declared constant, so reordering ResultsViewMode changes which mode an existing
                // Bundle restores.
                ResultsViewMode.values()[args.getInt(BUNDLE_VIEW_MODE)]
            } else {
                // Arguments without a mode default to TASTINGS.
                ResultsViewMode.TASTINGS
            }

            panel?.also {
                // When the view model already holds this panel id in this mode, no branch matches,
                // so the loaded data and current query are kept across recreation.
                when {
                    // This init overload seeds the panel from the Bundle as a success resource
                    // instead of loading it.
                    !viewModel.initialized -> { viewModel.init(it, viewMode) }
                    viewModel.panelId != it.id -> { viewModel.init(it, viewMode) }
                    viewModel.viewMode != viewMode -> { viewModel.init(it, viewMode) }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setActionBarTitle(R.string.panel_results_title)
        return (inflater.inflate(R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, container, false) as SwipeRefreshLayout).apply {
            viewModel.panelObservable.observe(viewLifecycleOwner, {
                // The spinner shows only for a LOADING resource that still carries data, which is
                // what PanelViewModel posts while reloading an already shown panel; any other
                // status hides it.
                this.isRefreshing = it.data != null && it.status == Resource.Status.LOADING
                if (it.status == Resource.Status.ERROR) {
                    // Shown for every ERROR emission, including each failed pull-to-refresh.
                    SnackbarHelper.show(activity, R.string.error_panel_loading)
                }
            })
            setColorSchemeColors(*(resources.getIntArray(R.array.colorArraySwipeRefresh)))
            // The spinner set by the user's pull is cleared when the reload posts a non-LOADING
            // resource.
            setOnRefreshListener { viewModel.refresh() }

            findViewById<RecyclerView>(R.id.recycler_view)?.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                // The adapter is kept in a fragment field, so a recreated view reuses it rather
                // than building a new one.
                if (recyclerViewAdapter == null) {
                    recyclerViewAdapter = createRecyclerViewAdapter()
                }
                adapter = recyclerViewAdapter
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_menu_search, menu)
        menu.setupActionBarSearchView(R.id.search, null, object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; filtering is
            // driven by text changes instead.
            override fun onQueryTextSubmit(query: String?): Boolean { return false }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke updates the view model's panelQueryObservable, so its observers
                // see every edit, not only submitted queries.
                viewModel.query = newText
                return true
            }
        })
    }

    private fun createRecyclerViewAdapter(): PanelRecyclerViewAdapter {
        // Only MY_RESULTS gets the personal display; every other mode, TASTINGS included, shows
        // admin results.
        val mode = when (viewModel.viewMode) {
            ResultsViewMode.MY_RESULTS -> TastingDisplayMode.MY_RESULTS
            else -> TastingDisplayMode.ADMIN_RESULTS
        }

        return object : PanelRecyclerViewAdapter(viewLifecycleOwner, requireContext(), viewModel, mode) {
            override fun selectTasting(tasting: Tasting, index: Int) {
                // In MY_RESULTS a tasting opens only when it is closed and the current user has
                // tasted it; otherwise a snackbar explains why and nothing is opened.
                if (mode == TastingDisplayMode.MY_RESULTS) {
                    if (!tasting.isClosed) {
                        SnackbarHelper.show(activity, R.string.tastings_test_not_closed)
                        return
                    }

                    if (!tasting.hasTasted(SessionsService.currentUser)) {
                        SnackbarHelper.show(activity, R.string.tastings_test_not_rated)
                        return
                    }
                }

                val viewMode = viewModel.viewMode
                when (tasting.type) {
                    TestType.DESCRIBE -> {
                        navigation().navigateToDescribeResults(tasting.id, viewMode, index)
                    }
                    TestType.RELEASE -> {
                        if (mode == TastingDisplayMode.MY_RESULTS) {
                            // If the current user is not among the tasters, find returns null and
                            // the tap does nothing.
                            tasting.tasters.find { it.id == SessionsService.currentUser?.id }?.also { taster ->
                                navigation().navigateToReleaseIndividualResults(tasting.id, taster, viewMode, index)
                            }
                        } else {
                            navigation().navigateToReleaseResults(tasting.id, viewMode, index)
                        }
                    }
                    TestType.HEDONIC -> {
                        navigation().navigateToHedonicResults(tasting.id, viewMode, index)
                    }
                    TestType.DESCRIPTIVE_ANALYSIS -> {
                        if (mode == TastingDisplayMode.MY_RESULTS) {
                            tasting.tasters.find { it.id == SessionsService.currentUser?.id }?.also { taster ->
                                navigation().navigateToDescriptiveAnalysisIndividualResults(taster, tasting.id, viewMode, index)
                            }
                        } else {
                            // This admin route takes no index, unlike the other branches.
                            navigation().navigateToDescriptiveAnalysisResults(tasting.id, viewMode)
                        }
                    }

                    TestType.LINESCORE -> {
                        // Assumes every LINESCORE tasting is a LineScoreTasting; any other class
                        // here throws a ClassCastException.
                        val lineScoreTasting = tasting as LineScoreTasting
                        navigation().navigateToLineScoreResults(
                            tasting.id,
                            lineScoreTasting.template.name,
                            viewMode,
                            index
                        )
                    }
                    else -> {
                        // Any other test type has no results screen here, so the user only sees a
                        // snackbar.
                        SnackbarHelper.show(activity, R.string.results_unsupported_on_mobile)
                    }
                }
            }
        }
    }

    companion object {
        private const val BUNDLE_PANEL_TASTING = "Panel"
        private const val BUNDLE_VIEW_MODE = "ViewMode"

        /**
         * Builds the arguments that onCreate reads; the keys above must match on both sides.
         */
        fun newInstanceArgs(
            panelTasting: PanelTasting,
            mode: ResultsViewMode
        ): Bundle {
            return Bundle().apply {
                putParcelable(BUNDLE_PANEL_TASTING, panelTasting)
                putEnum(BUNDLE_VIEW_MODE, mode)
            }
        }
    }
}
