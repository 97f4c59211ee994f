/*
 * Keeps the signed-in session: the user token, the user and the selected tenant live in companion
 * LiveData, so any screen can observe or read them, and one stored copy in the local database lets
 * the session be restored later. A lazily built singleton is available after init(application);
 * when it is constructed and no token is held yet, it restores that stored copy. Login,
 * registration and refresh calls go to the remote server, and their results pass through
 * processLogin or processRefresh. Those methods emit the new values and then persist them with
 * storeUser. Tenant switches and user updates follow the same emit-then-store path, and logout
 * clears both memory and storage.
 */
package com.norvonix.draughtlabpro.services

import android.app.Application
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvonix.draughtlabpro.models.tenant.Feature
import com.norvonix.draughtlabpro.models.tenant.TenantBase
import com.norvonix.draughtlabpro.models.tenant.UserTenant
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.models.user.UserToken
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.SessionsRemoteServer
import com.norvonix.draughtlabpro.services.repository.AppUserDatabaseClient
import com.norvonix.draughtlabpro.services.repository.toDBRecords
import com.norvonix.draughtlabpro.services.repository.toDbRecord

/**
 * The constructor is private, so instances come only from the companion's invoke, which builds at
 * most one per init call.
 */
class SessionsService private constructor(
    private val application: Application
) : AppUserDatabaseClient(application) {

    private val remote = SessionsRemoteServer(application)
    private val userDao = database.userDao()
    /**
     * A device id must exist when the service is built, because its qualifiedDeviceId is sent with
     * every login and refresh.
     */
    private val deviceId = DeviceService.getDeviceId(application)!!
    private val deviceType = "Android"
    private val deviceName = Build.MODEL

    //#region static members

    companion object {

        @Deprecated("Use observables")
        const val BROADCAST_TENANT_CHANGED = "session-tenant-changed"

        private var application: Application? = null
        private var sessionsService: SessionsService? = null

        /**
         * Dropping the cached instance makes the next invoke build a fresh one with the new
         * application. The observables are left as they are, because they belong to the companion
         * rather than the instance.
         */
        fun init(application: Application) {
            this.application = application
            sessionsService = null
        }

        /**
         * The cached instance is returned when present. Otherwise a new one is built from the
         * stored application and cached. If init was never called, application is null, the let
         * yields null and the IllegalStateException is thrown.
         */
        operator fun invoke(): SessionsService {
            return sessionsService ?: (if (application?.let { app ->
                    sessionsService = SessionsService(app)
                    sessionsService
                } == null) {
                throw IllegalStateException("SessionsService has not been initialized")
            } else {
                sessionsService!!
            })
        }

        /**
         * These live in the companion, so session state outlives any single instance. Their values
         * are set with setValue, which LiveData allows only on the main thread.
         */
        private val _currentUserTokenObservable = MutableLiveData<UserToken>()
        private val _currentUserObservable = MutableLiveData<User>()
        private val _currentTenantObservable = MutableLiveData<UserTenant>()

        val currentUserTokenObservable: LiveData<UserToken>
            get() = _currentUserTokenObservable
        val currentUserObservable: LiveData<User>
            get() = _currentUserObservable
        val currentTenantObservable: LiveData<UserTenant>
            get() = _currentTenantObservable

        val currentUserToken: UserToken?
            get() {
                return currentUserTokenObservable.value
            }
        val currentUser: User?
            get() {
                return currentUserObservable.value
            }
        val currentTenant: UserTenant?
            get() {
                return currentTenantObservable.value
            }
        /**
         * Login state depends only on the token, so a session can count as logged in even while
         * the user or tenant is null.
         */
        val isLoggedIn: Boolean
            get() {
                return currentUserToken != null
            }
        val isAdminLoggedIn: Boolean
            get() {
                return currentTenant?.isAdmin ?: false
            }
        val isOwnerLoggedIn: Boolean
            get() {
                return currentTenant?.isOwner ?: false
            }

        /**
         * Returns false when no tenant is selected, as well as when the tenant lacks the feature.
         */
        fun hasFeature(feature: Feature): Boolean {
            return currentTenant?.hasFeature(feature) ?: false
        }
    }

    //#endregion

    init {
        // After init() resets the instance, an existing token keeps the in-memory session, and the
        // database is not read again.
        if (currentUserToken == null) {
            loadUser()
        }
    }

    //#region user and tenant helpers

    fun updateCurrentUser(user: User, suppressPermissionCheck: Boolean = false) {
        // Only a user equal to currentUser, by User's equals, is accepted. Any other user is
        // logged as an error and leaves all state untouched.
        if (user != currentUser) {
            AnalyticsService.log(Log.ERROR, "SessionsService",
                "Call to SessionsService.updateCurrentUser does not match current user"
            )
            return
        }

        // emit user
        _currentUserObservable.value = user

        // grab current tenant, or first tenant if not currently available
        val newTenant = user.tenants.firstOrNull { tenant ->
            tenant == currentTenant
        } ?: user.tenants.firstOrNull()

        // check if tenant or its permissions changed
        val permissionsOrTenantChanged = newTenant != currentTenant
                || newTenant?.isAdmin != currentTenant?.isAdmin
                || newTenant?.isOwner != currentTenant?.isOwner

        // emit tenant and store user
        _currentTenantObservable.value = newTenant
        // A token must already be held here. The tenant choice keeps the current tenant if the
        // updated user still has it, otherwise takes the first one, and clears the selection when
        // the list is empty. For example, with tenants A and B and B selected, B is kept; if B is
        // gone, A is chosen.
        storeUser(user, currentUserToken!!, newTenant)

        // broadcast tenant changed
        if (permissionsOrTenantChanged && !suppressPermissionCheck) {
            // The broadcast fires when the tenant itself, its isAdmin flag or its isOwner flag
            // changed. suppressPermissionCheck lets a caller apply such a change silently.
            broadcastTenantChanged()
        }
    }

    /**
     * Logging the missing login does not stop the method. A tenant not found in the current user's
     * list clears the selection, and no tenant-changed broadcast is sent.
     */
    fun updateCurrentTenant(tenant: UserTenant) {
        if (currentUserToken == null) {
            AnalyticsService.log(Log.ERROR, "SessionsService",
                "Call to SessionsService.updateCurrentTenant without user logged in"
            )
        }

        // grab tenant or null
        val tenantModel = currentUser?.tenants?.firstOrNull { element ->
            element == tenant
        }

        // emit tenant
        _currentTenantObservable.value = tenantModel
        // currentTenant already returns the tenantModel emitted just above, because setValue
        // updates the value synchronously.
        storeUser(currentUser!!, currentUserToken!!, currentTenant)
    }

    fun updateCurrentTenantById(tenantId: String) {
        if (currentUserToken == null) {
            AnalyticsService.log(Log.ERROR, "SessionsService",
                "Call to SessionsService.updateCurrentTenantById without user logged in"
            )
        }
        // An unchanged id is a no-op. An id that none of the user's tenants has clears the
        // selection.
        if (currentTenant?.id != tenantId) {
            // grab tenant or null
            val newTenant = currentUser?.tenants?.firstOrNull { it.id == tenantId }

            // emit tenant
            _currentTenantObservable.value = newTenant
            storeUser(currentUser!!, currentUserToken!!, currentTenant)
        }
    }

    //#endregion

    //#region remote api

    fun login(email: String, password: String, listener: ServiceResult<in User>): ServiceToken {
        // logout any previous login
        logout()

        // return new login request
        return remote.login(email, password, deviceId.qualifiedDeviceId, deviceType, deviceName, object : ServiceResult<Pair<UserToken, User>?> {
            // Because login began with logout, the new session replaces a cleared one.
            // processLogin runs before the listener, so the listener already sees the new session
            // through the companion properties.
            override fun onOk(result: Pair<UserToken, User>?) {
                if (result != null) {
                    val (userToken, user) = result
                    processLogin(userToken, user)
                    listener.onOk(user)
                }
            }

            override fun onError(err: Exception) {
                listener.onError(err)
            }
        })
    }

    /**
     * Without a token, the method logs the call and returns a completed token without calling the
     * listener.
     */
    fun loginRefresh(listener: ServiceResult<in User>): ServiceToken {
        return if (currentUserToken == null) {
            AnalyticsService.log(Log.ERROR, "SessionsService",
                "Call to SessionsService.loginRefresh without user logged in"
            )
            ServiceToken.completedToken
        } else {
            currentUserToken?.let {
                remote
                    .loginRefresh(it.refreshToken, deviceId.qualifiedDeviceId, deviceType, deviceName, object : ServiceResult<Pair<UserToken, User>?> {
                        override fun onOk(result: Pair<UserToken, User>?) {
                            if (result != null) {
                                val (userToken, user) = result
                                // The refresh goes through processRefresh, so the current tenant
                                // is kept when possible instead of reset to the first one.
                                processRefresh(userToken, user)
                                listener.onOk(user)
                            }
                        }

                        override fun onError(err: Exception) {
                            listener.onError(err)
                            AnalyticsService.log(Log.ERROR, "SessionsService",
                                "Error refreshing user token", err, emptyMap(), true
                            )
                        }
                    })
            } ?: ServiceToken.completedToken
        }
    }

    /**
     * Works like loginRefresh, but also passes the given tenant to the server along with the
     * refresh token.
     */
    fun loginRefreshForTenant(
        tenant: TenantBase,
        listener: ServiceResult<in User>
    ): ServiceToken {
        return if (currentUserToken == null) {
            AnalyticsService.log(Log.ERROR, "SessionsService",
                "Call to SessionsService.loginRefreshForTenant without user logged in"
            )
            ServiceToken.completedToken
        } else {
            currentUserToken?.let {
                remote
                    .loginRefreshForTenant(tenant, it.refreshToken, deviceId.qualifiedDeviceId, deviceType, deviceName, object : ServiceResult<Pair<UserToken, User>?> {
                        override fun onOk(result: Pair<UserToken, User>?) {
                            if (result != null) {
                                val (userToken, user) = result
                                processRefresh(userToken, user)
                                listener.onOk(user)
                            }
                        }

                        override fun onError(err: Exception) {
                            listener.onError(err)
                            AnalyticsService.log(Log.ERROR, "SessionsService",
                                "Error refreshing user token for tenant", err
                            )
                        }
                    })
            } ?: ServiceToken.completedToken
        }
    }

    /**
     * Sends the caller's device values rather than the service's own fields. It skips the logout
     * that login does, and relies on processLogin and storeUser to replace any stored session.
     */
    fun finishRegisterUser(
        email: String,
        securityCode: String,
        displayName: String,
        password: String,
        checkPwndPwd: Boolean,
        deviceId: String,
        deviceType: String,
        deviceName: String,
        listener: ServiceResult<in User>
    ) : ServiceToken {
        return remote.finishRegisterUser(email, securityCode, displayName, password, checkPwndPwd, deviceId, deviceType, deviceName, object : ServiceResult<Pair<UserToken, User>?> {
            override fun onOk(result: Pair<UserToken, User>?) {
                if (result != null) {
                    val (userToken, user) = result
                    processLogin(userToken, user)
                    listener.onOk(user)
                }
            }

            override fun onError(err: Exception) {
                listener.onError(err)
            }
        })
    }

    //#endregion

    //#region database access

    /**
     * Wipes the user from the database and resets login state.
     * **Note** user is not logged out of remote.
     */
    fun logout() {
        // wipe user record
        dbLaunch {
            // The row delete is handed to dbLaunch, while the observables below are cleared right
            // away in this call.
            userDao.deleteUser()
        }

        // reset observables
        _currentUserObservable.value = null
        _currentTenantObservable.value = null
        // The token is cleared last. Until this line, isLoggedIn still reads true even though the
        // user and tenant are already null.
        _currentUserTokenObservable.value = null
    }

    /**
     * A fresh login always selects the first tenant and sends no tenant-changed broadcast.
     */
    private fun processLogin(userToken: UserToken, user: User) {
        // emit user token
        _currentUserTokenObservable.value = userToken

        // emit user
        _currentUserObservable.value = user

        // grab first tenant
        val newTenant = user.tenants.firstOrNull()

        // emit tenant and store user
        _currentTenantObservable.value = newTenant
        storeUser(user, userToken, newTenant)
    }

    /**
     * The token is emitted before updateCurrentUser so that its storeUser call saves the new
     * token. If the returned user does not equal currentUser, only the token changes and nothing
     * is stored.
     */
    private fun processRefresh(userToken: UserToken, user: User) {
        // emit user token
        _currentUserTokenObservable.value = userToken

        // emit user which will determine new tenant & store user
        updateCurrentUser(user)
    }

    private fun broadcastTenantChanged() {
        // broadcast tenant changed
        val intent = Intent(BROADCAST_TENANT_CHANGED)
        // The instance's application provides the context for the in-process broadcast.
        LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
    }

    /**
     * The currentTenant parameter shadows the companion property of the same name, so the tenant
     * passed in is the one saved.
     */
    private fun storeUser(
        user: User,
        userToken: UserToken,
        currentTenant: UserTenant?) {

        // store user with its tenants, features and configuration
        dbLaunch {
            // Running inside one transaction means the user, tenants, features and settings are
            // written together or not at all.
            database.runInTransaction {
                // One stored session: the row saveUser adds must not sit beside an older one.
                userDao.deleteUser()
                userDao.saveUser(user.toDbRecord(userToken, currentTenant))
                userDao.insertTenants(user.tenants.map { tenant -> tenant.toDbRecord(user) })
                // Features are flattened across tenants, each record tied to its tenant. For
                // example, tenants with 2 and 3 features give 5 rows.
                userDao.insertTenantFeatures(user.tenants.flatMap { tenant ->
                    tenant.features.map {
                        it.toDbRecord(tenant)
                    }
                })

                userDao.insertTenantConfigurationSettings(user.tenants.flatMap {
                    it.configuration.toDBRecords(it)
                })
            }
        }
    }

    /**
     * The token is rebuilt from the stored access and refresh tokens. The tenant is the one whose
     * id matches the stored currentTenantId, or null if none matches. The user is emitted last.
     */
    private fun loadUser() {
        val user = dbBlocking {
            // dbBlocking makes this read before the constructor returns. singleOrNull yields null
            // for zero rows and also for more than one, and then no session is restored.
            userDao.getUser().singleOrNull()
        }

        // set observables if a user is stored
        if (user != null) {
            // emit user token
            _currentUserTokenObservable.value = UserToken(user.userRecord.accessToken, user.userRecord.refreshToken)

            // build user model
            val userModel = user.toModel()

            // grab tenant
            _currentTenantObservable.value = userModel.tenants.firstOrNull { tenant -> tenant.id == user.userRecord.currentTenantId }

            // emit user
            _currentUserObservable.value = userModel
        }
    }

    //#endregion
}
