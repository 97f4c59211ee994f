/*
 * Displays difference-test results (triangle, 2AFC, tetrad and other types) for one taster or for
 * the viewer's own results, and lets the viewer change whether a taster's ratings are excluded.
 * Companion helpers build the argument bundles. onCreate seeds
 * DifferenceIndividualResultsViewModel once, from either a ready DifferenceResults parcel or a
 * tasting id. onCreateView then binds a model and observes the view model's results and loading
 * events. Exclusion changes go through setUserExcluded, whose LiveData drives a blocking progress
 * dialog and, on success, posts the updated results to the parent as fragment results.
 */
package com.norvonix.draughtlabpro.fragments.difference.results

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceIndividualResultsBinding
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsFragment
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.fragments.dialog.InfoDialog
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResults
import com.norvonix.draughtlabpro.services.Resource
import com.quaveria.androidcommon.components.lifecycle.EventObserver
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper

@ExperimentalStdlibApi
class DifferenceIndividualResultsFragment : BaseResultsFragment() {

    companion object {
        const val RESULTS_TASTER = "ResultsTaster"
        const val RESULTS_DIFFERENCE = "DifferenceResults"

        /**
         * Builds arguments that carry already-loaded results, so onCreate can initialize the view
         * model without a tasting id.
         */
        fun newInstanceArgs(taster: Taster, results: DifferenceResults) = Bundle().apply {
            putParcelable(BUNDLE_TASTER, taster)
            putParcelable(RESULTS_DIFFERENCE, results)
        }

        /**
         * Builds arguments for loading by tasting id; it also stores BUNDLE_INDEX, which this
         * class does not read itself.
         */
        fun newInstanceArgs(
            taster: Taster,
            tastingId: String,
            viewMode: ResultsViewMode,
            index: Int
        ) = Bundle().apply {
            putParcelable(BUNDLE_TASTER, taster)
            putString(BUNDLE_TASTING_ID, tastingId)
            putString(BUNDLE_VIEW_MODE, viewMode.name)
            putInt(BUNDLE_INDEX, index)
        }

        fun newInstanceArgs(
            taster: Taster,
            tastingId: String,
            viewMode: ResultsViewMode
        ) = Bundle().apply {
            putParcelable(BUNDLE_TASTER, taster)
            putString(BUNDLE_TASTING_ID, tastingId)
            putString(BUNDLE_VIEW_MODE, viewMode.name)
        }

        /**
         * Key for the taster parcel; all three builders write it and onCreate reads it back.
         */
        const val BUNDLE_TASTER = "Taster"
    }

    private lateinit var viewModel: DifferenceIndividualResultsViewModel
    /**
     * Taken from the arguments in onCreate; when it is null, the individual view mode sets no
     * action bar title.
     */
    var taster: Taster? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        viewModel = ViewModelProviders.of(this)
            .get(DifferenceIndividualResultsViewModel::class.java)

        taster = arguments?.getParcelable(BUNDLE_TASTER)
        // The view model outlives configuration changes, so it is seeded only once and later
        // recreations reuse its state.
        if (!viewModel.initialized) {
            val tastingId = arguments?.getString(BUNDLE_TASTING_ID)

            // Results are taken from saved state first, then from the arguments; only when both
            // lack them is the tasting id used.
            var results = savedInstanceState?.getParcelable<DifferenceResults?>(RESULTS_DIFFERENCE)
            arguments?.apply {
                if (null == results) {
                    results = getParcelable(RESULTS_DIFFERENCE)
                }
            }

            if (null != results) {
                // The non-null assertion is needed because results is reassigned inside the apply
                // lambda, which prevents a smart cast.
                viewModel.init(results!!)
            } else {
                // Throws IllegalArgumentException when neither results nor a tasting id were
                // supplied.
                requireNotNull(tastingId)
                viewModel.init(tastingId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentDifferenceIndividualResultsBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_difference_individual_results,
                container,
                false
            )

        val rootView = binding.root
        val context = rootView.context

        // The flag passed here tells the binding model whether these are the viewer's own results.
        binding.model = object : DifferenceIndividualResultsBindingModel(
            context,
            viewLifecycleOwner,
            viewModel,
            viewMode == ResultsViewMode.MY_RESULTS,
            taster
        ) {
            override fun onExcludeInfo() {
                InfoDialog.newInstance(
                    R.string.tasting_settings_exclude_rating_label,
                    R.string.tasting_settings_exclude_rating_help
                )
                    .show(this@DifferenceIndividualResultsFragment.parentFragmentManager, "DifferenceResultsHelpDlg")
            }

            override fun onExcludedChanged(tasterId: String, excluded: Boolean) {
                // This non-cancelable, indeterminate dialog blocks input until the exclusion
                // request leaves the in-progress state, whether it succeeded or failed.
                val dialog = ProgressDialog(context)
                dialog.setCancelable(false)
                dialog.isIndeterminate = true
                dialog.setMessage(getString(R.string.model_tastings_set_status))
                LifecycleHelper.showLifecycleAwareProgressDialog(dialog, viewLifecycleOwner)
                dialog.show()
                val fragment = this@DifferenceIndividualResultsFragment
                val liveData = fragment.viewModel.setUserExcluded(tasterId, excluded)
                // Clears any observer this view lifecycle already holds on the returned LiveData
                // before attaching the new one.
                liveData.removeObservers(fragment.viewLifecycleOwner)
                liveData.observe(fragment.viewLifecycleOwner, Observer { resultsResource ->
                    if (!resultsResource.isInProgress) {
                        dialog.dismiss()
                    }
                    if (Resource.Status.SUCCESS == resultsResource.status) {
                        // The bundle holds the view model's current results under the key
                        // DIFF_Results and is posted under both request keys, so a listener on
                        // either key receives the same data.
                        val resultBundle =
                            Bundle().apply { putParcelable("DIFF_Results", fragment.viewModel.results) }
                        fragment.setFragmentResult(RESULTS_TASTER, resultBundle)
                        fragment.setFragmentResult(RESULTS_DIFFERENCE, resultBundle)
                    }
                })
            }
        }

        // The title is recomputed on every emission that carries data; emissions without data
        // leave it unchanged.
        viewModel.resultsObservable
            .observe(viewLifecycleOwner, Observer { resultsResource ->
                resultsResource.data?.let { results ->
                    val resources = resources
                    val tasting = results.tasting
                    // Own results get a fixed title per test type; for example, a TETRAD tasting
                    // shows the tetrad title, and any other type falls back to the generic title.
                    if (viewMode == ResultsViewMode.MY_RESULTS) {
                        setActionBarTitle(
                            when (tasting.type) {
                                TestType.TRIANGLE -> R.string.difference_results_triangle_test_title
                                TestType.TWOAFC -> R.string.difference_results_twoafc_test_title
                                TestType.TETRAD -> R.string.difference_results_tetrad_test_title
                                else -> R.string.difference_results_title
                            }
                        )
                    } else {
                        // Another taster's results get that taster's name formatted into the
                        // title; for example, a TWOAFC tasting uses the 2AFC individual string,
                        // and unknown types keep the generic individual title. Nothing is set when
                        // the taster or its name is null.
                        taster?.name?.let { name ->
                            var title =
                                resources.getString(R.string.difference_results_title_individual, name)
                            when (tasting.type) {
                                TestType.TRIANGLE ->
                                    title = resources.getString(
                                        R.string.difference_results_triangle_test_title_individual,
                                        name
                                    )
                                TestType.TWOAFC ->
                                    title = resources.getString(
                                        R.string.difference_results_twoafc_test_title_individual,
                                        name
                                    )
                                TestType.TETRAD ->
                                    title = resources.getString(
                                        R.string.difference_results_tetrad_test_title_individual,
                                        name
                                    )
                                else -> setActionBarTitle(title)
                            }
                            setActionBarTitle(title)
                        }
                    }
                }
            })

        // Only ERROR statuses surface here, as a snackbar that carries the error; other statuses
        // are ignored.
        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {
            if (Resource.Status.ERROR == it.status) {
                SnackbarHelper.show(
                    activity,
                    R.string.error_results_loading,
                    it.error
                )
            }
        })
        return rootView
    }
}
