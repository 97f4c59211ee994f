/*
 * Builds the database row for a feature of the given tenant, storing the feature's jsonId as its
 * key.
 */
@file:JvmName("UserTenantFeatureRecordKt")

package com.norvonix.draughtlabpro.services.repository

import com.norvonix.draughtlabpro.models.tenant.Feature
import com.norvonix.draughtlabpro.models.tenant.UserTenant

fun Feature.toDbRecord(tenant: UserTenant): UserTenantFeatureRecord {
    return UserTenantFeatureRecord(tenant.id, this.jsonId)
}
