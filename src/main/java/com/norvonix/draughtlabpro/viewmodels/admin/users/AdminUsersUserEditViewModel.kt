/*
 * Holds the editable state of one tenant user as LiveData. init(user) seeds these observables from
 * the user, and saveData() sends them back through UsersService. The binding model shares these
 * observables, so saveData() sends whatever the screen last set. init must run before saveData, or
 * no user id is available.
 */
package com.norvonix.draughtlabpro.viewmodels.admin.users

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.models.tenant.TenantUserSetting
import com.norvonix.draughtlabpro.models.user.TenantUser
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.UsersService
import java.util.LinkedHashMap

class AdminUsersUserEditViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Assigned only through init(user).
     */
    var user: TenantUser? = null
        private set
    private val service: UsersService
    val aliasObservable = MutableLiveData<String>()
    val isAdminObservable = MutableLiveData<Boolean>()
    val isOwnerObservable = MutableLiveData<Boolean>()
    val excludeNewDescriptionObservable = MutableLiveData<Boolean>()
    val excludeNewReleaseObservable = MutableLiveData<Boolean>()
    fun init(user: TenantUser) {
        // setValue must be called on the main thread, so init(user) belongs on the main thread.
        isOwnerObservable.setValue(user.isOwner)
        isAdminObservable.setValue(user.isAdmin)
        excludeNewDescriptionObservable.setValue(user.getUserSettingsAsBoolean(TenantUserSetting.TESTS_DESCRIPTION_EXCLUDE))
        excludeNewReleaseObservable.setValue(user.getUserSettingsAsBoolean(TenantUserSetting.TESTS_RELEASE_EXCLUDE))
        aliasObservable.setValue(user.getUserSettingsAsString(TenantUserSetting.USER_ALIAS))
        this.user = user
    }

    fun saveData(): LiveData<Resource<TenantUser>> {
        // LinkedHashMap keeps insertion order: description exclusion, then release exclusion, then
        // alias.
        val settings: MutableMap<String, String?> = LinkedHashMap()
        // Settings are sent as strings; e.g. true becomes "true".
        settings[TenantUserSetting.TESTS_DESCRIPTION_EXCLUDE.jsonId] = excludeNewDescription.toString()
        settings[TenantUserSetting.TESTS_RELEASE_EXCLUDE.jsonId] = excludeNewRelease.toString()
        settings[TenantUserSetting.USER_ALIAS.jsonId] = alias
        // Unset Owner and Admin values are sent as false through the getters below.
        val attributes: TenantUser.TenantUserAttributes = TenantUser.TenantUserAttributes(isOwner, isAdmin, settings)
        // The returned LiveData comes straight from updateUser, and callers observe it for the
        // result.
        return service.updateUser(user?.id ?: "", attributes)
    }

    /**
     * An empty alias becomes null; e.g. "" gives null, while "ab" stays "ab".
     */
    private val alias: String?
        get() = if (aliasObservable.getValue() == "")
            null
        else
            aliasObservable.getValue()
    private val isOwner: Boolean
        get() = isOwnerObservable.getValue() ?: false
    private val isAdmin: Boolean
        get() = isAdminObservable.getValue() ?: false

    private val excludeNewDescription: Boolean?
        get() = excludeNewDescriptionObservable.getValue()

    private val excludeNewRelease: Boolean?
        get() = excludeNewReleaseObservable.getValue()

    /**
     * One UsersService is created per view model from the application.
     */
    init {
        service = UsersService(application)
    }
}
