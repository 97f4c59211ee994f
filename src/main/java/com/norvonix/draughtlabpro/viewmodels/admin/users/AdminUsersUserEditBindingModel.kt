/*
 * Binds the admin user-edit screen to AdminUsersUserEditViewModel. Its LiveData fields are the
 * view model's own observables, so edits made through the binding are what saveData() later reads.
 * The init block adds observers that keep the Owner and Admin values consistent. canEditAttribute
 * decides which fields the current session may change. The view model's init(user) must run before
 * construction, or isSelf, the profile color and the display name fall back to false, black and
 * "".
 */
package com.norvonix.draughtlabpro.viewmodels.admin.users

import android.app.Application
import android.graphics.Color
import androidx.databinding.BaseObservable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.norvonix.draughtlabpro.models.tenant.UserTenant
import com.norvonix.draughtlabpro.models.user.TenantUser
import com.norvonix.draughtlabpro.services.SessionsService

abstract class AdminUsersUserEditBindingModel(lifecycleOwner: LifecycleOwner, viewModel: AdminUsersUserEditViewModel) : BaseObservable() {
    private val viewModel: AdminUsersUserEditViewModel
    /**
     * Computed once at construction and not updated if the view model's user changes later.
     */
    private val isSelf: Boolean
    val aliasName: MutableLiveData<String>
    var isOwner: MutableLiveData<Boolean>
    val isAdmin: MutableLiveData<Boolean>
    val excludeNewDescription: MutableLiveData<Boolean>
    val excludeNewRelease: MutableLiveData<Boolean>
    val userProfileColor: Int

    init {
        this.viewModel = viewModel
        val user: TenantUser? = viewModel.user
        isSelf = user?.isSelf(SessionsService.currentUser) ?: false
        // These are the same MutableLiveData references, not copies, so a write through either
        // class is seen by both.
        aliasName = viewModel.aliasObservable
        isOwner = viewModel.isOwnerObservable
        isAdmin = viewModel.isAdminObservable
        excludeNewDescription = viewModel.excludeNewDescriptionObservable
        excludeNewRelease = viewModel.excludeNewReleaseObservable
        // The color is resolved once; with no user it falls back to black.
        userProfileColor = if (user == null) Color.BLACK else user.getUserProfileColor(viewModel.getApplication<Application>())


        // ensure Owner permission extends to Admin
        isOwner.observe(lifecycleOwner, Observer { aBoolean ->
            if (aBoolean && isAdmin.value == false) {
                // Turning Owner on forces Admin on. The resulting Admin=true update reaches the
                // Admin observer, which acts only on false, so the two observers do not loop. A
                // null Admin value is not equal to false and is left unchanged.
                isAdmin.value = true
                notifyChange()
            }
        })
        // ensure Admin permission doesn't have Owner (set to false)
        isAdmin.observe(lifecycleOwner, Observer { aBoolean ->
            if (!aBoolean && isOwner.value == true) {
                // Turning Admin off clears Owner. The Owner observer ignores false, so this ends
                // the chain. notifyChange() refreshes bindings that are not driven by LiveData.
                isOwner.value = false
                notifyChange()
            }
        })
    }

    /**
     * Uses the same rule as the detail model, but returns "" when the view model has no user yet.
     */
    val displayName: String
        get() {
            val user: TenantUser? = viewModel.user
            if (user == null) return ""
            var displayName = user.name
            if (user.name != user.trueName && user.trueName.length > 0) {
                displayName += " (" + user.trueName + ")"
            }
            return displayName
        }

    fun getUser(): TenantUser? {
        return viewModel.user
    }

    abstract fun onInfoClicked(attr: TenantUserAttributeType?)
    /**
     * Returns false when there is no current tenant or attr is null. Owner can be changed only by
     * a tenant owner editing someone else. Admin can be changed by anyone editing someone else,
     * but a non-owner session may do so only while the target's Owner value is false. For example,
     * a non-owner session editing an owner gets false for IS_ADMIN. Alias and the setting flags
     * are always editable.
     */
    fun canEditAttribute(attr: TenantUserAttributeType?): Boolean {
        val currentTenant: UserTenant = SessionsService.currentTenant
                ?: return false
        when (attr) {
            TenantUserAttributeType.IS_OWNER -> return !isSelf && currentTenant.isOwner
            TenantUserAttributeType.IS_ADMIN -> return !isSelf && (currentTenant.isOwner || isOwner.getValue() == false)
            TenantUserAttributeType.EXCLUDE_NEW_RELEASE, TenantUserAttributeType.EXCLUDE_NEW_DESCRIPTION, TenantUserAttributeType.IS_OPTIONAL_ATTENDEE, TenantUserAttributeType.ALIAS -> return true
            null -> {}
        }
        return false
    }

    /**
     * ALIAS is included so canEditAttribute can answer for the alias field too.
     */
    enum class TenantUserAttributeType {
        ALIAS,
        IS_OWNER,
        IS_ADMIN,
        EXCLUDE_NEW_DESCRIPTION,
        EXCLUDE_NEW_RELEASE,
        IS_OPTIONAL_ATTENDEE
    }
}
