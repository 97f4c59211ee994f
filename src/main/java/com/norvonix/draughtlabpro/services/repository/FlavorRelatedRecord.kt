/*
 * Stores one link from a parent flavor to a related flavor within a flavor map. Ordinal keeps the
 * link's position in the parent's related list.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key allows each parent and related pair only once per flavor map.
 */
@Entity(
    tableName = FlavorRelatedRecord.TABLE_NAME,
    primaryKeys = ["flavor_map_id", "parent_id", "related_id"],
    indices = [
        Index(
            value = ["flavor_map_id", "parent_id", "related_id"],
            unique = true
        )
    ]
)
data class FlavorRelatedRecord(
    @ColumnInfo(name = "flavor_map_id") var flavorMapId: String,
    @ColumnInfo(name = "parent_id") var parentId: String,
    @ColumnInfo(name = "related_id") var relatedId: String,
    @ColumnInfo(name = "ordinal") var ordinal: Int,
) {
    companion object {
        const val TABLE_NAME = "flavor_related"
    }
}
