/*
 * Converts a UserTenant domain model into its Room row, linking it to the given user.
 */
@file:JvmName("UserTenantRecordKt")

package com.norvonix.draughtlabpro.services.repository

import com.norvonix.draughtlabpro.models.tenant.UserTenant
import com.norvonix.draughtlabpro.models.user.User

/**
 * The logo URI is stored as its string form, or null when there is none.
 */
fun UserTenant.toDbRecord(user: User): UserTenantRecord {
    return UserTenantRecord(this.id, user.id, this.name, this.logo?.toString(), this.isOwner, this.isAdmin, this.isSubscriptionDisabled)
}
