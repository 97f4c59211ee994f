/*
 * Shows a tasting's difference-test results as a list and titles the screen by test type. onCreate
 * sets up the view model once, from results saved in the instance state if there are any,
 * otherwise from the tasting id argument. onSaveInstanceState writes the current results back, so
 * a recreated fragment can restore them without the id. Adapter callbacks navigate with whatever
 * results the view model holds. Results posted under the "DifferenceResults" key re-initialize the
 * model and trigger a refresh.
 */
package com.norvonix.draughtlabpro.fragments.difference.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsFragment
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResults
import com.norvonix.draughtlabpro.services.Resource
import com.quaveria.androidcommon.components.lifecycle.EventObserver

class DifferenceResultsFragment : BaseResultsFragment() {

    /**
     * Assigned in onCreate, so onSaveInstanceState, the result listener and the adapter callbacks
     * all depend on onCreate having run first.
     */
    lateinit var viewModel: DifferenceResultsViewModel

    companion object {
        const val BUNDLE_DIFFERENCE_RESULTS = "BundleDifferenceResults"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // When no results have loaded yet, nothing is saved, and a restore falls back to the
        // tasting id argument.
        viewModel.results?.let { results ->
            outState.putParcelable(BUNDLE_DIFFERENCE_RESULTS, results)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        viewModel = ViewModelProviders.of(this).get(DifferenceResultsViewModel::class.java)

        // The view model outlives configuration changes, so this flag keeps an existing model from
        // being initialized a second time.
        if (!viewModel.initialized) {
            val tastingId = arguments?.getString(BUNDLE_TASTING_ID)
            savedInstanceState?.getParcelable<DifferenceResults>(BUNDLE_DIFFERENCE_RESULTS)?.let { results ->
                viewModel.init(results = results)
            } ?: run {
                // Throws IllegalArgumentException when there are neither saved results nor a
                // tasting id argument.
                viewModel.init(tastingId = requireNotNull(tastingId))
            }
        }

        // Results returned from the taster list replace the model's results. refresh then runs
        // whether or not the bundle carried results.
        setFragmentResultListener("DifferenceResults") { _, bundle ->
            // Dialog closed and we need to reinit with the results.
            bundle.getParcelable<DifferenceResults>(DifferenceTasterListFragment.BUNDLE_RESULTS_TASTERS)?.let { results ->
                viewModel.init(results = results)
            }

            // Dialog/Fragment closed and we need to reload the tasters.
            bundle.getParcelable<Taster>("Taster")
            viewModel.refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false)
        // Sets the generic title first; updateTitleForResults replaces it once results with a type
        // arrive.
        setActionBarTitle(R.string.difference_results_title)

        // Set the adapter
        root.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(root.context)
            adapter = object : DifferenceResultsRecyclerViewAdapter(
                root.context,
                viewLifecycleOwner,
                viewModel
            ) {

                // The tasters argument is ignored: the full current results are passed instead.
                // Nothing happens while results are null.
                override fun onViewTasters(tasters: List<Taster>) {
                    viewModel.results?.let { results ->
                        navigation().navigateToDifferenceTasterList(results)
                    }
                }

                override fun onViewPersonalResult(taster: Taster) {
                    viewModel.results?.let { results ->
                        navigation().navigateToExistingIndividualDifferenceResults(
                            taster,
                            results
                        )
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner, so title updates stop once the view is destroyed.
        viewModel.resultsObservable.observe(viewLifecycleOwner) { resource ->
            updateTitleForResults(resource)
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver { resource ->
            when (resource.status) {
                // Only ERROR status shows a snackbar. Loading and success states are ignored here.
                Resource.Status.ERROR -> {
                    SnackbarHelper.show(
                        activity,
                        R.string.error_results_loading,
                        resource.error
                    )
                }
                else -> {}
            }
        })

        return root
    }

    private fun updateTitleForResults(resource: Resource<DifferenceResults>) {
        // Uses the type of the data's first component. If the data or that component is null, the
        // title is left unchanged. For example, TRIANGLE sets the triangle test title, and any
        // unlisted type gets the generic title.
        resource.data?.component1()?.apply {
            when (type) {
                TestType.TETRAD ->
                    setActionBarTitle(R.string.difference_results_tetrad_test_title)
                TestType.TRIANGLE ->
                    setActionBarTitle(R.string.difference_results_triangle_test_title)
                TestType.TWOAFC ->
                    setActionBarTitle(R.string.difference_results_twoafc_test_title)
                else ->
                    setActionBarTitle(R.string.difference_results_title)
            }
        }
    }
}
