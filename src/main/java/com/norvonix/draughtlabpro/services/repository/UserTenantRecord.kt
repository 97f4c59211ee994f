/*
 * Room table row for one tenant that a user belongs to, keyed by the tenant id and tagged with the
 * owning user's id, plus the tenant's display data and role flags.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

@Entity(
    tableName = UserTenantRecord.TABLE_NAME,
)
data class UserTenantRecord(
    @PrimaryKey
    var id: String,
    @NotNull
    var userId: String,
    @NotNull
    var name: String,
    var logo: String?,
    var isOwner: Boolean,
    var isAdmin: Boolean,
    var isSubscriptionDisabled: Boolean,
) {
    companion object {
        const val TABLE_NAME = "users_tenants"
    }
}
