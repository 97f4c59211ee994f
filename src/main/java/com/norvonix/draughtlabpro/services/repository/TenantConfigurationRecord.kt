/*
 * Stores a tenant's configuration as one JSON text row keyed by tenant id and turns it back into a
 * Configuration model. The foreign key removes the row when its UserTenantRecord is deleted.
 */
package com.norvonix.draughtlabpro.services.repository

import android.util.Log
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.norvonix.draughtlabpro.models.tenant.Configuration
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.remote.json.JsonTenant
import com.google.gson.JsonParseException
import org.json.JSONObject

@Entity(tableName = TenantConfigurationRecord.TABLE_NAME,
    foreignKeys = [
        ForeignKey(entity = UserTenantRecord::class, parentColumns = ["id"], childColumns = ["tenantId"], onDelete = ForeignKey.CASCADE)]
)
data class TenantConfigurationRecord(
    @PrimaryKey var tenantId: String = "",
    var value: String? = null) {
    companion object {
        const val TABLE_NAME = "users_tenant_configuration"

        /**
         * Returns a default Configuration when the record or its value is null. A
         * JsonParseException is logged and also yields the default.
         */
        fun toModel(record: TenantConfigurationRecord?): Configuration {
            try {
                if (record?.value != null) {
                    // The null check above makes value non-null here, so the !! cannot fail.
                    return JsonTenant.parseTenantConfiguration(JSONObject(record.value!!))
                } else {
                    return Configuration()
                }

            } catch (e: JsonParseException) {
                AnalyticsService.log(Log.ERROR, "TenantConfiguration", "Error converting TenantConfigurationRecord to model.", e)
            }
            return Configuration()
        }
    }
}
