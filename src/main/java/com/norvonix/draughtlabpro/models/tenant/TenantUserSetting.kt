/*
 * Names per-user tenant settings; each constant carries the dotted key string that it exposes
 * through JsonEnum as jsonId.
 */
package com.norvonix.draughtlabpro.models.tenant

import com.norvonix.draughtlabpro.services.remote.json.JsonEnum

enum class TenantUserSetting(override val jsonId: String) : JsonEnum {
    TESTS_DESCRIPTION_EXCLUDE("tests.Description.ExcludeNew"),
    TESTS_RELEASE_EXCLUDE("tests.Release.ExcludeNew"),
    TRAINING_ISREQUIRED_ATTENDEE("training.IsRequiredAttendee"),
    NOTIFICATIONS_ONPANELSTART_DISABLE("notifications.OnPanelStart.Disable"),
    USER_ALIAS("user.Alias")
}
