/*
 * Shows a paged list of tasting results with swipe-to-refresh, infinite scrolling, flavor-map and
 * tag filters, and a route to a results screen for each test type. All list state lives in
 * ResultsViewModel. onCreate fills it once, taking the mode from the fragment arguments and the
 * grouping, recent flag, filters and tastings from saved state. onSaveInstanceState writes those
 * values back. onCreateView needs the view model that onCreate assigns, and filter screens return
 * their choices through onActivityResult, which pushes them into the view model's observables.
 */
package com.norvonix.draughtlabpro.fragments.results

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestGrouping
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.linescore.tasting.LineScoreTasting
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.infinitescroll.InfiniteScrollRecyclerViewScrollListener
import com.quaveria.androidcommon.components.lifecycle.EventObserver
import com.quaveria.androidcommon.components.parcelable.getParcelableList
import com.quaveria.androidcommon.components.parcelable.putParcelableList
import com.quaveria.androidcommon.components.parcelable.getParcelableSet
import com.quaveria.androidcommon.components.parcelable.putEnum
import com.quaveria.androidcommon.components.parcelable.putParcelableSet
import com.quaveria.androidcommon.components.parcelable.getTypedSetExtra
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

class ResultsFragment : CoordinatorLayoutFragment() {

    /**
     * The flavor-map and tag keys serve both as saved-state keys and as the intent extra keys read
     * in onActivityResult, so a filter screen must return its result under these same names.
     */
    companion object {
        private const val BUNDLE_MODE = "Mode"
        private const val BUNDLE_GROUPING = "Grouping"
        private const val BUNDLE_SHOW_RECENT = "ShowRecent"
        private const val BUNDLE_FLAVOR_MAP_FILTER = "FlavorMapFilter"
        private const val BUNDLE_TAG_FILTER = "TagFilter"
        private const val BUNDLE_TASTINGS = "Tastings"

        /**
         * Passed to the filter screens as request codes, so onActivityResult can tell which filter
         * sent a result.
         */
        private const val REQUEST_CODE_FLAVOR_MAP_FILTER = 1
        private const val REQUEST_CODE_TAG_FILTER = 2

        /**
         * onCreate reads this key back with getInt and indexes ResultsViewMode.values(), so both
         * sides must agree on the ordinal encoding.
         */
        fun newInstanceArgs(mode: ResultsViewMode) = Bundle().apply {
            putEnum(BUNDLE_MODE, mode)
        }
    }

    /**
     * Assigned in onCreate. Reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ResultsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh,
            container,
            false
        )

        setActionBarTitle(viewModel.title)

        // Refresh only works when the inflated root is a SwipeRefreshLayout. Each pull observes
        // the LiveData that refresh() returns, so the spinner stays visible only while that
        // resource reports LOADING.
        if (view is SwipeRefreshLayout) {
            view.setColorSchemeColors(*resources.getIntArray(R.array.colorArraySwipeRefresh))
            view.setOnRefreshListener {
                viewModel.refresh().observe(viewLifecycleOwner, Observer { resource ->
                    view.isRefreshing = resource.status == Resource.Status.LOADING
                })
            }
        }

        // If the layout has no recycler_view, adapter setup and paging are skipped, and only the
        // later loadingEvent observer reacts to loads.
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        if (recyclerView != null) {
            val layoutManager = LinearLayoutManager(view.context)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            // An anonymous subclass supplies the row-selection and filter callbacks that
            // ResultsRecyclerViewAdapter leaves open.
            recyclerView.adapter = object : ResultsRecyclerViewAdapter(this@ResultsFragment, viewModel) {
                override fun selectTasting(tasting: Tasting) {
                    // In MY_RESULTS, an open tasting of any type except PANEL is refused with a
                    // snackbar. Panel tastings open whether closed or not.
                    if (viewModel.mode == ResultsViewMode.MY_RESULTS && tasting.type != TestType.PANEL && !tasting.isClosed) {
                        SnackbarHelper.show(activity, R.string.tastings_test_not_closed)
                    }
                    else {
                        when (tasting.type) {
                            // The cast assumes every PANEL tasting is a PanelTasting; any other
                            // subclass throws ClassCastException here.
                            TestType.PANEL -> navigation().navigateToPanelResults(
                                tasting as PanelTasting, viewModel.mode
                            )
                            TestType.DESCRIBE -> navigation().navigateToDescribeResults(
                                tasting.id, viewModel.mode, 0
                            )
                            TestType.HEDONIC -> navigation().navigateToHedonicResults(
                                tasting.id, viewModel.mode, 0
                            )
                            // In MY_RESULTS, the current user's own taster entry is needed. If the
                            // user isn't among the tasters, or no user is signed in, find returns
                            // null and the tap does nothing.
                            TestType.RELEASE -> {
                                val mode = viewModel.mode
                                if (mode == ResultsViewMode.MY_RESULTS) {
                                    tasting.tasters.find { it.id == SessionsService.currentUser?.id }?.let {
                                        navigation().navigateToReleaseIndividualResults(
                                            tastingId = tasting.id,
                                            taster = it,
                                            viewMode = mode,
                                            index = 0
                                        )
                                    }
                                }
                                else {
                                    navigation().navigateToReleaseResults(
                                        tastingId = tasting.id, mode = mode, index = 0
                                    )
                                }
                            }
                            // Follows the same pattern as RELEASE: an individual view for the
                            // signed-in taster, or the full results for other modes.
                            TestType.DESCRIPTIVE_ANALYSIS -> {
                                val mode = viewModel.mode
                                if (mode == ResultsViewMode.MY_RESULTS) {
                                    tasting.tasters
                                        .find { it.id == SessionsService.currentUser?.id }
                                        ?.let {
                                            navigation().navigateToDescriptiveAnalysisIndividualResults(
                                                taster = it, tastingId = tasting.id, viewMode = mode, index = 0
                                            )
                                        }
                                }
                                else {
                                    navigation().navigateToDescriptiveAnalysisResults(
                                        tastingId = tasting.id, viewMode = mode
                                    )
                                }
                            }
                            TestType.TRAINING -> {
                                val mode = viewModel.mode
                                if (mode == ResultsViewMode.MY_RESULTS) {
                                    // userId is passed even when no user is signed in, so the
                                    // destination may receive null here.
                                    navigation().navigateToTrainingResultsDetailsByUser(
                                        tastingId = tasting.id,
                                        userId = SessionsService.currentUser?.id,
                                        viewMode = ResultsViewMode.MY_RESULTS
                                    )
                                }
                                else {
                                    navigation().navigateToTrainingResultsOverview(tasting.id)
                                }
                            }
                            // The three difference-test types share one pair of destinations,
                            // chosen only by whether the mode is MY_RESULTS.
                            TestType.TWOAFC,
                            TestType.TETRAD,
                            TestType.TRIANGLE -> {
                                val mode = viewModel.mode
                                if (mode == ResultsViewMode.MY_RESULTS) {
                                    navigation().navigateToExistingIndividualDifferenceResults(
                                        tastingId = tasting.id, viewMode = mode
                                    )
                                }
                                else {
                                    navigation().navigateToExistingDifferenceResults(
                                        tastingId = tasting.id, viewMode = mode
                                    )
                                }
                            }
                            // The test name comes from the tasting's template, which requires the
                            // LINESCORE tasting to be a LineScoreTasting.
                            TestType.LINESCORE -> navigation().navigateToLineScoreResults(
                                tastingId = tasting.id,
                                testName = (tasting as LineScoreTasting).template.name,
                                viewMode = viewModel.mode,
                                index = 0
                            )
                            else -> {
                                SnackbarHelper.show(activity, R.string.results_unsupported_on_mobile)
                            }
                        }
                    }
                }
                // Both filter callbacks pass the current filter as the starting selection and
                // target this fragment with a request code, so the chosen filter returns through
                // onActivityResult.
                override fun filterFlavorMap() {
                    navigation().navigateToBrandsFilterFlavorMaps(
                        flavorMapFilter = viewModel.flavorMapFilter,
                        resultTargetFragment = this@ResultsFragment,
                        resultRequestCode = REQUEST_CODE_FLAVOR_MAP_FILTER
                    )
                }
                override fun filterTag() {
                    navigation().navigateToBrandsFilterTags(
                        tagFilter = viewModel.tagFilter,
                        resultTargetFragment = this@ResultsFragment,
                        resultRequestCode = REQUEST_CODE_TAG_FILTER
                    )
                }
            }

            val scrollListener =
                object : InfiniteScrollRecyclerViewScrollListener(layoutManager) {
                    override fun onLoadMore(view: RecyclerView) {
                        // Posting delays the page request until the current scroll callback has
                        // finished.
                        recyclerView.post {
                            // Each onLoadMore call observes a fresh LiveData from loadNextPage,
                            // with that observer tied to the view lifecycle.
                            viewModel.loadNextPage().observe(viewLifecycleOwner, Observer {
                                // Stop paging on the last page or, when only recent results are shown,
                                // once a page holds a tasting that expired before the cutoff.
                                var earlyComplete = false
                                if (it.data != null && it.data.isLastPage) {
                                    earlyComplete = true
                                }
                                else if (viewModel.showRecent) {
                                    // The cutoff is midnight, in the device zone, six days before
                                    // today. For example, if today is day 10, the cutoff is 00:00
                                    // on day 4, giving seven calendar days including today.
                                    val cutoff =
                                        LocalDateTime.of(
                                            LocalDate.now().minusDays(6), LocalTime.of(0, 0)
                                        ).atZone(ZoneId.systemDefault()).toInstant()

                                    // A page whose data is null counts as having no older
                                    // tastings, so paging is not stopped on that basis.
                                    val hasOlder = it.data?.any { tasting ->
                                        tasting.expiration.isBefore(cutoff)
                                    } ?: false
                                    if (hasOlder) earlyComplete = true
                                }
                                // A success reports the computed flag. An error reports true,
                                // which is the same value used for the last page. LOADING updates
                                // are ignored until a final status arrives.
                                when (it.status) {
                                    Resource.Status.SUCCESS -> {
                                        loadComplete(earlyComplete)
                                    }
                                    Resource.Status.ERROR -> {
                                        loadComplete(true)
                                    }
                                    else -> {}
                                }
                            })
                        }
                    }
                }

            recyclerView.addOnScrollListener(scrollListener)
            // Responds to load events raised by the view model as well as pages. A success
            // re-enables paging with false, while an error stops paging and shows the failure.
            viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        scrollListener.loadComplete(false)
                    }
                    Resource.Status.ERROR -> {
                        scrollListener.loadComplete(true)
                        SnackbarHelper.show(
                            activity, R.string.error_results_loading, it.error
                        )
                    }
                    else -> {}
                }
            })
        }

        // Registered whether or not the recycler view exists, so a load error is reported even
        // when the list could not be set up.
        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {
            if (it.status == Resource.Status.ERROR) {
                SnackbarHelper.show(
                    activity, R.string.error_results_loading, it.error
                )
            }
        })

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment and outlives configuration changes. The
        // initialized check stops a recreated fragment from overwriting retained state with
        // defaults.
        viewModel = ViewModelProviders.of(this).get(ResultsViewModel::class.java)

        if (!viewModel.initialized) {
            // Without arguments or a BUNDLE_MODE entry, the mode falls back to TASTINGS.
            val mode = arguments?.run {
                if (containsKey(BUNDLE_MODE)) {
                    getInt(BUNDLE_MODE).let { ordinal: Int ->
                        ResultsViewMode.values()[ordinal]
                    }
                } else {
                    null
                }
            } ?: ResultsViewMode.TASTINGS

            // This is null on a first launch, which lets init know that no list was restored.
            val tastings = savedInstanceState?.getParcelableList<Tasting>(BUNDLE_TASTINGS)

            val grouping = savedInstanceState?.run {
                if (containsKey(BUNDLE_GROUPING)) {
                    getInt(BUNDLE_GROUPING).let { ordinal: Int ->
                        TestGrouping.values()[ordinal]
                    }
                } else {
                    null
                }
            } ?: TestGrouping.ALL

            // The default of true applies only when there is no saved state. If state exists but
            // lacks the key, getBoolean returns false.
            val showRecent = savedInstanceState?.run {
                getBoolean(BUNDLE_SHOW_RECENT)
            } ?: true

            // Converting the array to a set collapses duplicate names, and a missing array gives
            // an empty filter.
            val flavorMapFilter = savedInstanceState?.run {
                getStringArray(BUNDLE_FLAVOR_MAP_FILTER)?.toSet()
            } ?: setOf()

            val tagFilter =
                savedInstanceState?.getParcelableSet<Tag>(BUNDLE_TAG_FILTER)
                    ?: setOf()

            // Runs only while initialized is false, so values restored from the Bundle are ignored
            // when a retained view model already holds state.
            viewModel.init(
                mode = mode,
                grouping = grouping,
                showRecent = showRecent,
                flavorMapFilter = flavorMapFilter,
                tagFilter = tagFilter,
                tastings = tastings
            )
        }
    }

    /**
     * Cancelled results, or results without data, leave the filters unchanged. A non-null extra
     * replaces the whole filter set rather than merging with it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_FLAVOR_MAP_FILTER -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val flavorMapFilter = data.getStringArrayExtra(BUNDLE_FLAVOR_MAP_FILTER)
                    flavorMapFilter?.let {
                        // The set is written to the observable instead of a plain field, so
                        // anything watching the filter in the view model can react to the change.
                        viewModel.flavorMapFilterObservable.value =
                            it.toSet()
                    }
                }
            }
            REQUEST_CODE_TAG_FILTER -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val tagFilter =
                        data.getTypedSetExtra<Tag>(BUNDLE_TAG_FILTER)
                    tagFilter?.let {
                        viewModel.tagFilterObservable.value =
                            tagFilter
                    }
                }
            }
        }
    }

    /**
     * The mode is not saved here because it comes from the fragment arguments, which Android keeps
     * when the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putEnum(BUNDLE_GROUPING, viewModel.grouping)
        outState.putBoolean(BUNDLE_SHOW_RECENT, viewModel.showRecent)
        outState.putStringArray(
            BUNDLE_FLAVOR_MAP_FILTER,
            viewModel.flavorMapFilter.toTypedArray()
        )
        outState.putParcelableSet(BUNDLE_TAG_FILTER, viewModel.tagFilter)
        // Saving the loaded tastings lets onCreate pass them to init after process death instead
        // of starting from an empty list.
        outState.putParcelableList(BUNDLE_TASTINGS, viewModel.tastings)
    }
}
