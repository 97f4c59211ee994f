/*
 * Room entity for one recently used brand; brandId is the primary key, and lastUsedAt defaults to
 * the moment the record is built.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Instant

@Entity(tableName = RecentBrandRecord.TABLE_NAME)
data class RecentBrandRecord(@PrimaryKey @NonNull var brandId: String, val lastUsedAt: Instant = Instant.now()) {
    companion object {
        const val TABLE_NAME = "recent_brands"
    }
}
