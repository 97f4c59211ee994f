/*
 * Room entity holding the user's identity, the selected tenant id and the access and refresh
 * tokens in a single row.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = UserRecord.TABLE_NAME)
data class UserRecord(var id: String,
                 var email: String,
                 var name: String,
                 var isGlobalAdmin: Boolean,
                 var currentTenantId: String?,
                 var accessToken: String,
                 var refreshToken: String) {
    /**
     * Declared outside the constructor, so it starts at 0 and Room assigns the key when the row is
     * inserted.
     */
    @PrimaryKey(autoGenerate = true) var recordId = 0

    companion object {
        const val TABLE_NAME = "users"
    }
}
