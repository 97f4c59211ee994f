/*
 * Lists the tasters that have ratings in a results object and opens one taster's individual
 * results when selected. Results come from the arguments built by newInstanceArgs and feed a
 * TasterListViewModel, which the adapter receives with the view lifecycle owner. A fragment result
 * keyed DA_Exclude_Ratings_Changed swaps in new results, keeping the field, arguments and view
 * model in step.
 */
package com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.common.tasterlist.TasterListRecyclerViewAdapter
import com.norvonix.draughtlabpro.fragments.common.tasterlist.TasterListViewModel
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults

class DescriptiveAnalysisTasterListFragment : CoordinatorLayoutFragment() {

    // - Variables
    //

    var results: DescriptiveAnalysisResults? = null

    // - View Model
    //

    private lateinit var viewModel: TasterListViewModel

    // - Fragment Lifecycle
    //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this argument, results stays null and the view model starts with an empty taster
        // list.
        this.results = arguments?.getParcelable(BUNDLE_DA_RESULTS)
        viewModel = ViewModelProviders.of(this).get(TasterListViewModel::class.java)
        // The view model survives fragment recreation, so the list is only built when it is not
        // yet initialized.
        if (!viewModel.initialized) {
            viewModel.init(results?.ratings?.map { it.taster } ?: listOf())
        }
        // Replaces the results whenever updated results arrive under this key; here the view model
        // is re-initialized even if already set up.
        setFragmentResultListener("DA_Exclude_Ratings_Changed") { _, bundle ->
            bundle.getParcelable<DescriptiveAnalysisResults>("Results")
                    ?.also {
                        this.results = it
                        // Writing the new results back into the arguments lets a recreated
                        // fragment read them in onCreate instead of the older ones.
                        arguments?.putParcelable(BUNDLE_DA_RESULTS, it)
                        viewModel.init(it.ratings.map { it.taster })
                    }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        setActionBarTitle(R.string.descriptive_analysis_results_title)
        // Inflate the layout for this fragment
        return inflater.inflate(
                R.layout.common_layout_linear_recycler_view, container, false
        ).also { view ->
            view.findViewById<RecyclerView>(R.id.recycler_view)?.also {
                it.setHasFixedSize(true)
                it.layoutManager = LinearLayoutManager(view.context)
                it.adapter = object : TasterListRecyclerViewAdapter(
                        viewModel, viewLifecycleOwner
                ) {
                    // Does nothing while results is null; otherwise passes the whole results
                    // object along with the selected taster.
                    override fun onTasterSelected(taster: Taster) {
                        results?.let {
                            navigation().navigateToDescriptiveAnalysisIndividualResults(
                                    taster, it
                            )
                        }
                    }
                }
            }
        }
    }

    // - Bundle
    //

    companion object {
        private const val BUNDLE_DA_RESULTS = "DA_Results"

        /**
         * Builds the argument bundle that onCreate reads under BUNDLE_DA_RESULTS.
         */
        fun newInstanceArgs(results: DescriptiveAnalysisResults) = Bundle().also {
            it.putParcelable(BUNDLE_DA_RESULTS, results)
        }
    }
}
