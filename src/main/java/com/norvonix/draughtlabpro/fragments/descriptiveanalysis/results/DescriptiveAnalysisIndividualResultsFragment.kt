/*
 * Shows one taster's descriptive analysis results in a list and lets the user toggle whether
 * ratings are excluded. Arguments carry either full results or a tasting id; onCreate initialises
 * a fragment-scoped view model once from whichever is present, and the adapter reads from that
 * view model. Exclusion changes go through the view model while a progress dialog blocks input. On
 * back, the current results are published as fragment results under two keys.
 */
package com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results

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
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper

class DescriptiveAnalysisIndividualResultsFragment : BaseResultsFragment(),
    BackButtonHandlerInterface {

    // region Companion
    companion object {
        const val DA_EXCLUDED_RATINGS_CHANGED = "DA_Exclude_Ratings_Changed"

        const val BUNDLE_TASTER = "Taster"
        const val BUNDLE_RESULTS = "Results"

        /**
         * Arguments for already-loaded results. The view model is initialised straight from them,
         * and no tasting id is stored.
         */
        fun newInstanceArgs(
            taster: Taster,
            results: DescriptiveAnalysisResults
        ): Bundle {
            return Bundle().apply {
                putParcelable(BUNDLE_TASTER, taster)
                putParcelable(BUNDLE_RESULTS, results)
            }
        }
        
        /**
         * Arguments for loading by tasting id. The view mode is stored by its enum name, and the
         * index becomes the adapter's resultsIndex via the index field.
         */
        fun newInstanceArgs(
            taster: Taster,
            tastingId: String,
            viewMode: ResultsViewMode,
            index: Int
        ): Bundle {
            return Bundle().apply {
                putParcelable(BUNDLE_TASTER, taster)
                putString(BUNDLE_TASTING_ID, tastingId)
                putString(BUNDLE_VIEW_MODE, viewMode.name)
                putInt(BUNDLE_INDEX, index)
            }
        }
    }
    // endregion Companion

    var taster: Taster? = null
    var results: DescriptiveAnalysisResults? = null
    private lateinit var viewModel: DescriptiveAnalysisResultsViewModel

    // region Fragment Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run{
            taster = getParcelable(BUNDLE_TASTER)
            results = getParcelable(BUNDLE_RESULTS)
        }

        viewModel = ViewModelProviders.of(this)
            .get(DescriptiveAnalysisResultsViewModel::class.java)

        // The view model outlives recreation, so setup runs only on the first creation. Results
        // win over the tasting id, and if neither is given, or the id is blank, init is not
        // called.
        if (!viewModel.initialized) {
            val tastingId: String? = arguments?.getString(BUNDLE_TASTING_ID)
            if (results != null) {
                viewModel.init(results as DescriptiveAnalysisResults)
            } else if (!tastingId.isNullOrBlank()) {
                viewModel.init(tastingId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false)

        // MY_RESULTS uses a generic title, and other modes use the taster's name. With no taster
        // the title is left unchanged.
        taster?.let { taster ->
            if (viewMode == ResultsViewMode.MY_RESULTS) setActionBarTitle(R.string.descriptive_analysis_results_title)
            else setActionBarTitle(taster.name)
        }

        // Set the adapter
        contentView.findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
            with (list) {
                layoutManager = LinearLayoutManager(contentView.context)
                setHasFixedSize(true)

                val context = contentView.context
                // A missing taster passes an empty id to the adapter.
                adapter = object : DescriptiveAnalysisIndividualResultsRecyclerViewAdapter (
                    context,
                    viewLifecycleOwner,
                    viewMode,
                    viewModel,
                    taster?.id ?:""
                ){
                    // A getter, so the adapter always reads the fragment's current index.
                    override val resultsIndex: Int
                        get() = index

                    override fun onExcludedChanged(tasterId: String, excluded: Boolean) {
                        // The dialog is non-cancelable and indeterminate, so input is blocked
                        // until the exclusion request settles.
                        val progress = ProgressDialog(context)
                        progress.setCancelable(false)
                        progress.isIndeterminate = true
                        progress.setMessage(getString(R.string.model_tastings_set_status))

                        LifecycleHelper.showLifecycleAwareProgressDialog(progress, viewLifecycleOwner)
                        progress.show()

                        viewModel.setUserExcluded(tasterId, excluded).apply {
                            // Clears observers this view already attached, so repeated toggles
                            // don't stack callbacks on the returned data.
                            removeObservers(viewLifecycleOwner)
                            observe(viewLifecycleOwner, Observer { resource ->
                                if (!resource.isInProgress) {
                                    progress.dismiss()
                                }
                            })
                        }
                    }

                    override fun onExcludeInfo() {
                        InfoDialog.newInstance(R.string.tasting_settings_exclude_rating_label, R.string.tasting_settings_exclude_rating_help)
                            .show(parentFragmentManager, "DescriptiveAnalysisIndividualResultsHelpDlg")
                    }

                    override fun showImageOverlay(imageUri: Uri?) {
                        this@DescriptiveAnalysisIndividualResultsFragment.showImageOverlay(imageUri)
                    }
                }
            }
        }
        return contentView
    }
    // endregion Fragment Overrides

    override fun onBackPressed(): Boolean {
        // Nothing is published while the view model has no results.
        viewModel.results?.let { results ->
            setFragmentResult(DA_EXCLUDED_RATINGS_CHANGED, bundleOf(BUNDLE_RESULTS to results))
            setFragmentResult("DA_Results_Changed", bundleOf(BUNDLE_RESULTS to results))
        }
        // Returning false means the press is not reported as handled here.
        return false
    }
}
