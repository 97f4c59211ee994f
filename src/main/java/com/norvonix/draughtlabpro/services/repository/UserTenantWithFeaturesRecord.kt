/*
 * Room query result that loads a tenant row together with the feature rows and configuration rows
 * whose tenantId equals the tenant's id. toModel turns this bundle back into a UserTenant, undoing
 * the string storage used by the rows.
 */
package com.norvonix.draughtlabpro.services.repository

import android.net.Uri
import androidx.room.Embedded
import androidx.room.Relation
import com.norvonix.draughtlabpro.models.tenant.Feature
import com.norvonix.draughtlabpro.models.tenant.UserTenant

data class UserTenantWithFeaturesRecord(
    @Embedded
    var userTenantRecord: UserTenantRecord,
    @Relation(
        parentColumn = "id",
        entityColumn = "tenantId",
    )
    var features: List<UserTenantFeatureRecord>,
    @Relation(
        parentColumn = "id",
        entityColumn = "tenantId",
    )
    var _configuration: List<TenantConfigurationRecord>,
) {
    /**
     * Only the first related configuration row is used, and it is null when the tenant has none.
     */
    val configuration: TenantConfigurationRecord? get() = _configuration.firstOrNull()

    /**
     * The stored logo string is parsed back into a Uri, and a null configuration is still passed
     * to TenantConfigurationRecord.toModel.
     */
    fun toModel(): UserTenant {
        return UserTenant(
            id = userTenantRecord.id,
            name = userTenantRecord.name,
            logo = userTenantRecord.logo?.let { Uri.parse(it) },
            isOwner = userTenantRecord.isOwner,
            isAdmin = userTenantRecord.isAdmin,
            isSubscriptionDisabled = userTenantRecord.isSubscriptionDisabled,
            features = features.mapNotNull { f ->
                f.feature?.let { feature ->
                    Feature.values().firstOrNull {
                        // Feature rows with a null value, or a value that matches no Feature
                        // jsonId, are dropped rather than causing an error.
                        it.jsonId == feature
                    }
                }
            },
            configuration = TenantConfigurationRecord.toModel(configuration),
            false,
        )
    }
}
