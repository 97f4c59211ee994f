/*
 * Shows brand tags from the view model as a pick list in two sections: one row per loaded tag,
 * then a single "no results" row only when the loaded tag list is empty. Each emission of the tags
 * LiveData redraws the whole list, while the tag filter redraws it just once. Tapping a tag
 * replaces the filter with a set holding only that tag, then calls the subclass's onDone.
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
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter
import com.quaveria.androidcommon.components.livedata.observeOnce

abstract class BrandsFilterTagsRecyclerViewAdapter(
    lifecycleOwner: LifecycleOwner,
    private val viewModel: BrandsFilterTagsViewModel
) : SectionedRecyclerViewAdapter<BindingViewHolder>() {

    companion object {
        private const val SECTION_TAGS = 0
        private const val SECTION_NO_RESULTS = 1

        private const val ITEM_TYPE_TAG = 0
        private const val ITEM_TYPE_NO_RESULTS = 1
    }

    init {
        // These section ids are the values that getItemCount and getItemViewType switch on.
        setSections(listOf(SECTION_TAGS, SECTION_NO_RESULTS))

        viewModel.getTagsObservable().observe(lifecycleOwner) {
            notifyDataSetChanged()
        }
        // Only the first emission of the tag filter redraws, so the rows show the filter passed in.
        viewModel.getTagFilterObservable().observeOnce(lifecycleOwner) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(section: Int): Int {
        return when (section) {
            // While tags are unloaded (null), both sections count 0, so nothing shows; for example
            // 3 loaded tags give 3 tag rows and 0 no-results rows, and an empty loaded list gives
            // 0 and 1.
            SECTION_TAGS -> viewModel.getTags()?.data?.size ?: 0
            SECTION_NO_RESULTS -> if (viewModel.getTags()?.data?.isEmpty() == true) 1 else 0
            else -> 0
        }
    }

    override fun getItemViewType(location: Location): Int {
        // The view type follows only from the section, and an unknown section yields -1, which
        // onCreateViewHolder rejects with IllegalArgumentException.
        return when (location.mSection) {
            SECTION_TAGS -> ITEM_TYPE_TAG
            SECTION_NO_RESULTS -> ITEM_TYPE_NO_RESULTS
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_TAG -> {
                BindingViewHolder(
                    inflater.inflate(
                        R.layout.common_item_checkable_text,
                        parent,
                        false
                    )
                )
            }
            ITEM_TYPE_NO_RESULTS -> {
                BindingViewHolder(
                    inflater.inflate(
                        R.layout.common_item_no_results,
                        parent,
                        false
                    )
                )
            }

            else -> throw IllegalArgumentException("Unsupported viewType")
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, location: Location) {
        // A view type matching neither branch is left unbound.
        when (holder.itemViewType) {
            ITEM_TYPE_TAG -> configureTagViewHolder(holder, location)
            ITEM_TYPE_NO_RESULTS -> configureNoResultsViewHolder(holder)
        }
    }

    private fun configureTagViewHolder(holder: BindingViewHolder, location: Location) {
        val binding = holder.binding as CommonItemCheckableTextBinding
        // Indexes straight into the current data by position, so it relies on getItemCount having
        // been computed from the same list.
        val tag = viewModel.getTags()?.data?.get(location.mPosition)

        binding.model = object : CommonItemCheckableTextBindingModel(
            label = tag?.name ?: "",
            checked = tag != null && viewModel.getTagFilter().contains(tag)
        ) {
            override fun onSelect() {
                tag?.let {
                    // Single choice: the whole filter becomes a one-tag set rather than toggling
                    // membership, and onDone still runs when tag is null.
                    viewModel.getTagFilterObservable().value = setOf(it)
                }

                onDone()
            }
        }
        // Applies the new model at once, so a recycled row does not briefly show the previous tag.
        binding.executePendingBindings()
    }

    private fun configureNoResultsViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as CommonItemNoResultsBinding
        binding.model = CommonItemNoResultsBindingModel(
            context = binding.root.context,
            message = R.string.brands_filter_no_tags
        )
        binding.executePendingBindings()
    }

    /**
     * Called after every tap on a tag row.
     */
    protected abstract fun onDone()
}
