/*
 * Serializes a tenant's Configuration to JSON text and wraps it in a single-element list, matching
 * the list that insertTenantConfigurationSettings takes.
 */
@file:JvmName("TenantConfigurationRecordKt")

package com.norvonix.draughtlabpro.services.repository

import com.norvonix.draughtlabpro.models.tenant.Configuration
import com.norvonix.draughtlabpro.models.tenant.UserTenant
import com.norvonix.draughtlabpro.models.tenant.toJSONObject

fun Configuration.toDBRecords(tenant: UserTenant): List<TenantConfigurationRecord> {
    return listOf(TenantConfigurationRecord(tenant.id, this.toJSONObject().toString()))
}
