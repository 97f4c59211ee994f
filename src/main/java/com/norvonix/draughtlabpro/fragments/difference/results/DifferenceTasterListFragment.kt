/*
 * Lists the tasters of a difference test's results and opens one taster's individual results when
 * tapped. The results arrive as a parcelable argument, and the tasters taken from their ratings
 * are loaded into a TasterListViewModel that the recycler adapter reads. The view model is filled
 * only while it is uninitialized, so the list survives recreation. A "ResultsTaster" fragment
 * result replaces the results, rewrites the arguments and reloads the list.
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
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.fragments.common.tasterlist.TasterListRecyclerViewAdapter
import com.norvonix.draughtlabpro.fragments.common.tasterlist.TasterListViewModel
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResults

class DifferenceTasterListFragment : CoordinatorLayoutFragment() {

    private lateinit var viewModel: TasterListViewModel
    var results: DifferenceResults? = null
    var taster: Taster? = null

    companion object {
        const val BUNDLE_RESULTS_TASTERS = "DIFF_Results"

        /**
         * Returns only the argument bundle; the caller attaches it to the fragment.
         */
        fun newInstanceArgs(results : DifferenceResults) : Bundle {
            return Bundle().apply {
                putParcelable(BUNDLE_RESULTS_TASTERS, results)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when no arguments were set, which leads to an empty taster list below.
        results = arguments?.getParcelable(BUNDLE_RESULTS_TASTERS)

        viewModel = ViewModelProviders.of(this).get(TasterListViewModel::class.java)

        // The view model outlives configuration changes, so this check stops a recreated fragment
        // from reloading a list it already holds.
        if (!viewModel.initialized) {
            // A null results object or a null ratings list both give an empty taster list.
            var tasterList = results?.ratings?.map { it.taster }?: listOf<Taster>()
            viewModel.init(tasterList)
        }

        setFragmentResultListener("ResultsTaster") { _, bundle ->
            val res = bundle.getParcelable<DifferenceResults>(BUNDLE_RESULTS_TASTERS)

            if (res != null) {
                results = res
                // Writing the new results back into the arguments means a later recreation reads
                // them in onCreate instead of the stale originals.
                arguments?.putParcelable(BUNDLE_RESULTS_TASTERS, res)
                val tasterList = res.ratings?.map { it.taster } ?: listOf<Taster>()
                viewModel.init(tasterList)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        setActionBarTitle(R.string.difference_results_title)

        val view = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false)

        view.findViewById<RecyclerView>(R.id.recycler_view)?.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(view.context)
            adapter = object : TasterListRecyclerViewAdapter(viewModel, viewLifecycleOwner) {
                override fun onTasterSelected(taster: Taster) {
                    // Taps are ignored until results exist, and a missing tasting id is passed on
                    // as an empty string.
                    if (results != null) {
                        navigation().navigateToIndividualDifferenceResults(
                            taster,
                            results?.tasting?.id ?: "",
                            ResultsViewMode.TASTINGS
                        )
                    }
                }
            }
        }
        return view
    }
}
