/*
 * Drives a sectioned results list from a ResultsViewModel, where each section reports zero, one or
 * many rows based on the view model's tastings, filters and loading state. getItemCount decides
 * which sections have rows, and each section maps to one view type and layout. Binding builds a
 * fresh model for each row. Its callbacks either write back to the view model's observables or
 * call the subclass hooks for flavor-map, tag and tasting selection. The whole list redraws
 * whenever filteredTastings emits, so row changes show only once the view model publishes through
 * that observable.
 */
package com.norvonix.draughtlabpro.fragments.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemActionBinding
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding
import com.norvonix.draughtlabpro.databinding.CommonItemSuggestionBinding
import com.norvonix.draughtlabpro.databinding.CommonItemTastingGroupingFilterBinding
import com.norvonix.draughtlabpro.databinding.FragmentBrandsItemFilterBinding
import com.norvonix.draughtlabpro.databinding.FragmentTastingsItemSampleBinding
import com.norvonix.draughtlabpro.fragments.brands.BrandsItemFilterBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemActionBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemTastingGroupingFilterBindingModel
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestGrouping
import com.norvonix.draughtlabpro.models.tenant.Feature
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter
import com.norvonix.draughtlabpro.viewmodels.tastings.TastingSampleBindingModel

/**
 * Subclasses supply the three selection actions; the init block registers the sections and starts
 * observing, so rows refresh only while lifecycleOwner is active.
 */
abstract class ResultsRecyclerViewAdapter(lifecycleOwner: LifecycleOwner, private val viewModel: ResultsViewModel) : SectionedRecyclerViewAdapter<BindingViewHolder>() {
    /**
     * Read once at construction, so a session user change afterwards is not seen by rows bound
     * later.
     */
    private val currentUser: User?
    protected abstract fun filterFlavorMap()
    protected abstract fun filterTag()
    protected abstract fun selectTasting(sample: Tasting)
    /**
     * A branch that doesn't return falls through to 0, so a section is hidden just by failing its
     * condition; e.g. before the first load (tastings null) only the loading row appears, and once
     * 12 tastings load with a filter leaving 5, the tastings section reports 5.
     */
    override fun getItemCount(section: Int): Int {
        when (section) {
            SECTION_SUGGESTION -> {
            }
            SECTION_GROUP_FILTER -> {
                // Needs loaded tastings and the separate-spot-tests feature.
                if (viewModel.tastings != null &&
                        SessionsService.hasFeature(Feature.UI_SEPARATE_SPOT_TESTS)) {
                    return 1
                }
            }
            SECTION_FILTER -> {
                // Also requires the brand tagging feature, and is never shown in MY_RESULTS mode.
                if (viewModel.tastings != null &&
                        SessionsService.hasFeature(Feature.ADMIN_BRAND_TAGGING) &&
                        viewModel.mode != ResultsViewMode.MY_RESULTS) {
                    return 1
                }
            }
            SECTION_TASTINGS -> {
                if (viewModel.filteredTastings != null) {
                    return viewModel.filteredTastings!!.size
                }
            }
            SECTION_NO_RESULTS -> {
                // Emptiness is judged on the unfiltered list, so a filter that hides every tasting
                // doesn't produce this row.
                if (viewModel.tastings != null && viewModel.tastings!!.isEmpty()) {
                    return 1
                }
            }
            SECTION_SHOW_OLDER -> {
                // Offered while only recent results are shown; tapping it clears showRecent, which
                // removes this row on the next refresh.
                if (viewModel.tastings != null && viewModel.showRecent) {
                    return 1
                }
            }
            SECTION_LOADING -> {
                // One spinner row covers both the first load and later page loads that
                // tastingsObservable reports as in progress.
                if (viewModel.tastings == null) {
                    return 1
                } else if (viewModel.tastingsObservable.value?.isInProgress == true) {
                    return 1
                }
            }
        }
        return 0
    }

    override fun getItemViewType(location: Location): Int {
        // Sections and view types map one to one; an unknown section yields -1, which
        // onCreateViewHolder rejects.
        return when (location.mSection) {
            SECTION_SUGGESTION -> ITEM_TYPE_SUGGESTION
            SECTION_GROUP_FILTER -> ITEM_TYPE_GROUP_FILTER
            SECTION_FILTER -> ITEM_TYPE_FILTER
            SECTION_TASTINGS -> ITEM_TYPE_TASTING
            SECTION_NO_RESULTS -> ITEM_TYPE_NO_RESULTS
            SECTION_SHOW_OLDER -> ITEM_TYPE_SHOW_OLDER
            SECTION_LOADING -> ITEM_TYPE_LOADING
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_SUGGESTION -> BindingViewHolder(inflater.inflate(R.layout.common_item_suggestion, parent, false))
            ITEM_TYPE_GROUP_FILTER -> BindingViewHolder(inflater.inflate(R.layout.common_item_tasting_grouping_filter, parent, false))
            ITEM_TYPE_FILTER -> BindingViewHolder(inflater.inflate(R.layout.fragment_brands_item_filter, parent, false))
            ITEM_TYPE_TASTING -> BindingViewHolder(inflater.inflate(R.layout.fragment_tastings_item_sample, parent, false))
            ITEM_TYPE_NO_RESULTS -> BindingViewHolder(inflater.inflate(R.layout.common_item_no_results, parent, false))
            ITEM_TYPE_SHOW_OLDER -> BindingViewHolder(inflater.inflate(R.layout.common_item_action, parent, false))
            ITEM_TYPE_LOADING -> BindingViewHolder(inflater.inflate(R.layout.common_item_loading, parent, false))
            else -> throw IllegalArgumentException("Unsupported viewType")
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, location: Location) {
        // Loading rows inflate a static layout and need no model, so that type has no case here.
        when (holder.itemViewType) {
            ITEM_TYPE_SUGGESTION -> configureSuggestionViewHolder(holder)
            ITEM_TYPE_GROUP_FILTER -> configureGroupFilterViewHolder(holder)
            ITEM_TYPE_FILTER -> configureFilterViewHolder(holder)
            ITEM_TYPE_TASTING -> configureTastingViewHolder(holder, location)
            ITEM_TYPE_NO_RESULTS -> configureNoResultsViewHolder(holder)
            ITEM_TYPE_SHOW_OLDER -> configureShowOlderViewHolder(holder)
        }
    }

    private fun configureSuggestionViewHolder(holder: BindingViewHolder) {
        val binding: CommonItemSuggestionBinding? = holder.binding as CommonItemSuggestionBinding?
        binding!!.model = object : CommonItemSuggestionBindingModel(
                0, "Looks like brand tests are passing too often.", "Try doing a brand test with a spiked sample to see if people notice.") {
            override fun onSelect(view: View) {
            }
        }
        binding.executePendingBindings()
    }

    private fun configureGroupFilterViewHolder(holder: BindingViewHolder) {
        // The cast relies on onCreateViewHolder having inflated the grouping layout for this type;
        // the !! below throws if the holder has no binding.
        val binding: CommonItemTastingGroupingFilterBinding? = holder.binding as CommonItemTastingGroupingFilterBinding
        val grouping = viewModel.grouping
        binding!!.model = object : CommonItemTastingGroupingFilterBindingModel(grouping) {
            override fun onFilterChanged(grouping: TestGrouping) {
                // Publishes the new grouping; the list itself redraws only when the view model
                // re-emits filteredTastings.
                viewModel.groupingObservable.value = grouping
            }
        }
        binding.executePendingBindings()
    }

    private fun configureFilterViewHolder(holder: BindingViewHolder) {
        val binding: FragmentBrandsItemFilterBinding? = holder.binding as FragmentBrandsItemFilterBinding?
        val flavorMapFilter = viewModel.flavorMapFilter
        val tagFilter = viewModel.tagFilter
        // Picking a flavor map or tag is left to the subclass hooks, while clearing goes straight
        // to the view model.
        binding!!.model = object : BrandsItemFilterBindingModel(flavorMapFilter, tagFilter) {
            override fun onFlavorMapFilter() {
                filterFlavorMap()
            }

            override fun onTagFilter() {
                filterTag()
            }

            override fun onClear() {
                viewModel.clearFilter()
            }
        }
        binding.executePendingBindings()
    }

    private fun configureTastingViewHolder(holder: BindingViewHolder, location: Location) {
        val binding: FragmentTastingsItemSampleBinding? = holder.binding as FragmentTastingsItemSampleBinding?
        val tasting: Tasting = viewModel.filteredTastings?.get(location.mPosition) ?: return
        // The section header compares against the row shown just above this one
        val previousTasting = if (location.mPosition > 0 && viewModel.filteredTastings != null) viewModel.filteredTastings!![location.mPosition - 1] else null
        // Any mode other than MY_RESULTS is shown with the admin display mode.
        val mode = if (viewModel.mode == ResultsViewMode.MY_RESULTS) TastingDisplayMode.MY_RESULTS else TastingDisplayMode.ADMIN_RESULTS
        val model = object : TastingSampleBindingModel(binding!!.root.context, TastingDisplayState(mode, tasting, currentUser), false, false) {
            override fun onSelectTasting() {
                selectTasting(tasting)
            }

            // Checking and long-press do nothing in results lists.
            override fun onCheckTasting(checked: Boolean) {}
            override fun onLongSelect() {}

        }
        // The first row has no predecessor, so null is passed as the previous expiration.
        model.withSectionHeader(tasting.expiration, previousTasting?.expiration)
        binding.model = model
        binding.executePendingBindings()
    }

    private fun configureShowOlderViewHolder(holder: BindingViewHolder) {
        val binding: CommonItemActionBinding? = holder.binding as CommonItemActionBinding?
        binding!!.model = object : CommonItemActionBindingModel(R.string.results_show_older) {
            override fun onSelect(view: View) {
                // Clearing showRecent first hides this row and switches the no-results message
                // away from the recent-only text once the list refreshes; then the next page is
                // requested.
                viewModel.showRecentObservable.value = false
                viewModel.loadNextPage()
            }
        }
        binding.executePendingBindings()
    }

    private fun configureNoResultsViewHolder(holder: BindingViewHolder) {
        val binding: CommonItemNoResultsBinding? = holder.binding as CommonItemNoResultsBinding?
        if (viewModel.showRecent) {
            binding!!.model = CommonItemNoResultsBindingModel(binding.root.context, R.plurals.results_no_recent_results, 7)
        } else {
            binding!!.model = CommonItemNoResultsBindingModel(binding.root.context, R.string.results_no_results)
        }
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Section ids share values with item types, but getItemViewType maps them explicitly, so
         * either set can be renumbered on its own.
         */
        private const val SECTION_SUGGESTION = 0
        private const val SECTION_GROUP_FILTER = 1
        private const val SECTION_FILTER = 2
        private const val SECTION_TASTINGS = 3
        private const val SECTION_NO_RESULTS = 4
        private const val SECTION_SHOW_OLDER = 5
        private const val SECTION_LOADING = 6
        private const val ITEM_TYPE_SUGGESTION = 0
        private const val ITEM_TYPE_GROUP_FILTER = 1
        private const val ITEM_TYPE_FILTER = 2
        private const val ITEM_TYPE_TASTING = 3
        private const val ITEM_TYPE_NO_RESULTS = 4
        private const val ITEM_TYPE_SHOW_OLDER = 5
        private const val ITEM_TYPE_LOADING = 6
    }

    init {
        currentUser = SessionsService.currentUser
        // Registers every section id once; getItemCount then decides for each whether it has rows.
        setSections(listOf(SECTION_SUGGESTION, SECTION_GROUP_FILTER, SECTION_FILTER, SECTION_TASTINGS, SECTION_NO_RESULTS, SECTION_SHOW_OLDER, SECTION_LOADING))
        // Every emission rebinds all sections, including the filter, show-older and loading rows,
        // not only the tastings.
        viewModel.filteredTastingsObservable.observe(lifecycleOwner, Observer { notifyDataSetChanged() })
    }
}
