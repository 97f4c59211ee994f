/*
 * Shows a sectioned brand picker list whose rows all come from a BrandPickerViewModel. The
 * constructor fixes seven section indexes and redraws the whole list when either the brand list or
 * the recent-brand list changes. Section sizes are read fresh from the view model on every query,
 * so the loading, empty, filtered and loaded states differ only in which sections report rows.
 * Each section maps to a view type, and binding builds a new binding model for each row.
 * Subclasses decide what the tag filter, the flavor-map filter and a brand pick do.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding
import com.norvonix.draughtlabpro.databinding.CommonItemSectionHeaderBinding
import com.norvonix.draughtlabpro.databinding.FragmentBrandsItemBrandBinding
import com.norvonix.draughtlabpro.databinding.FragmentBrandsItemFilterBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSectionHeaderBindingModel
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tenant.Feature
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView

import java.util.Locale

/**
 * Abstract adapter that also supplies fast-scroll labels; a subclass must implement the three
 * abstract hooks.
 */
abstract class BrandPickerRecyclerViewAdapter : SectionedRecyclerViewAdapter<BindingViewHolder>, FastScrollRecyclerView.SectionedAdapter {

    private val viewModel: BrandPickerViewModel

    constructor(lifecycleOwner: LifecycleOwner, viewModel: BrandPickerViewModel) : super() {

        // Kept so that counts and bindings read the view model's current lists rather than a
        // snapshot.
        this.viewModel = viewModel

        // - Configure section indexes.
        this.setSections(listOf(
            SECTION_FILTERS,
            SECTION_RECENT_HEADER,
            SECTION_RECENT,
            SECTION_BRANDS_HEADER,
            SECTION_BRANDS,
            SECTION_LOADING,
            SECTION_NO_RESULTS
        ))

        // - Observe changes on data.
        viewModel.brandsObservable.observe(lifecycleOwner, Observer {
            // A full reset is used because one data change can move rows across several sections
            // at once, such as the loading, header and no-results sections.
            this.notifyDataSetChanged()
        })
        viewModel.recentBrandsObservable.observe(lifecycleOwner, Observer {
            this.notifyDataSetChanged()
        })
    }

    // - SectionedRecyclerViewAdapter

    override fun getSectionName(position: Int): String {
        // Fast-scroll label: the brand's first character, uppercased in the default locale. It is
        // empty when the list or the name is null, or the row is not in the brand list.
        val offset = (SECTION_FILTERS until SECTION_BRANDS).sumOf { this.getItemCount(it) }
        // The offset counts the rows of sections 0 to 3. For example, with 1 filter row, 1 recent
        // header, 3 recent brands and 1 brands header, the offset is 6, so position 6 is labelled
        // from brands[0].
        return this.viewModel.brands?.getOrNull(position - offset)?.name?.substring(0, 1)?.uppercase(Locale.getDefault()) ?: ""
    }

    /**
     * Counts depend only on the view model's state. A null brands list means still loading, and an
     * empty list means no results.
     */
    override fun getItemCount(section: Int): Int {
        return when (section) {
            // The filter row needs both a loaded brand list and the ADMIN_BRAND_TAGGING feature.
            SECTION_FILTERS ->
                if (this.viewModel.brands != null && SessionsService.hasFeature(Feature.ADMIN_BRAND_TAGGING)) { 1 }
                else { 0 }
            SECTION_RECENT_HEADER ->
                if (this.viewModel.recentBrands.isNullOrEmpty()) { 0 }
                else { 1 }
            SECTION_RECENT ->
                this.viewModel.recentBrands?.size ?: 0
            // `null?.isEmpty() == true` is false, so the All Brands header also shows while
            // loading. It is hidden only for a loaded empty list.
            SECTION_BRANDS_HEADER ->
                if (this.viewModel.brands?.isEmpty() == true) { 0 }
                else { 1 }
            SECTION_BRANDS ->
                this.viewModel.brands?.size ?: 0
            // Exactly one loading row while brands is null.
            SECTION_LOADING ->
                if (this.viewModel.brands == null) { 1 }
                else { 0 }
            // The no-results row replaces the brands header when the loaded list is empty.
            SECTION_NO_RESULTS ->
                if (this.viewModel.brands?.isEmpty() == true) { 1 }
                else { 0 }
            else ->
                0
        }
    }

    /**
     * The two header sections share one type, and so do the two brand sections. An unknown section
     * returns -1, which onCreateViewHolder rejects.
     */
    override fun getItemViewType(location: SectionedRecyclerViewAdapter.Location): Int {
        return when (location.mSection) {
            SECTION_FILTERS -> ITEM_TYPE_FILTERS
            SECTION_RECENT_HEADER, SECTION_BRANDS_HEADER ->  ITEM_TYPE_HEADER
            SECTION_RECENT, SECTION_BRANDS -> ITEM_TYPE_BRAND
            SECTION_LOADING -> ITEM_TYPE_LOADING
            SECTION_NO_RESULTS -> ITEM_TYPE_NO_RESULTS
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: BindingViewHolder

        // Each type inflates its own layout. Any other value throws IllegalArgumentException.
        when (viewType) {
            ITEM_TYPE_FILTERS -> viewHolder = BindingViewHolder(inflater.inflate(R.layout.fragment_brands_item_filter, parent, false))
            ITEM_TYPE_HEADER -> viewHolder = BindingViewHolder(inflater.inflate(R.layout.common_item_section_header, parent, false))
            ITEM_TYPE_BRAND -> viewHolder = BindingViewHolder(inflater.inflate(R.layout.fragment_brands_item_brand, parent, false))
            ITEM_TYPE_LOADING -> viewHolder = BindingViewHolder(inflater.inflate(R.layout.common_item_loading, parent, false))
            ITEM_TYPE_NO_RESULTS -> viewHolder = BindingViewHolder(inflater.inflate(R.layout.common_item_no_results, parent, false))
            else -> throw IllegalArgumentException("Unsupported viewType")
        }
        return viewHolder
    }

    /**
     * Loading rows need no binding step, so their layout is shown as inflated.
     */
    override fun onBindViewHolder(viewHolder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {
        when (viewHolder.itemViewType) {
            ITEM_TYPE_FILTERS -> this.configureFilterViewHolder(viewHolder)
            ITEM_TYPE_HEADER -> this.configureHeaderViewHolder(viewHolder, location)
            ITEM_TYPE_BRAND -> this.configureBrandViewHolder(viewHolder, location)
            ITEM_TYPE_NO_RESULTS -> this.configureNoResultsViewHolder(viewHolder)
        }
    }

    // - Private Methods

    private fun configureFilterViewHolder(viewHolder: BindingViewHolder) {

        val binding = viewHolder.binding as FragmentBrandsItemFilterBinding
        // A new model is built on each bind from the current filter state. Its callbacks forward
        // to the subclass hooks or clear the view model's filter.
        val bindingModel = object : BrandsItemFilterBindingModel(this.viewModel.flavorMapFilter, this.viewModel.tagFilter) {

            override fun onFlavorMapFilter() {
                this@BrandPickerRecyclerViewAdapter.filterFlavorMap()
            }

            override fun onTagFilter() {
                this@BrandPickerRecyclerViewAdapter.filterTag()
            }

            override fun onClear() {
                this@BrandPickerRecyclerViewAdapter.viewModel.clearFilter()
            }
        }

        binding.model = bindingModel
        binding.executePendingBindings()
    }

    private fun configureHeaderViewHolder(viewHolder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {

        val binding = viewHolder.binding as CommonItemSectionHeaderBinding
        // The Recent header never shows a divider. The All Brands header shows one only when a
        // recent section sits above it.
        val hideDivider = location.mSection == SECTION_RECENT_HEADER || this.viewModel.recentBrands.isNullOrEmpty()
        val bindingModel = CommonItemSectionHeaderBindingModel.createStaticHeader(hideDivider, if (location.mSection == SECTION_RECENT_HEADER) "Recent Brands" else "All Brands")

        binding.model = bindingModel
        binding.executePendingBindings()
    }

    private fun configureBrandViewHolder(viewHolder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {

        val binding = viewHolder.binding as FragmentBrandsItemBrandBinding
        // The row's section picks the source list, and mPosition is the index within that section.
        // If the list is null, nothing is bound.
        val brands = if (location.mSection == SECTION_RECENT) { this.viewModel.recentBrands } else { this.viewModel.brands }
        brands?.get(location.mPosition)?.let {

            val context = binding.root.context
            val bindingModel = object : BrandsItemBrandBindingModel(context, it, false, false) {

                override fun onCheckBrand(checked: Boolean) {
                    // - n/a.
                }

                override fun onSelectBrand() {
                    // Hands the brand held by the binding model to the subclass. Checking and
                    // long-press do nothing here.
                    this@BrandPickerRecyclerViewAdapter.selectBrand(this.brand)
                }

                override fun onLongClick() {
                    // - n/a.
                }
            }
            binding.model = bindingModel
            binding.executePendingBindings()
        }
    }

    private fun configureNoResultsViewHolder(viewHolder: BindingViewHolder) {

        val binding = viewHolder.binding as CommonItemNoResultsBinding
        // When a filter caused the empty result, the message offers an action that clears the
        // filter. Otherwise a plain no-results message is shown.
        if (this.viewModel.isFiltered) {

            val context = binding.root.context
            binding.model = CommonItemNoResultsBindingModel(context, R.string.brands_no_results_filters) { this@BrandPickerRecyclerViewAdapter.viewModel.clearFilter() }

        } else {

            val context = binding.root.context
            binding.model = CommonItemNoResultsBindingModel(context, R.string.brands_no_results)
        }
        binding.executePendingBindings()
    }

    // - Abstracts

    protected abstract fun filterTag()

    /**
     * Called from the filter row's flavor-map action.
     */
    protected abstract fun filterFlavorMap()

    /**
     * Called when a brand row in either the recent or the all-brands section is selected.
     */
    protected abstract fun selectBrand(brand: Brand)

    // - Constants

    companion object {

        // These values must match the positions in the list passed to setSections.
        // getSectionName's offset range also relies on SECTION_BRANDS coming after the first four
        // sections.
        private const val SECTION_FILTERS = 0
        private const val SECTION_RECENT_HEADER = 1
        private const val SECTION_RECENT = 2
        private const val SECTION_BRANDS_HEADER = 3
        private const val SECTION_BRANDS = 4
        private const val SECTION_LOADING = 5
        private const val SECTION_NO_RESULTS = 6

        // View types are separate from section indexes, because several sections can share one row
        // layout.
        private const val ITEM_TYPE_FILTERS = 0
        private const val ITEM_TYPE_HEADER = 1
        private const val ITEM_TYPE_BRAND = 2
        private const val ITEM_TYPE_LOADING = 3
        private const val ITEM_TYPE_NO_RESULTS = 4
    }
}
