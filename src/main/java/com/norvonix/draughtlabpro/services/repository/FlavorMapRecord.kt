/*
 * Room entity holding one flavor map's header row in the flavor_maps table; toModel turns it into
 * a FlavorMapInfo without any flavors.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo
import org.threeten.bp.Instant

/**
 * The Instant columns need a Room type converter to be stored.
 */
@Entity(tableName = FlavorMapRecord.TABLE_NAME)
data class FlavorMapRecord(

    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,

    @ColumnInfo(name = "name")
    var name: String,

    @ColumnInfo(name = "version")
    val version: Int,

    @ColumnInfo(name = "createdAt")
    val createdAt: Instant,

    @ColumnInfo(name = "updatedAt")
    val updatedAt: Instant

) {
    fun toModel() = FlavorMapInfo(
        id = this.id,
        name = this.name,
        version = this.version,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )

    companion object {
        // Shared by the DAO queries, so the table name lives in one place.
        const val TABLE_NAME = "flavor_maps"
    }
}
