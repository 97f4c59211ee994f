/*
 * Stores one flavor of a flavor map as a Room row and rebuilds the Flavor model from it. Enums are
 * kept as their jsonId strings and the scale as JSON in data_field. toModel reverses what
 * Flavor.toDbRecord writes, so both must use the same ids and the same JsonFlavorMaps encoding.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.services.remote.json.JsonFlavorMaps

/**
 * The unique index stops two flavors in the same flavor map from sharing a name, while equal names
 * in different maps are allowed.
 */
@Entity(
    tableName = FlavorRecord.TABLE_NAME,
    indices = [
        Index(
            value = ["flavor_map_id", "name"],
            unique = true
        )
    ]
)
data class FlavorRecord(
    @PrimaryKey
    @ColumnInfo(name = "id") var id: String,

    @ColumnInfo(name = "flavor_map_id") var flavorMapId: String,
    @ColumnInfo(name = "parent_id") var parentId: String?,
    @ColumnInfo(name = "name") var name: String,
    @ColumnInfo(name = "category") var category: String,
    @ColumnInfo(name = "level") var level: String,
    @ColumnInfo(name = "data_type") var dataType: String,
    @ColumnInfo(name = "data_field") var dataField: String?, // JSON
    @ColumnInfo(name = "required") var required: Boolean,
    @ColumnInfo(name = "archived") var archived: Boolean,
) {
    companion object {
        const val TABLE_NAME = "flavors"
    }

    /**
     * Each stored string is matched against the enum's jsonId values by a linear scan. A string
     * that matches none throws IllegalArgumentException, so the row fails to load rather than
     * getting a default.
     */
    fun toModel(): Flavor {
        // Stored enum columns hold the json id of the enum value
        val categoryValue = Flavor.Category.values().firstOrNull { it.jsonId == this.category }
            ?: throw IllegalArgumentException(
                "[${this.category}] is not a recognized enum value for ${Flavor.Category::class.java.name}"
            )
        val levelValue = Flavor.Level.values().firstOrNull { it.jsonId == this.level }
            ?: throw IllegalArgumentException(
                "[${this.level}] is not a recognized enum value for ${Flavor.Level::class.java.name}"
            )
        val dataType = Flavor.DataType.values().firstOrNull { it.jsonId == this.dataType }
            ?: throw IllegalArgumentException(
                "[${this.dataType}] is not a recognized enum value for ${Flavor.DataType::class.java.name}"
            )
        // The scale is decoded from data_field using the already resolved data type, so dataType
        // has to be parsed before this call.
        return Flavor(
            id = id,
            name = name,
            flavorMapId = flavorMapId,
            category = categoryValue,
            level = levelValue,
            dataType = dataType,
            required = required,
            archived = archived,
            scale = JsonFlavorMaps.parseFlavorScale(
                dataType,
                dataField
            )
        )
    }
}
