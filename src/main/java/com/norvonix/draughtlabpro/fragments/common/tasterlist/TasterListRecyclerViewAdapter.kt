/*
 * Lays out the view model's tasters as a two-section RecyclerView list: one row per taster, then a
 * single no-results row only when the list is empty. Each section maps to its own view type and
 * layout. Binding gives each row a data-binding model, and taps on a taster row go to the abstract
 * onTasterSelected for a subclass to handle. The whole list is redrawn whenever the view model's
 * LiveData emits.
 */
package com.norvonix.draughtlabpro.fragments.common.tasterlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding
import com.norvonix.draughtlabpro.databinding.FragmentTasterListItemUserBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter

abstract class TasterListRecyclerViewAdapter(
    private val viewModel: TasterListViewModel,
    private val lifecycleOwner: LifecycleOwner
) : SectionedRecyclerViewAdapter<BindingViewHolder>() {
    companion object {
        private const val SECTION_USER = 0
        private const val SECTION_NO_RESULTS = 1
        private const val ITEM_TYPE_USER = 0
        private const val ITEM_TYPE_NO_RESULTS = 1
    }

    init {
        // The order of the sections sets the display order, so taster rows come before the
        // no-results row.
        setSections(listOf(SECTION_USER, SECTION_NO_RESULTS))

        // Observation lasts for the given owner's lifecycle. Any emission triggers a full rebind
        // rather than per-item updates.
        viewModel.tastersObservable.observe(lifecycleOwner, Observer {
            notifyDataSetChanged()
        })
    }

    override fun getItemCount(section: Int): Int {
        return when (section) {
            SECTION_USER -> viewModel.tasters.size
            // With three tasters the sections hold 3 and 0 items. With none they hold 0 and 1, so
            // the empty message is the only row.
            SECTION_NO_RESULTS -> if (viewModel.tasters.isEmpty()) 1 else 0
            else -> 0
        }
    }

    /**
     * Each section has exactly one view type. An unknown section yields -1, which
     * onCreateViewHolder rejects with IllegalArgumentException.
     */
    override fun getItemViewType(location: Location): Int {
        return when (location.mSection) {
            SECTION_USER -> ITEM_TYPE_USER
            SECTION_NO_RESULTS -> ITEM_TYPE_NO_RESULTS
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = when (viewType) {
            ITEM_TYPE_USER -> layoutInflater.inflate(R.layout.fragment_taster_list_item_user, parent, false)
            ITEM_TYPE_NO_RESULTS -> layoutInflater.inflate(R.layout.common_item_no_results, parent, false)
            else -> throw IllegalArgumentException("Unsupported viewType")
        }
        return BindingViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, location: Location) {
        // Dispatch uses the holder's view type, so the binding casts below match the layout
        // inflated for that type; any other type is left unbound.
        when (holder.itemViewType) {
            ITEM_TYPE_USER -> configureUserViewHolder(holder, location)
            ITEM_TYPE_NO_RESULTS -> configureNoResultsViewHolder(holder)
        }
    }

    private fun configureUserViewHolder(holder: BindingViewHolder, location: Location) {
        val binding = holder.binding as FragmentTasterListItemUserBinding
        // location.mPosition is used directly as the index into tasters, whose size is what
        // getItemCount reported for this section.
        val taster = viewModel.tasters[location.mPosition]
        // A new model on each bind captures this row's taster, so a recycled holder reports the
        // taster it now shows.
        binding.model = object : TasterListItemUserBindingModel(taster) {
            override fun onSelect() {
                onTasterSelected(taster)
            }
        }
        // Applies the new model right away rather than on the next frame, so a recycled row does
        // not briefly show old values.
        binding.executePendingBindings()
    }

    private fun configureNoResultsViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as CommonItemNoResultsBinding
        val context = binding.root.context
        binding.model = CommonItemNoResultsBindingModel(context, R.string.taster_list_no_tasters)
        binding.executePendingBindings()
    }

    abstract fun onTasterSelected(taster: Taster)
}
