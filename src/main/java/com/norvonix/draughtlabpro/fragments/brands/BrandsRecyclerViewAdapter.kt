/*
 * Builds a sectioned brand list from BrandsViewModel. Each of five fixed sections produces no
 * rows, one row, or one row per brand, depending on whether brands are loaded, a tenant feature
 * flag and the loading state. Changes to the brand list or to edit mode trigger a full rebind.
 * Binding attaches anonymous binding models whose callbacks either write edit mode and checked
 * brand ids back to the view model or call the three abstract hooks that subclasses supply.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding
import com.norvonix.draughtlabpro.databinding.CommonItemSuggestionBinding
import com.norvonix.draughtlabpro.databinding.FragmentBrandsItemBrandBinding
import com.norvonix.draughtlabpro.databinding.FragmentBrandsItemFilterBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tenant.Feature
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter
import com.quaveria.androidcommon.components.livedata.notifyObservers
import com.quaveria.androidcommon.components.livedata.setValueIfNotEqual

/**
 * Subclasses supply the flavor map filter, tag filter and brand selection actions.
 */
abstract class BrandsRecyclerViewAdapter(
    lifecycleOwner: LifecycleOwner,
    private val viewModel: BrandsViewModel
) : SectionedRecyclerViewAdapter<BindingViewHolder>() {

    companion object {
        private const val SECTION_SUGGESTION = 0
        private const val SECTION_FILTERS = 1
        private const val SECTION_BRANDS = 2
        private const val SECTION_LOADING = 3
        private const val SECTION_NO_RESULTS = 4

        /**
         * Each item type equals its section id, so getItemViewType is a one-to-one mapping. A new
         * section therefore needs a matching branch in onCreateViewHolder, or inflation throws.
         */
        private const val ITEM_TYPE_SUGGESTION = SECTION_SUGGESTION
        private const val ITEM_TYPE_FILTERS = SECTION_FILTERS
        private const val ITEM_TYPE_BRAND = SECTION_BRANDS
        private const val ITEM_TYPE_LOADING = SECTION_LOADING
        private const val ITEM_TYPE_NO_RESULTS = SECTION_NO_RESULTS
    }

    /**
     * The order of this list sets the order in which sections appear on screen.
     */
    init {

        // Sections
        setSections(listOf(SECTION_SUGGESTION, SECTION_FILTERS, SECTION_BRANDS, SECTION_LOADING, SECTION_NO_RESULTS))

        // Observe brands
        viewModel.brandsObservable.observe(lifecycleOwner) { notifyDataSetChanged() }

        // Observe edit mode; leaving edit mode clears the checked brands
        viewModel.editModeObservable.observe(lifecycleOwner) {
            // The checked ids are cleared in place before the rebind so that no row is rebound as
            // checked. Observers of checkedBrandsObservable are not notified by this clear, unlike
            // the long-press and check paths.
            if (!it) viewModel.checkedBrandsObservable.value?.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(section: Int): Int {

        // Get the number of items for each section
        return when (section) {
            // The suggestion section never has rows, so its view holder is never created.
            SECTION_SUGGESTION -> 0
            // The filter row appears only once brands are non-null and the session has the
            // ADMIN_BRAND_TAGGING feature.
            SECTION_FILTERS -> if (viewModel.brands != null && SessionsService.hasFeature(Feature.ADMIN_BRAND_TAGGING)) 1 else 0
            // A null list gives 0 rows, and a list of 3 brands gives 3 rows.
            SECTION_BRANDS -> if (viewModel.brands?.isNotEmpty() == true) viewModel.brands?.size ?: 0 else 0
            // Loading shows before the first load, when brands is null, and also during a reload
            // while the old brands remain. For example, 3 stale brands that are in progress give 1
            // filter row, 3 brand rows and 1 loading row.
            SECTION_LOADING -> if (viewModel.brands == null || viewModel.brandsObservable.value?.isInProgress == true) 1 else 0
            // Shows only for a loaded empty list. A null list shows loading instead, and an empty
            // list that is still in progress shows both.
            SECTION_NO_RESULTS -> if (viewModel.brands?.isEmpty() == true) 1 else 0
            else -> 0
        }
    }

    override fun getItemViewType(location: SectionedRecyclerViewAdapter.Location): Int {

        // An unknown section maps to -1, which makes onCreateViewHolder throw.
        return when (location.mSection) {
            SECTION_SUGGESTION -> ITEM_TYPE_SUGGESTION
            SECTION_FILTERS -> ITEM_TYPE_FILTERS
            SECTION_BRANDS -> ITEM_TYPE_BRAND
            SECTION_LOADING -> ITEM_TYPE_LOADING
            SECTION_NO_RESULTS -> ITEM_TYPE_NO_RESULTS
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        // Get the layout inflater.
        val layoutInflater = LayoutInflater.from(parent.context)

        // Inflate a new view.
        return when (viewType) {
            ITEM_TYPE_SUGGESTION -> BindingViewHolder(layoutInflater.inflate(R.layout.common_item_suggestion, parent, false))
            ITEM_TYPE_FILTERS -> BindingViewHolder(layoutInflater.inflate(R.layout.fragment_brands_item_filter, parent, false))
            ITEM_TYPE_BRAND -> BindingViewHolder(layoutInflater.inflate(R.layout.fragment_brands_item_brand, parent, false))
            ITEM_TYPE_LOADING -> BindingViewHolder(layoutInflater.inflate(R.layout.common_item_loading, parent, false))
            ITEM_TYPE_NO_RESULTS -> BindingViewHolder(layoutInflater.inflate(R.layout.common_item_no_results, parent, false))
            else -> throw IllegalArgumentException("Unsupported viewType")
        }
    }

    /**
     * Dispatch goes by the holder's view type. The loading type has no branch, so it is left
     * unbound.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {

        // The loading item needs no binding
        when (holder.itemViewType) {
            ITEM_TYPE_SUGGESTION -> configureSuggestionViewHolder(holder)
            ITEM_TYPE_FILTERS -> configureFilterViewHolder(holder)
            ITEM_TYPE_BRAND -> configureBrandViewHolder(holder, location)
            ITEM_TYPE_NO_RESULTS -> configureNoResultsViewHolder(holder)
        }
    }

    /**
     * The text is fixed, and selecting the suggestion does nothing.
     */
    private fun configureSuggestionViewHolder(holder: BindingViewHolder) {

        // Get the binding for the holder item.
        val binding = holder.binding as CommonItemSuggestionBinding

        // Data binding
        binding.model = object : CommonItemSuggestionBindingModel(
            0,
            "Looks like brand tests are passing too often.",
            "Try doing a brand test with a spiked sample to see if people notice."
        ) {
            override fun onSelect(view: View) {
                // NOOP
            }
        }

        // data binding
        binding.executePendingBindings()
    }

    /**
     * The model starts from the view model's current flavor map and tag filters. The flavor map
     * and tag actions are passed to subclass hooks, while clearing goes straight to the view
     * model.
     */
    private fun configureFilterViewHolder(holder: BindingViewHolder) {

        // Get the binding for the holder item.
        val binding = holder.binding as FragmentBrandsItemFilterBinding

        // Data binding
        binding.model = object : BrandsItemFilterBindingModel(viewModel.flavorMapFilter, viewModel.tagFilter) {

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

        // data binding.
        binding.executePendingBindings()
    }

    /**
     * The position inside the brands section indexes directly into viewModel.brands. If brands is
     * null at bind time, the method returns early and the holder keeps whatever model it had
     * before.
     */
    private fun configureBrandViewHolder(holder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {

        // Get the binding for the holder item.
        val binding = holder.binding as FragmentBrandsItemBrandBinding

        // Get the brand for the binding.
        val brand: Brand = viewModel.brands?.get(location.mPosition) ?: return

        // Data binding.
        binding.model = object : BrandsItemBrandBindingModel(
            binding.root.context,
            brand,
            viewModel.isEditMode,
            viewModel.checkedBrands.contains(brand.id)
        ) {

            // Setting edit mode to true fires the edit mode observer, which rebinds every row so
            // that they all show checkboxes. This brand is marked checked locally and recorded by
            // id, and then checked-brand observers are notified.
            override fun onLongClick() {

                // Enter edit mode.
                viewModel.editModeObservable.setValueIfNotEqual(true)

                // Set the brand model checked to true.
                checked = true

                // Add the brand to the checked brands.
                viewModel.checkedBrandsObservable.value?.add(brand.id)

                // Notify observers
                viewModel.checkedBrandsObservable.notifyObservers()
            }

            // Passes the model's own brand to the subclass hook.
            override fun onSelectBrand() {
                selectBrand(this.brand)
            }

            // Outside edit mode a check change is ignored, so the checked ids and the model stay
            // as they were.
            override fun onCheckBrand(checked: Boolean) {

                // If in edit mode, checking/unchecking should append/remove from the checkedBrands set
                if (viewModel.isEditMode) {

                    // Set the brand model checked.
                    this.checked = checked

                    // Check
                    if (checked) viewModel.checkedBrandsObservable.value?.add(brand.id)

                    // Uncheck
                    else viewModel.checkedBrandsObservable.value?.remove(brand.id)

                    // Notify observers
                    viewModel.checkedBrandsObservable.notifyObservers()
                }
            }
        }

        // data binding.
        binding.executePendingBindings()
    }

    /**
     * When a filter is active, the message offers a callback that clears the filter. Otherwise it
     * shows the plain no-results text.
     */
    private fun configureNoResultsViewHolder(holder: BindingViewHolder) {

        // Get the binding for the holder item.
        val binding = holder.binding as CommonItemNoResultsBinding

        // Data binding.
        when (viewModel.isFiltered) {
            true -> binding.model = CommonItemNoResultsBindingModel(binding.root.context, R.string.brands_no_results_filters, callback = { viewModel.clearFilter() })
            false -> binding.model = CommonItemNoResultsBindingModel(binding.root.context, R.string.brands_no_results)
        }

        binding.executePendingBindings()
    }

    /**
     * Called from the filter row when the flavor map filter is chosen.
     */
    protected abstract fun filterFlavorMap()

    /**
     * Called from the filter row when the tag filter is chosen.
     */
    protected abstract fun filterTag()

    /**
     * Called when a brand row is selected, with that row's brand.
     */
    protected abstract fun selectBrand(brand: Brand)
}
