/*
 * Data-binding model for a tenant row, exposing the tenant and a colour resolved once at
 * construction.
 */
package com.norvonix.draughtlabpro.fragments.tenants

import android.content.Context

import androidx.databinding.BaseObservable

import com.norvonix.draughtlabpro.models.tenant.Tenant

abstract class TenantsItemTenantBindingModel(
    context: Context,
    val tenant: Tenant
) : BaseObservable() {

    val tenantColor = tenant.getColor(context)

    abstract fun onSelectTenant()
}
