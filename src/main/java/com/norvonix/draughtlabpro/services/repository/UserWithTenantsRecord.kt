/*
 * Room query result that loads a user row with every tenant row whose userId matches it. Each
 * tenant row is expanded into its features and configuration through UserTenantWithFeaturesRecord.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.Embedded
import androidx.room.Relation
import com.norvonix.draughtlabpro.models.user.User
import com.google.common.collect.ImmutableList

data class UserWithTenantsRecord(
    @Embedded
    var userRecord: UserRecord,
    @Relation(
        parentColumn = "id",
        entityColumn = "userId",
        entity = UserTenantRecord::class,
    )
    var tenants: List<UserTenantWithFeaturesRecord>,
) {
    /**
     * Builds each tenant through its own toModel and copies the results into an immutable list.
     */
    fun toModel(): User {
        return User(
            id = userRecord.id,
            email = userRecord.email,
            name = userRecord.name,
            isGlobalAdmin = userRecord.isGlobalAdmin,
            tenants = ImmutableList.copyOf(tenants.map { it.toModel() }),
        )
    }
}
