/*
 * Shows the flavor maps from the view model as checkable rows in one section, and a single
 * no-results row in a second section that appears only when the loaded list is empty. The init
 * block redraws the whole list each time the map list changes, and once when the first filter
 * value arrives. Each row reads its checked state from the current filter when it is bound.
 * Picking a row makes that map the only one in the filter and then calls onDone, which a subclass
 * supplies to close the screen.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemCheckableTextBinding
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemCheckableTextBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter
import com.quaveria.androidcommon.components.livedata.observeOnce

abstract class BrandsFilterFlavorMapsRecyclerViewAdapter(
    lifecycleOwner: LifecycleOwner,
    private val viewModel: BrandsFilterFlavorMapsViewModel
) : SectionedRecyclerViewAdapter<BindingViewHolder>() {

    companion object {
        private const val SECTION_FLAVOR_MAPS = 0
        private const val SECTION_NO_RESULTS = 1

        private const val ITEM_TYPE_FLAVOR_MAP = 0
        private const val ITEM_TYPE_NO_RESULTS = 1
    }

    init {
        // The section order puts the no-results row after the map rows.
        setSections(listOf(SECTION_FLAVOR_MAPS, SECTION_NO_RESULTS))

        viewModel.flavorMapsObservable.observe(lifecycleOwner) {
            notifyDataSetChanged()
        }

        // Only the first filter value, the one that init resolves from IDs, causes a redraw here;
        // later filter changes come from onSelect, which calls onDone straight away.
        viewModel.flavorMapFilterObservable.observeOnce(lifecycleOwner) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(section: Int): Int = when (section) {
        SECTION_FLAVOR_MAPS -> viewModel.flavorMaps?.size ?: 0
        // Before the maps load, flavorMaps is null, so both sections are empty and the list is
        // blank. An empty loaded list gives exactly one no-results row.
        SECTION_NO_RESULTS -> if (viewModel.flavorMaps?.isEmpty() == true) 1 else 0
        else -> 0
    }

    /**
     * The view type depends only on the section, so every row in a section uses the same layout.
     */
    override fun getItemViewType(location: Location): Int = when (location.mSection) {
        SECTION_FLAVOR_MAPS -> ITEM_TYPE_FLAVOR_MAP
        SECTION_NO_RESULTS -> ITEM_TYPE_NO_RESULTS
        else -> -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_FLAVOR_MAP -> BindingViewHolder(layoutInflater.inflate(R.layout.common_item_checkable_text, parent, false))
            ITEM_TYPE_NO_RESULTS -> BindingViewHolder(layoutInflater.inflate(R.layout.common_item_no_results, parent, false))
            else -> throw IllegalArgumentException("Unsupported viewType")
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, location: Location) {
        when (holder.itemViewType) {
            ITEM_TYPE_FLAVOR_MAP -> configureFlavorMapViewHolder(holder, location)
            ITEM_TYPE_NO_RESULTS -> configureNoResultsViewHolder(holder)
        }
    }

    private fun configureFlavorMapViewHolder(holder: BindingViewHolder, location: Location) {
        // This cast holds only because onCreateViewHolder inflated the checkable-text layout for
        // this view type.
        val binding = holder.binding as CommonItemCheckableTextBinding
        // mPosition indexes the map list directly, because this section has exactly one row per
        // map.
        val flavorMap = viewModel.flavorMaps?.get(location.mPosition)

        // A row shows checked when its map is in the current filter. Selecting one replaces the
        // whole filter with that single map and then finishes through onDone.
        binding.model = object: CommonItemCheckableTextBindingModel(flavorMap?.name ?: "", viewModel.flavorMapFilter.any { it.id == flavorMap?.id }) {
            override fun onSelect() {
                flavorMap?.let {
                    viewModel.flavorMapFilterObservable.value = setOf(it)
                }

                onDone()
            }
        }

        // Applies the new model now, so a recycled row does not show its old map when it is drawn.
        binding.executePendingBindings()
    }

    private fun configureNoResultsViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as CommonItemNoResultsBinding

        binding.model = CommonItemNoResultsBindingModel(binding.root.context, R.string.brands_filter_no_flavor_maps)

        binding.executePendingBindings()
    }

    /**
     * Called after a row is picked; the subclass decides how to leave the screen.
     */
    protected abstract fun onDone()
}
