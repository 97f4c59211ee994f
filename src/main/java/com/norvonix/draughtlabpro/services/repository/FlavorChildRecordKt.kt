/*
 * Turns a flavor's ordered children into link rows.
 */
package com.norvonix.draughtlabpro.services.repository

import com.norvonix.draughtlabpro.models.flavormap.Flavor

/**
 * Ordinal is list position: children [X, Y] become 0, 1.
 */
fun Flavor.toChildrenDbRecords() = allChildren.mapIndexed() { index, child ->
    FlavorChildRecord(
        flavorMapId = this.flavorMapId,
        parentId = this.id,
        childId = child.id,
        ordinal = index
    )
}
