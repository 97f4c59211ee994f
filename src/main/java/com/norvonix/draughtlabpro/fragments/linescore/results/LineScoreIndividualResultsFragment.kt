/*
 * Shows one taster's line-score results as a recycler list. onCreate reads the taster, results and
 * test name from the arguments and initializes the view model once, either from the passed results
 * or by tasting id. onCreateView sets the action bar title and builds an adapter subclass that
 * sends image taps, exclusion toggles and help requests back to this fragment. On back, the view
 * model's current results are published as a fragment result, so the caller can pick up any
 * exclusion changes.
 */
package com.norvonix.draughtlabpro.fragments.linescore.results

import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsFragment
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.fragments.dialog.InfoDialog
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResults
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper

class LineScoreIndividualResultsFragment
    : BaseResultsFragment(), BackButtonHandlerInterface {

    // These are null when the arguments lack them. With no taster, no title is set and the adapter
    // gets an empty taster id.
    var taster: Taster? = null
    var results: LineScoreResults? = null
    var testName: String? = null

    private lateinit var viewModel: LineScoreResultsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            taster = it.getParcelable(BUNDLE_TASTER)
            results = it.getParcelable(BUNDLE_RESULTS)
            testName = it.getString(BUNDLE_TEST_NAME)
        }

        viewModel = ViewModelProviders.of(this).get(LineScoreResultsViewModel::class.java)
        // The provider scopes the view model to this fragment, so a recreated fragment gets the
        // same instance and skips a second init. Passed results take priority over the tasting id,
        // and if neither is present the view model is left uninitialized.
        if (!viewModel.initialized) {
            val tastingId = arguments?.getString(BUNDLE_TASTING_ID)
            if (results != null) {
                results?.let { viewModel.init(it) }
            } else if (!tastingId.isNullOrBlank()) {
                viewModel.init(tastingId, testName)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.common_layout_linear_recycler_view,
            container,
            false
        )

        taster?.let { taster ->
            if (viewMode == ResultsViewMode.MY_RESULTS) {
                setActionBarTitle(
                    getString(
                        R.string.linescore_results_title,
                        viewModel.testName
                    )
                )
            } else {
                setActionBarTitle(taster.name)
            }
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = object :
                LineScoreIndividualResultsRecyclerViewAdapter(
                    view.context,
                    viewLifecycleOwner,
                    viewMode,
                    viewModel,
                    taster?.id ?: "") {
                // This is read on each access, so the adapter always sees the fragment's current
                // index.
                override val resultsIndex: Int
                    get() = index

                override fun showImageOverlay(imageUri: Uri?) {
                    this@LineScoreIndividualResultsFragment.showImageOverlay(imageUri)
                }
                override fun onExcludedChanged(tasterId: String, excluded: Boolean) {
                    // The dialog is indeterminate and cannot be cancelled, so the user cannot act
                    // on the list until the exclusion status stops being in progress.
                    val progressDialog = ProgressDialog(view.context)
                    progressDialog.setCancelable(false)
                    progressDialog.isIndeterminate = true
                    progressDialog.setMessage(getString(R.string.model_tastings_set_status))
                    LifecycleHelper.showLifecycleAwareProgressDialog(
                        progressDialog,
                        viewLifecycleOwner)
                    progressDialog.show()

                    val liveData = viewModel.setUserExcluded(tasterId, excluded)
                    // Observers already registered for this owner are removed before observing. If
                    // setUserExcluded hands back the same LiveData on repeated toggles, only one
                    // observer then handles dismissal.
                    liveData.removeObservers(viewLifecycleOwner)
                    liveData.observe(viewLifecycleOwner, Observer { status ->
                        if (!status.isInProgress) {
                            progressDialog.dismiss()
                        }
                    })
                }
                override fun onExcludeInfo() {
                    val helpDlg = InfoDialog.newInstance(
                        R.string.tasting_settings_exclude_rating_label,
                        R.string.tasting_settings_exclude_rating_help
                    )
                    helpDlg.show(parentFragmentManager, "LineScoreIndividualResultsHelpDlg")
                }
            }
        }
        return view
    }

    override fun onBackPressed(): Boolean {
        // Results are published only if the view model holds any. The same bundle goes out under
        // two keys so listeners on either key receive it. The method returns false in every case.
        viewModel.results?.let { results ->
            bundleOf(BUNDLE_RESULTS to results).let { bundle ->
                setFragmentResult(LINESCORE_EXCLUDED_RATINGS_CHANGED, bundle)
                setFragmentResult("LinescoreResultsChanged", bundle)
            }
        }

        return false
    }

    companion object {
        // bundle args
        const val BUNDLE_TASTER = "Taster"
        const val BUNDLE_RESULTS = "Results"
        const val BUNDLE_TEST_NAME = "LineScoreTestName"

        // fragment result listener keys
        const val LINESCORE_EXCLUDED_RATINGS_CHANGED = "LinescoreExcludedChanged"

        /**
         * These arguments carry the results already in hand, so onCreate initializes from them and
         * never loads by id. No view mode or index is put here.
         */
        fun newInstanceArgs(taster: Taster, results: LineScoreResults) = Bundle().apply {
            putParcelable(BUNDLE_TASTER, taster)
            putParcelable(BUNDLE_RESULTS, results)
        }

        /**
         * These arguments make onCreate load by tasting id. The view mode is stored by its enum
         * name.
         */
        fun newInstanceArgs(
            taster: Taster,
            tastingId: String,
            testName: String,
            viewMode: ResultsViewMode,
            index: Int
        ) = Bundle().apply {
            putParcelable(BUNDLE_TASTER, taster)
            putString(BUNDLE_TASTING_ID, tastingId)
            putString(BUNDLE_TEST_NAME, testName)
            putString(BUNDLE_VIEW_MODE, viewMode.name)
            putInt(BUNDLE_INDEX, index)
        }
    }
}
