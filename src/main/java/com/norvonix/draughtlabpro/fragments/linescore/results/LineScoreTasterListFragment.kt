/*
 * Shows the tasters from line-score results passed in the fragment arguments, and opens a taster's
 * individual results when one is tapped. The list lives in a TasterListViewModel seeded from the
 * results' ratings. When a "LinescoreExcludedChanged" fragment result arrives, the new results
 * replace the held copy, are written back to the arguments and reseed the list.
 */
package com.norvonix.draughtlabpro.fragments.linescore.results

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
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResults

class LineScoreTasterListFragment : CoordinatorLayoutFragment() {
    companion object {
        private const val BUNDLE_LINESCORE_RESULTS = "LineScore_Results"

        fun newInstanceArgs(results: LineScoreResults) = Bundle().apply {
            putParcelable(BUNDLE_LINESCORE_RESULTS, results)
        }
    }

    var results: LineScoreResults? = null

    private lateinit var viewModel: TasterListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.results = arguments?.getParcelable(BUNDLE_LINESCORE_RESULTS)

        this.viewModel = ViewModelProviders.of(this).get(TasterListViewModel::class.java)
        // The view model outlives fragment recreation, so it is seeded only once. Missing results
        // give an empty list.
        if (!this.viewModel.initialized) {
            this.viewModel.init(this.results?.ratings?.map{ it.taster } ?: listOf())
        }

        setFragmentResultListener("LinescoreExcludedChanged") { _, bundle ->
            val results = bundle.getParcelable<LineScoreResults>("Results")
            if (results != null) {
                this.results = results
                // Written back so that a recreated fragment reads the updated results in onCreate
                // rather than the original ones.
                arguments?.putParcelable(BUNDLE_LINESCORE_RESULTS, results)
                // Reseeds even when already initialized, so the list reflects the new ratings.
                this.viewModel.init(results.ratings.map { it.taster })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false)

        // Falls back to the generic title when no results were passed.
        val title = this.results?.let { results ->
            root.context.getString(R.string.linescore_results_title, results.tasting.template.name)
        } ?: root.context.getString(R.string.generic_linescore_results_title)
        setActionBarTitle(title)

        root.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            this.setHasFixedSize(true)
            this.layoutManager = LinearLayoutManager(root.context)
            // Reads the fragment's results at tap time, so it navigates with any results delivered
            // later by the listener. Nothing happens while results are null.
            this.adapter = object: TasterListRecyclerViewAdapter(this@LineScoreTasterListFragment.viewModel, viewLifecycleOwner) {
                override fun onTasterSelected(taster: Taster) {
                    this@LineScoreTasterListFragment.results?.let { results ->
                        navigation().navigateToLineScoreIndividualResults(taster, results)
                    }
                }
            }
        }

        return root
    }
}
