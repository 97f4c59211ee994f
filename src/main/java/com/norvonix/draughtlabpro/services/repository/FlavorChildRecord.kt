/*
 * Defines the table that links a parent flavor to a child flavor within one flavor map, storing an
 * Int ordinal with each link.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The key holds one row per map, parent and child, so the same pair in another map is a separate
 * row. Deleting the map cascades to its links, while deleting a flavor that any link names as
 * parent or child is refused.
 */
@Entity(
    tableName = FlavorChildRecord.TABLE_NAME,
    primaryKeys = ["flavor_mapId", "parentId", "childId"],
    foreignKeys = [
        ForeignKey(
            entity = FlavorMapRecord::class,
            parentColumns = ["id"],
            childColumns = ["flavor_mapId"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = FlavorRecord::class,
            parentColumns = ["id"],
            childColumns = ["parentId"],
            onDelete = ForeignKey.RESTRICT,
        ),
        ForeignKey(
            entity = FlavorRecord::class,
            parentColumns = ["id"],
            childColumns = ["childId"],
            onDelete = ForeignKey.RESTRICT,
        ),
    ],
    indices = [
        Index(value = ["flavor_mapId"]),
        Index(value = ["parentId"]),
        Index(value = ["childId"])
    ]
)
data class FlavorChildRecord(
    @ColumnInfo (name = "flavor_mapId") var flavorMapId: String,
    var parentId: String,
    var childId: String,
    var ordinal: Int,
) {
    companion object {
        const val TABLE_NAME = "flavor_children"
    }
}
