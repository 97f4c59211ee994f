/*
 * Feeds a sectioned list for one panel: a header row, one row per tasting that matches the view
 * model's query, and a loading row while the panel is first fetched. The init block subscribes to
 * the panel, the query and the signed-in user. Each change rebuilds filteredTastings where needed
 * and then redraws the whole list. getItemCount and getItemViewType decide the rows from
 * viewModel.panel, its load status and filteredTastings. onCreateViewHolder inflates a layout per
 * view type, and onBindViewHolder passes each holder to a configure method that sets its binding
 * model; subclasses supply selectTasting, which sample rows call.
 */
package com.norvonix.draughtlabpro.fragments.panels

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding
import com.norvonix.draughtlabpro.databinding.CommonItemSuggestionBinding
import com.norvonix.draughtlabpro.databinding.FragmentPanelItemHeaderBinding
import com.norvonix.draughtlabpro.databinding.FragmentPanelItemSampleBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter
import com.norvonix.draughtlabpro.viewmodels.panels.PanelBindingModel
import com.norvonix.draughtlabpro.viewmodels.panels.PanelSampleBindingModel
import java.util.Locale

/**
 * lifecycleOwner is used only to scope the observers in init; context is kept for formatting blind
 * tasting names.
 */
abstract class PanelRecyclerViewAdapter(
    lifecycleOwner: LifecycleOwner, private val context: Context, private val viewModel: PanelViewModel,
    private val tastingDisplayMode: TastingDisplayMode
) : SectionedRecyclerViewAdapter<BindingViewHolder>() {
    /**
     * Read whenever a TastingDisplayState is built, so it affects header text, sample rows and
     * filtering.
     */
    private var currentUser: User? = null
    /**
     * Each pair holds a tasting and its index in viewModel.panel.tastings; the list is empty when
     * no panel is loaded or nothing matches.
     */
    private var filteredTastings: List<Pair<Tasting, Int>> = emptyList()

    init {
        currentUser = SessionsService.currentUser
        // The section constants are positions in this list, so they must follow this order.
        setSections(listOf(SECTION_SUGGESTION, SECTION_HEADER, SECTION_SAMPLES, SECTION_LOADING))
        viewModel.panelObservable.observe(lifecycleOwner) {
            // Filtering runs only once data has arrived, but every status change redraws so the
            // loading row can appear or disappear.
            if (Resource.Status.SUCCESS == it.status) {
                filterTastings(viewModel.query)
            }
            notifyDataSetChanged()
        }
        viewModel.panelQueryObservable.observe(lifecycleOwner) { onQueryChanged(it) }
        // Redraws so header and sample rows rebuild their display state with the new user.
        SessionsService.currentUserObservable.observe(lifecycleOwner) {
            currentUser = it
            notifyDataSetChanged()
        }
    }

    private fun onQueryChanged(query: String?) {
        filterTastings(query)
        notifyDataSetChanged()
    }


    override fun getItemCount(section: Int) = when {
        // While no panel exists and a load is in progress, only the loading row shows; once a
        // panel exists, a reload keeps showing its current rows.
        viewModel.panel == null && viewModel.panelObservable.value?.status == Resource.Status.LOADING -> when (section) {
            SECTION_LOADING -> 1
            else -> 0
        }
        else -> when (section) {
            // The suggestion section is given no rows in either state.
            SECTION_SUGGESTION -> 0
            SECTION_HEADER -> 1
            // With 3 matches this gives 3 rows; with none it gives 1 row for the no-results item,
            // so the list still shows header plus one row.
            SECTION_SAMPLES -> when {
                filteredTastings.isNotEmpty() -> filteredTastings.size
                else -> 1
            }
            else -> 0
        }
    }

    /**
     * Must agree with getItemCount: the samples section switches to the no-results type exactly
     * when it counts its single placeholder row.
     */
    override fun getItemViewType(location: Location) = when (location.mSection) {
        SECTION_SUGGESTION -> ITEM_TYPE_SUGGESTION
        SECTION_HEADER -> ITEM_TYPE_HEADER
        SECTION_SAMPLES -> when {
            filteredTastings.isNotEmpty() -> ITEM_TYPE_SAMPLE
            else -> ITEM_TYPE_NO_SAMPLES
        }
        SECTION_LOADING -> ITEM_TYPE_LOADING
        else -> -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_SUGGESTION -> {
                val v = inflater.inflate(R.layout.common_item_suggestion, parent, false)
                BindingViewHolder(v)
            }
            ITEM_TYPE_HEADER -> {
                val v = inflater.inflate(R.layout.fragment_panel_item_header, parent, false)
                BindingViewHolder(v)
            }
            ITEM_TYPE_SAMPLE -> {
                val v = inflater.inflate(R.layout.fragment_panel_item_sample, parent, false)
                BindingViewHolder(v)
            }
            ITEM_TYPE_NO_SAMPLES -> {
                val v = inflater.inflate(R.layout.common_item_no_results, parent, false)
                BindingViewHolder(v)
            }
            ITEM_TYPE_LOADING -> {
                val v = inflater.inflate(R.layout.common_item_loading, parent, false)
                BindingViewHolder(v)
            }
            else -> throw IllegalArgumentException("Unsupported viewType")
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, location: Location) {
        // Loading rows have no bind step; their layout is shown as inflated.
        when (holder.itemViewType) {
            ITEM_TYPE_SUGGESTION -> configureSuggestionViewHolder(holder)
            ITEM_TYPE_HEADER -> configureHeaderViewHolder(holder)
            ITEM_TYPE_SAMPLE -> configureSampleViewHolder(holder, location)
            ITEM_TYPE_NO_SAMPLES -> configureNoSamplesViewHolder(holder)
        }
    }

    private fun configureSuggestionViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as CommonItemSuggestionBinding
        binding.model = object : CommonItemSuggestionBindingModel(
            0,
            "Looks like brand tests are passing too often.",
            "Try doing a brand test with a spiked sample to see if people notice."
        ) {
            override fun onSelect(view: View) {
            }
        }
        binding.executePendingBindings()
    }

    private fun configureHeaderViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as FragmentPanelItemHeaderBinding
        val panel = viewModel.panel
        // Without a panel the binding keeps whatever model it held before.
        if (panel != null) {
            val state = TastingDisplayState(tastingDisplayMode, panel, currentUser)
            val context = binding.root.context
            binding.model = PanelBindingModel(context, state)
        }
        binding.executePendingBindings()
    }

    private fun configureSampleViewHolder(holder: BindingViewHolder, location: Location) {
        val binding = holder.binding as FragmentPanelItemSampleBinding
        var bindingModel: PanelSampleBindingModel? = null
        // A position past the current filtered list leaves the row with a null model.
        if (location.mPosition < filteredTastings.size) {
            val pair = filteredTastings[location.mPosition]
            val tasting = pair.first
            val tastingIndex: Int = pair.second
            val context = binding.root.context
            val state = TastingDisplayState(tastingDisplayMode, tasting, currentUser)
            // Only these five test types get a selectable model; any other type binds null.
            bindingModel = when (tasting.type) {
                TestType.DESCRIBE, TestType.RELEASE, TestType.HEDONIC, TestType.DESCRIPTIVE_ANALYSIS, TestType.LINESCORE -> object : PanelSampleBindingModel(context, state, tastingIndex) {
                    override fun onSelect(view: View?) {
                        // tastingIndex is the position in the full list, not the row position, so
                        // subclasses get the same index whatever the filter shows.
                        selectTasting(tasting, tastingIndex)
                    }
                }
                else -> null
            }
        }
        binding.model = bindingModel
        binding.executePendingBindings()
    }

    private fun configureNoSamplesViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as CommonItemNoResultsBinding
        val context = binding.root.context
        binding.model = CommonItemNoResultsBindingModel(context, R.string.panel_no_results)
        binding.executePendingBindings()
    }

    protected abstract fun selectTasting(tasting: Tasting, index: Int)

    // Each kept tasting is paired with its position in the panel's full list
    private fun filterTastings(query: String?) {
        val tastings = viewModel.panel?.tastings
        // A null or empty query keeps every tasting, each paired with its own index.
        filteredTastings = if (query.isNullOrEmpty()) {
            tastings?.mapIndexed { index, tasting -> Pair(tasting, index) }
        } else {
            // Query and fields are lowercased with the same default locale, so matching ignores
            // case.
            val locale = Locale.getDefault()
            val query = query.lowercase(locale)
            tastings?.mapIndexedNotNull { index, tasting ->
                val state = TastingDisplayState(tastingDisplayMode, tasting, currentUser)
                val tastingName = getTastingName(state, index).lowercase(locale)
                // && binds tighter than ||, so name and sample id always count, while batch and
                // tags count only when showBatchAndTags is true.
                val matched = tastingName.contains(query)
                    || state.sampleId().lowercase(locale).contains(query)
                    || state.showBatchAndTags()
                    && (state.batch().lowercase(locale).contains(query) || state.tags()
                    .any { tag -> tag!!.name.lowercase(locale).contains(query) })
                if (!matched) return@mapIndexedNotNull null
                Pair(tasting, index)
            }
        } ?: emptyList()
    }

    /**
     * A shown brand uses the title; otherwise the sample id is used when present, else a number
     * from the full-list index, so the tasting at index 2 is numbered 3 even when earlier ones are
     * filtered out.
     */
    private fun getTastingName(state: TastingDisplayState, tastingIndex: Int) = when {
        state.showBrand() -> state.title()
        state.sampleId().isEmpty() -> String.format(context.getString(R.string.brand_blind_title), tastingIndex + 1)
        else -> String.format(context.getString(R.string.brand_blind_sample_id_title), state.sampleId())
    }

    companion object {
        /**
         * Section values index the list passed to setSections; item types are separate ids that
         * the view-type methods map to layouts.
         */
        private const val SECTION_SUGGESTION = 0
        private const val SECTION_HEADER = 1
        private const val SECTION_SAMPLES = 2
        private const val SECTION_LOADING = 3
        private const val ITEM_TYPE_SUGGESTION = 0
        private const val ITEM_TYPE_HEADER = 1
        private const val ITEM_TYPE_SAMPLE = 2
        private const val ITEM_TYPE_NO_SAMPLES = 3
        private const val ITEM_TYPE_LOADING = 4
    }
}
