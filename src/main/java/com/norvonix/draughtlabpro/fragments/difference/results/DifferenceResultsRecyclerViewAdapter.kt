/*
 * Shows the results of a difference tasting as one RecyclerView list of fixed sections, driven by
 * a DifferenceResultsViewModel. Each section maps to one view type, and that type picks both the
 * layout to inflate and the configure method that binds it. The header, stats, instructions,
 * differentiation and chart rows each keep one binding model over the shared view model, while the
 * completed-tastings and per-taster rows get a fresh model on every bind. Each emission of the
 * filtered ratings LiveData refreshes the whole list. Subclasses supply navigation through the two
 * abstract hooks.
 */
package com.norvonix.draughtlabpro.fragments.difference.results

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemRatingTastersBinding
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemDifferentiationBinding
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemHeaderBinding
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemInstructionsBinding
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemPvaluechartBinding
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemStatsboxBinding
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemUsersListBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingTastersBindingModel
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter

/**
 * Hosting screens subclass this to decide what happens when the tasters row or a single taster row
 * is tapped.
 */
abstract class DifferenceResultsRecyclerViewAdapter(val context: Context, private val lifecycleOwner: LifecycleOwner,
                                                    private val viewModel: DifferenceResultsViewModel) :
    SectionedRecyclerViewAdapter<BindingViewHolder>() {

    /**
     * Section ids and view type ids are separate constant sets with matching values, so
     * getItemViewType translates one to the other by name rather than passing the section number
     * through.
     */
    companion object {
        private const val SECTION_HEADER = 0
        private const val SECTION_COMPLETED_TASTINGS = 1
        private const val SECTION_STATS = 2
        private const val SECTION_INSTRUCTIONS = 3
        private const val SECTION_STATS_MISC = 4
        private const val SECTION_GRAPH = 5
        private const val SECTION_GRAPH_LEGEND = 6
        private const val SECTION_USERSLIST = 7
        private const val SECTION_LOADING = 8
        private const val SECTION_BOTTOM_PADDING = 9

        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_COMPLETED_TASTINGS = 1
        private const val ITEM_TYPE_STATS = 2
        private const val ITEM_TYPE_INSTRUCTIONS = 3
        private const val ITEM_TYPE_STATS_MISC = 4
        private const val ITEM_TYPE_GRAPH = 5
        private const val ITEM_TYPE_GRAPH_LEGEND = 6
        private const val ITEM_TYPE_USERSLIST = 7
        private const val ITEM_TYPE_LOADING = 8
        private const val ITEM_TYPE_BOTTOM_PADDING = 9
    }

    init {
        // The order of this list is the on-screen order, so the padding row closes the list.
        setSections(listOf(
            SECTION_HEADER,
            SECTION_COMPLETED_TASTINGS,
            SECTION_STATS,
            SECTION_INSTRUCTIONS,
            SECTION_STATS_MISC,
            SECTION_GRAPH,
            SECTION_GRAPH_LEGEND,
            SECTION_USERSLIST,
            SECTION_LOADING,
            SECTION_BOTTOM_PADDING
        ))

        // The observation is tied to lifecycleOwner, so refreshes stop when it is destroyed.
        // notifyDataSetChanged is used because section counts, including the users list length,
        // can change with each emission.
        viewModel.ratingsObservable.observe(lifecycleOwner, Observer {
            notifyDataSetChanged()
        })
    }

    override fun getItemCount(section: Int): Int {
        // Until results arrive only the loading row exists. For example, with null results the
        // list has exactly one item, from SECTION_LOADING.
        if (viewModel.results == null) {
            return when (section) {
                SECTION_LOADING -> 1
                else -> 0
            }
        }

        return when (section) {
            // The instructions row appears only for TWOAFC tastings, so for other types that
            // section has zero items. Once results exist, the loading section falls to the else
            // branch and disappears.
            SECTION_INSTRUCTIONS -> if (viewModel.results?.tasting?.type == TestType.TWOAFC) 1 else 0
            // One row per filtered rating. This count bounds the positions later passed to
            // getFilteredUserResults.
            SECTION_USERSLIST -> viewModel.ratings?.size ?: 0
            SECTION_HEADER, SECTION_COMPLETED_TASTINGS, SECTION_STATS, SECTION_STATS_MISC,
            SECTION_GRAPH, SECTION_GRAPH_LEGEND, SECTION_BOTTOM_PADDING -> 1
            else -> 0
        }
    }

    override fun getItemViewType(location: Location): Int {
        return when (location.mSection) {
            SECTION_HEADER -> ITEM_TYPE_HEADER
            SECTION_COMPLETED_TASTINGS -> ITEM_TYPE_COMPLETED_TASTINGS
            SECTION_STATS -> ITEM_TYPE_STATS
            SECTION_INSTRUCTIONS -> ITEM_TYPE_INSTRUCTIONS
            SECTION_STATS_MISC -> ITEM_TYPE_STATS_MISC
            SECTION_GRAPH -> ITEM_TYPE_GRAPH
            SECTION_GRAPH_LEGEND -> ITEM_TYPE_GRAPH_LEGEND
            SECTION_USERSLIST -> ITEM_TYPE_USERSLIST
            SECTION_LOADING -> ITEM_TYPE_LOADING
            SECTION_BOTTOM_PADDING -> ITEM_TYPE_BOTTOM_PADDING
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The configure methods later cast holder.binding to the binding class of the layout
        // chosen here, so a layout and its cast must change together.
        return when (viewType) {
            ITEM_TYPE_HEADER -> BindingViewHolder(inflater.inflate(R.layout.fragment_difference_results_item_header, parent, false))
            ITEM_TYPE_COMPLETED_TASTINGS -> BindingViewHolder(inflater.inflate(R.layout.common_item_rating_tasters, parent, false))
            ITEM_TYPE_STATS -> BindingViewHolder(inflater.inflate(R.layout.fragment_difference_results_item_statsbox, parent, false))
            ITEM_TYPE_INSTRUCTIONS -> BindingViewHolder(inflater.inflate(R.layout.fragment_difference_results_item_instructions, parent, false))
            ITEM_TYPE_STATS_MISC-> BindingViewHolder(inflater.inflate(R.layout.fragment_difference_results_item_differentiation, parent, false))
            ITEM_TYPE_GRAPH -> BindingViewHolder(inflater.inflate(R.layout.fragment_difference_results_item_pvaluechart, parent, false))
            ITEM_TYPE_GRAPH_LEGEND -> BindingViewHolder(inflater.inflate(R.layout.fragment_difference_results_item_pvaluechart_legend, parent, false))
            ITEM_TYPE_USERSLIST -> BindingViewHolder(inflater.inflate(R.layout.fragment_difference_results_item_users_list, parent, false))
            ITEM_TYPE_LOADING -> BindingViewHolder(inflater.inflate(R.layout.common_item_loading, parent, false))
            ITEM_TYPE_BOTTOM_PADDING -> BindingViewHolder(inflater.inflate(R.layout.common_item_padding, parent, false))
            else -> throw IllegalArgumentException("Unsupported viewType")
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        location: Location
    ) {
        // The graph legend, loading and bottom padding rows are static layouts and get no binding
        // step.
        when (holder.itemViewType) {
            ITEM_TYPE_HEADER -> configureHeaderViewHolder(holder)
            ITEM_TYPE_COMPLETED_TASTINGS -> configureCompletedTastingsViewHolder(holder)
            ITEM_TYPE_STATS -> configureStatsViewHolder(holder)
            ITEM_TYPE_INSTRUCTIONS -> configureInstructionsViewHolder(holder)
            ITEM_TYPE_STATS_MISC -> configureStatsMiscViewHolder(holder)
            ITEM_TYPE_GRAPH -> configureGraphViewHolder(holder)
            ITEM_TYPE_USERSLIST -> configureUsersListViewHolder(holder, location)
        }
    }

    private fun configureCompletedTastingsViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as CommonItemRatingTastersBinding
        // Without results the row is left unbound.
        val results = viewModel.results ?: return

        // The count shown comes from all of results.ratings, not from the filtered ratings used by
        // the users list.
        binding.model = object : CommonItemRatingTastersBindingModel(binding.root.context, results.ratings.size) {
            override fun onSelect(view: View) {
                // The list is read again at tap time, so the callback gets the current tasters, or
                // an empty list if results are null by then.
                onViewTasters(viewModel.results?.ratings?.map { it.taster } ?: emptyList() )
            }
        }

        // Applies the new model at once, so a recycled row does not briefly show its previous
        // values.
        binding.executePendingBindings()
    }

    private fun configureHeaderViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as FragmentDifferenceResultsItemHeaderBinding
        // A model is built on the first bind only; the header, stats, instructions, differentiation
        // and chart rows all read the same viewModel.
        binding.model = binding.model ?: DifferenceResultsBindingModel(context, lifecycleOwner, viewModel)
    }

    private fun configureStatsViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as FragmentDifferenceResultsItemStatsboxBinding
        // As with the header, a recycled holder keeps its existing model, which stays valid
        // because it wraps the same viewModel.
        binding.model = binding.model ?: DifferenceResultsBindingModel(context, lifecycleOwner, viewModel)
    }

    private fun configureInstructionsViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as FragmentDifferenceResultsItemInstructionsBinding
        binding.model = binding.model ?: DifferenceResultsBindingModel(context, lifecycleOwner, viewModel)
    }

    private fun configureStatsMiscViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as FragmentDifferenceResultsItemDifferentiationBinding
        binding.model = binding.model ?: DifferenceResultsBindingModel(context, lifecycleOwner, viewModel)
    }

    private fun configureGraphViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as FragmentDifferenceResultsItemPvaluechartBinding
        binding.model = binding.model ?: DifferenceResultsBindingModel(context, lifecycleOwner, viewModel)
    }

    private fun configureUsersListViewHolder(holder: BindingViewHolder, location: Location) {
        val binding = holder.binding as FragmentDifferenceResultsItemUsersListBinding
        // location.mPosition is the index within the users section, which lines up with the
        // filtered ratings. If ratings are null, the row keeps whatever it showed before.
        val userResults = viewModel.getFilteredUserResults(location.mPosition) ?: return

        // A new model is built on every bind because each row shows a different taster's results.
        binding.model = object : DifferenceTasterListBindingModel(context, userResults) {
            override fun openIndividualResults() {
                onViewPersonalResult(userResults.taster)
            }
        }
    }

    /**
     * Called with the taster of every rating in results when the completed-tastings row is
     * selected.
     */
    protected abstract fun onViewTasters(tasters: List<Taster>)
    /**
     * Called with the taster of the tapped users-list row.
     */
    protected abstract fun onViewPersonalResult(taster: Taster)
}
