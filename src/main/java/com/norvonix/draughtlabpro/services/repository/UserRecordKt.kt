/*
 * Flattens a User, its token pair and an optional current tenant into one UserRecord; a null
 * tenant stores a null currentTenantId.
 */
@file:JvmName("UserRecordKt")

package com.norvonix.draughtlabpro.services.repository

import com.norvonix.draughtlabpro.models.tenant.UserTenant
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.models.user.UserToken

fun User.toDbRecord(token: UserToken, currentTenant: UserTenant?): UserRecord {
    return UserRecord(this.id, this.email, this.name, this.isGlobalAdmin, currentTenant?.id, token.accessToken, token.refreshToken)
}
