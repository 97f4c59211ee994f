/*
 * Presents one TenantUser to data binding as read-only properties, each computed from the current
 * user on every read. Assigning a new user calls notifyChange(), so every bound expression
 * re-reads from it. Subclasses supply the reset-password and info-click handlers.
 */
package com.norvonix.draughtlabpro.viewmodels.admin.users

import android.view.View
import androidx.databinding.BaseObservable
import com.norvonix.draughtlabpro.models.tenant.TenantUserSetting
import com.norvonix.draughtlabpro.models.user.TenantUser

abstract class AdminUsersUserDetailBindingModel protected constructor(user: TenantUser, val mUserProfileColor: Int) : BaseObservable() {
    /**
     * The setter calls notifyChange(), which tells data binding that all properties changed, so
     * display name, alias and flags are recomputed from the new user.
     */
    var user: TenantUser = user
        set(user) {
            field = user
            notifyChange()
        }

    /**
     * The true name is appended in parentheses only when it differs from name and is non-empty;
     * e.g. name "x", trueName "y" gives "x (y)", while an empty trueName leaves "x".
     */
    fun getDisplayName(): String {
        var displayName = user.name
        if (user.name != user.trueName && user.trueName.isNotEmpty()) {
            displayName += " (" + user.trueName + ")"
        }
        return displayName
    }

    val alias: String?
        get() = user.getUserSettingsAsString(TenantUserSetting.USER_ALIAS)
    val isOwner: Boolean
        get() = user.isOwner
    val isAdmin: Boolean
        get() = user.isAdmin
    val excludeNewDescription: Boolean
        get() = user.getUserSettingsAsBoolean(TenantUserSetting.TESTS_DESCRIPTION_EXCLUDE)
    val excludeNewRelease: Boolean
        get() = user.getUserSettingsAsBoolean(TenantUserSetting.TESTS_RELEASE_EXCLUDE)
    val trainingIsRequired: Boolean
        get() = user.getUserSettingsAsBoolean(TenantUserSetting.TRAINING_ISREQUIRED_ATTENDEE)

    abstract fun resetPassword(v: View)
    abstract fun onInfoClicked(attr: TenantUserAttributeType)

    /**
     * This enum has no ALIAS entry and is a separate type from the edit binding model's enum of
     * the same name.
     */
    enum class TenantUserAttributeType {
        IS_ADMIN,
        IS_OWNER,
        EXCLUDE_NEW_DESCRIPTION,
        EXCLUDE_NEW_RELEASE,
        IS_OPTIONAL_ATTENDEE
    }
}
