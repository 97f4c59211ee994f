/*
 * Contract for session calls: login with credentials, refresh with a refresh token, finish
 * registration, accept terms and register a notification token. Every method reports through a
 * ServiceResult listener and returns a ServiceToken that the caller can keep to cancel the
 * request. Login, refresh and registration all deliver the same pair of UserToken and User.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tenant.TenantBase
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.models.user.UserToken

interface SessionsRemote {

    fun login(email: String, password: String, deviceId: String, deviceType: String, deviceName: String, listener: ServiceResult<Pair<UserToken, User>>): ServiceToken
    fun loginRefresh(refreshToken: String, deviceId: String, deviceType: String, deviceName: String, listener: ServiceResult<Pair<UserToken, User>>): ServiceToken
    /**
     * Same as loginRefresh but scoped to the given tenant, yielding a token pair for it.
     */
    fun loginRefreshForTenant(tenant: TenantBase, refreshToken: String, deviceId: String, deviceType: String, deviceName: String, listener: ServiceResult<Pair<UserToken, User>>): ServiceToken

    fun acceptTerms(tenantIds: List<String>, listener: ServiceResult<Unit>): ServiceToken
    fun finishRegisterUser(email: String, securityCode: String, displayName: String, password: String, checkPwndPwd: Boolean, deviceId: String, deviceType: String, deviceName: String, listener: ServiceResult<Pair<UserToken, User>>): ServiceToken
    /**
     * Takes the refresh token alongside the notification token and reports only success or
     * failure.
     */
    fun notificationToken(notificationToken: String, refreshToken: String, listener: ServiceResult<Unit>): ServiceToken

}
