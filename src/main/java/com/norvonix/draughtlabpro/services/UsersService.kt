/*
 * Wraps the users and sessions remote servers, mostly passing arguments and listeners straight
 * through and returning the remote's ServiceToken. A few calls add steps. Refreshing the current
 * user for a tenant returns LiveData and stores a successful user in SessionsService. Fetching the
 * current user stores it before the caller's listener runs. A profile update is followed by a
 * login refresh, and the refresh's outcome is what the caller receives. The two LiveData methods
 * first emit a loading or saving Resource that carries the request's token.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvonix.draughtlabpro.models.tenant.TenantBase
import com.norvonix.draughtlabpro.models.user.TenantUser
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceResult.Companion.toLiveData
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.SessionsRemoteServer
import com.norvonix.draughtlabpro.services.remote.server.UsersRemoteServer
import com.quaveria.androidcommon.components.livedata.onChange

class UsersService(context: Context) {
    private val userRemote = UsersRemoteServer(context)
    private val remote = SessionsRemoteServer(context)
    /**
     * This SessionsService receives the users stored by refreshCurrentUserForTenant and
     * getCurrentUser.
     */
    private val sessionsService = SessionsService()

    fun registerUser(
        email: String,
        isOwner: Boolean,
        isAdmin: Boolean, listener: ServiceResult<in TenantUser>
    ): ServiceToken = userRemote.registerUser(email, isOwner, isAdmin, listener)

    fun refreshCurrentUserForTenant(tenant: TenantBase): LiveData<Resource<User>> {
        val result = MutableLiveData<Resource<User>>()
        val token = sessionsService.loginRefreshForTenant(tenant, result.toLiveData())
        // Loading is set only after the request starts, because the state needs the token that the
        // request returns; later remote results replace it through the toLiveData adapter.
        result.value = Resource.loading(token)

        // Only a SUCCESS that carries data updates the stored current user, passing true. Loading
        // and error emissions reach observers unchanged.
        return result.onChange { res ->
            if (res.status === Resource.Status.SUCCESS && res.data != null)
                sessionsService.updateCurrentUser(res.data, true)
        }
    }

    fun getCurrentUser(listener: ServiceResult<in User>): ServiceToken =
        userRemote.getCurrentUser(object : ServiceResult<User> {
            override fun onOk(user: User) {
                if (user != null) {
                    // The user is stored before the listener is called, so code in the listener
                    // already sees the updated session.
                    sessionsService.updateCurrentUser(user)
                }
                listener.onOk(user)
            }

            override fun onError(error: Exception) {
                listener.onError(error)
            }
        })

    fun updateUserProfile(
        user: User,
        currentPassword: String?,
        newPassword: String?,
        listener: ServiceResult<in User>
    ): ServiceToken =
        userRemote.updateUserProfile(
            user,
            currentPassword,
            newPassword,
            object : ServiceResult<User> {
                override fun onOk(user: User) {
                    // The updated user is not passed on. A login refresh runs instead, and its
                    // user or error is what the listener gets, so the listener hears nothing until
                    // that refresh finishes.
                    if (user != null)
                        sessionsService.loginRefresh(object : ServiceResult<User> {
                            override fun onOk(user: User) =
                                listener.onOk(user)

                            override fun onError(error: Exception) =
                                listener.onError(error)
                        })
                }

                override fun onError(error: Exception) =
                    listener.onError(error)
            })

    fun changePassword(
        user: User, currentPassword: String?, newPassword: String?,
        checkPwndPwd: Boolean,
        listener: ServiceResult<in Void?>
    ): ServiceToken =
        userRemote.changePassword(user, currentPassword, newPassword, checkPwndPwd, listener)

    fun requestPasswordReset(email: String, listener: ServiceResult<in Unit>) =
        userRemote.requestPasswordReset(email, listener)

    fun resetPassword(
        email: String,
        securityCode: String,
        password: String,
        checkPwndPwd: Boolean,
        deviceId: String,
        deviceType: String,
        deviceName: String,
        listener: ServiceResult<in Unit>
    ) = userRemote.resetPassword(
        email,
        securityCode,
        password,
        checkPwndPwd,
        deviceId,
        deviceType,
        deviceName,
        listener
    )

    fun queryUsers(listener: ServiceResult<in List<TenantUser>>): ServiceToken =
        userRemote.queryUsers(listener)

    fun getUser(
        userId: String,
        listener: ServiceResult<in TenantUser>
    ): ServiceToken = userRemote.getUser(userId, listener)


    fun updateUser(
        userId: String,
        attributes: TenantUser.TenantUserAttributes
    ): LiveData<Resource<TenantUser>> {
        val result = MutableLiveData<Resource<TenantUser>>()
        val token = userRemote.updateUser(userId, attributes, result.toLiveData())
        // Marked as saving with the update's token. The remote result then arrives in the same
        // LiveData through toLiveData.
        result.value = Resource.saving(token)
        return result
    }

    fun deleteUser(userId: String, listener: ServiceResult<in Unit>) =
        userRemote.deleteUser(userId, listener)

    /**
     * Terms acceptance goes through the sessions remote, not the users remote, and takes several
     * tenant ids in one call.
     */
    fun acceptTerms(tenantIds: List<String>, listener: ServiceResult<in Unit>) =
        remote.acceptTerms(tenantIds, listener)
}
