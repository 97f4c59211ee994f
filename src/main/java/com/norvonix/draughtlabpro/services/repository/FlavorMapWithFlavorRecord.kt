/*
 * Room relation result loading one flavor map row with all flavor, child-link, related-link and
 * training rows sharing its id as flavorMapId, and rebuilding the linked FlavorMap model.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.Embedded
import androidx.room.Relation
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap
import com.norvonix.draughtlabpro.services.remote.server.FlavorMapsRemoteMockSource

data class FlavorMapWithFlavorRecord (

    @Embedded
    var flavorMapRecord: FlavorMapRecord,

    @Relation(
        parentColumn = "id",
        entityColumn = "flavorMapId"
    )
    var allFlavors: List<FlavorRecord>,

    @Relation(
        parentColumn = "id",
        entityColumn = "flavorMapId"
    )
    var allChildren: List<FlavorChildRecord>,

    @Relation(
        parentColumn = "id",
        entityColumn = "flavorMapId"
    )
    var allRelated: List<FlavorRelatedRecord>,

    @Relation(
        parentColumn = "id",
        entityColumn = "flavorMapId"
    )
    var training: List<FlavorTrainingRecord>

) {
    /**
     * Each Flavor is built once and linked by reference, so a flavor under several parents is one
     * shared object.
     */
    fun toModel(): FlavorMap {
        // Example: child rows for A (B, ordinal 1) and (C, ordinal 0) yield A.allChildren = [C,
        // B].
        val childrenMap = allChildren.groupBy { it.parentId }
        val relatedMap = allRelated.groupBy { it.parentId }

        // On duplicate ids the last record wins; link targets absent from this map are dropped by
        // mapNotNull.
        val allFlavorsObjectMap: Map<String, Flavor> = allFlavors
            .asSequence()
            .map { it.toModel() }
            .associateBy { it.id }

        // Link each flavor to its children and related flavors, ordered by ordinal
        allFlavorsObjectMap.forEach { (parentId, parentFlavor) ->
            parentFlavor.allChildren = childrenMap[parentId]
                ?.sortedBy { it.ordinal }
                ?.mapNotNull { allFlavorsObjectMap[it.childId] }
                ?: listOf()

            // Flavors without related rows get an empty list.
            parentFlavor.related = relatedMap[parentId]
                ?.sortedBy { it.ordinal }
                ?.mapNotNull { allFlavorsObjectMap[it.relatedId] }
                ?: listOf()
        }

        // Header fields come from the embedded row; training flavors are looked up by map id via
        // getTrainingFlavors.
        return FlavorMap(
            id = this@FlavorMapWithFlavorRecord.flavorMapRecord.id,
            name = this@FlavorMapWithFlavorRecord.flavorMapRecord.name,
            version = this@FlavorMapWithFlavorRecord.flavorMapRecord.version,
            createdAt = this@FlavorMapWithFlavorRecord.flavorMapRecord.createdAt,
            updatedAt = this@FlavorMapWithFlavorRecord.flavorMapRecord.updatedAt,
            flavorMap = allFlavorsObjectMap,
            trainingFlavors = FlavorMapsRemoteMockSource.getTrainingFlavors(this@FlavorMapWithFlavorRecord.flavorMapRecord.id)
        )
    }
}
