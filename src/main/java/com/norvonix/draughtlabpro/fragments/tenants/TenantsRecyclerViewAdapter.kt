/*
 * Shows a TenantsViewModel's tenants in three stacked sections: tenant rows, one loading row and
 * one no-results row. Any change to the view model's tenants LiveData rebuilds the whole list, and
 * the section counts are then worked out again from the current Resource. Tenant and no-results
 * rows get a binding model. The loading row is left unbound. A tap on a tenant goes through its
 * model to the abstract selectTenant, which a subclass supplies.
 */
package com.norvonix.draughtlabpro.fragments.tenants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding
import com.norvonix.draughtlabpro.databinding.FragmentTenantsItemTenantBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel
import com.norvonix.draughtlabpro.models.tenant.Tenant
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter

abstract class TenantsRecyclerViewAdapter(
    lifecycleOwner: LifecycleOwner,
    private val viewModel: TenantsViewModel
) : SectionedRecyclerViewAdapter<BindingViewHolder>() {

    init {
        // The order of this list sets the order on screen: tenants, then loading, then no results.
        setSections(listOf(SECTION_TENANTS, SECTION_LOADING, SECTION_NO_RESULTS))
        // Every emission, including in-progress ones, redraws all sections. The observer is tied
        // to the lifecycle owner.
        viewModel.tenantsObservable.observe(lifecycleOwner, Observer { notifyDataSetChanged() })
    }

    override fun getItemCount(section: Int): Int {
        return when (section) {
            SECTION_TENANTS -> viewModel.tenants?.count() ?: 0
            // A single loading row shows before any data arrives or while a query is running. For
            // example, a null list gives counts 0, 1, 0 for the three sections.
            SECTION_LOADING -> if (viewModel.tenants == null || viewModel.tenantsObservable.value?.isInProgress == true) 1 else 0
            // Only an empty, non-null list shows the message, so a list that hasn't loaded never
            // reads as having no results. For example, an empty finished result gives 0, 0, 1.
            SECTION_NO_RESULTS -> if (viewModel.tenants?.isEmpty() == true) 1 else 0
            else -> 0
        }
    }

    override fun getItemViewType(location: SectionedRecyclerViewAdapter.Location): Int {
        // Each section maps to one view type. An unknown section yields -1, and onCreateViewHolder
        // rejects that with an exception.
        return when (location.mSection) {
            SECTION_TENANTS -> ITEM_TYPE_TENANT
            SECTION_LOADING -> ITEM_TYPE_LOADING
            SECTION_NO_RESULTS -> ITEM_TYPE_NO_RESULTS
            else -> {
                -1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_TENANT ->
                BindingViewHolder(
                    inflater.inflate(
                        R.layout.fragment_tenants_item_tenant,
                        parent,
                        false
                    )
                )
            ITEM_TYPE_LOADING ->
                BindingViewHolder(
                    inflater.inflate(
                        R.layout.common_item_loading,
                        parent,
                        false
                    )
                )
            ITEM_TYPE_NO_RESULTS ->
                BindingViewHolder(
                    inflater.inflate(
                        R.layout.common_item_no_results,
                        parent,
                        false
                    )
                )
            else -> throw IllegalArgumentException("Unsupported viewType")
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        location: SectionedRecyclerViewAdapter.Location
    ) {
        // Loading rows have no data, so they are not bound.
        when (holder.itemViewType) {
            ITEM_TYPE_TENANT ->
                configureTenantViewHolder(holder, location)
            ITEM_TYPE_NO_RESULTS ->
                configureNoResultsViewHolder(holder)
        }
    }

    private fun configureTenantViewHolder(
        holder: BindingViewHolder,
        location: SectionedRecyclerViewAdapter.Location
    ) {
        val binding = holder.binding as FragmentTenantsItemTenantBinding

        val tenants = viewModel.tenants
            ?: return

        // The position within the section indexes straight into the view model's list, so it
        // relies on the count from getItemCount.
        val tenant = tenants[location.mPosition]
            ?: return

        // This anonymous model passes the row's tap to selectTenant, with the tenant it was built
        // for.
        binding.model = object :
            TenantsItemTenantBindingModel(binding.root.context, tenant) {
            override fun onSelectTenant() {
                selectTenant(this.tenant)
            }
        }
        // Applies the model at once, so a recycled row doesn't briefly show the previous tenant.
        binding.executePendingBindings()
    }

    private fun configureNoResultsViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as CommonItemNoResultsBinding

        binding.model =
            CommonItemNoResultsBindingModel(binding.root.context, R.string.tenants_no_results)
        binding.executePendingBindings()
    }

    protected abstract fun selectTenant(tenant: Tenant)

    companion object {
        private const val SECTION_TENANTS = 0
        private const val SECTION_LOADING = 1
        private const val SECTION_NO_RESULTS = 2

        private const val ITEM_TYPE_TENANT = 0
        private const val ITEM_TYPE_LOADING = 1
        private const val ITEM_TYPE_NO_RESULTS = 2
    }
}
