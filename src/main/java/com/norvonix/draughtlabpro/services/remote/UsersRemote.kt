/*
 * Contract for account and tenant-user management: password reset, the current user, and listing,
 * creating, editing and deleting tenant users. Each method reports through a ServiceResult
 * listener and returns a ServiceToken for cancelling the request. Unit and Void? listeners only
 * signal completion or error.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.user.TenantUser
import com.norvonix.draughtlabpro.models.user.User

interface UsersRemote {
    fun requestPasswordReset(email: String, listener: ServiceResult<Unit>): ServiceToken
    /**
     * Takes the security code together with the new password and device details, and reports only
     * success or failure.
     */
    fun resetPassword(email: String, securityCode: String, password: String, checkPwndPwd: Boolean, deviceId: String, deviceType: String, deviceName: String, listener: ServiceResult<Unit>): ServiceToken

    fun getCurrentUser(listener: ServiceResult<User>): ServiceToken
    fun queryUsers(listener: ServiceResult<List<TenantUser>>): ServiceToken
    fun getUser(userId: String, listener: ServiceResult<TenantUser>): ServiceToken
    /**
     * The isOwner and isAdmin flags are sent with the email, and the created TenantUser is
     * delivered.
     */
    fun registerUser(email: String, isOwner: Boolean, isAdmin: Boolean, listener: ServiceResult<TenantUser>): ServiceToken
    fun deleteUser(userId: String, listener: ServiceResult<Unit>): ServiceToken
    /**
     * Returns the updated TenantUser rather than just a completion signal.
     */
    fun updateUser(userId: String, attributes: TenantUser.TenantUserAttributes, listener: ServiceResult<TenantUser>): ServiceToken
    /**
     * Both passwords are nullable here, as in changePassword.
     */
    fun updateUserProfile(user: User, currentPassword: String?, newPassword: String?, listener: ServiceResult<User>): ServiceToken
    /**
     * Unlike updateUserProfile, this takes checkPwndPwd and delivers no user data.
     */
    fun changePassword(user: User, currentPassword: String?, newPassword: String?, checkPwndPwd: Boolean,  listener: ServiceResult<Void?>): ServiceToken
}
