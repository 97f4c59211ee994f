/*
 * Records a flavor's place in a flavor map's training order. The composite key lets each flavor
 * appear once per map, and ordinal holds the position given to toTrainingDbRecord.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = FlavorTrainingRecord.TABLE_NAME,
    primaryKeys = ["flavor_map_id", "flavor_id"],
    indices = [
        Index(
            value = ["flavor_map_id", "flavor_id"],
            unique = true
        )
    ]
)
data class FlavorTrainingRecord(
    @ColumnInfo(name = "flavor_map_id") var flavorMapId: String,
    @ColumnInfo(name = "flavor_id") var flavorId: String,
    @ColumnInfo(name = "ordinal") var ordinal: Int,
) {
    companion object {
        const val TABLE_NAME = "flavor_training"
    }
}
