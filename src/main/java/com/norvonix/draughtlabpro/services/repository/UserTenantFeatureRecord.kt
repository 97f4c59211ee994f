/*
 * Room entity listing which features each tenant has. The composite key (tenantId, feature) allows
 * each feature once per tenant, and rows are deleted along with their parent tenant.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(tableName = UserTenantFeatureRecord.TABLE_NAME,
    primaryKeys = ["tenantId", "feature"],
    foreignKeys = [
        ForeignKey(entity = UserTenantRecord::class, parentColumns = ["id"], childColumns = ["tenantId"], onDelete = ForeignKey.CASCADE)
])
data class UserTenantFeatureRecord(var tenantId: String,
                                   var feature: String) {
    companion object {
        const val TABLE_NAME = "users_tenant_features"
    }
}
