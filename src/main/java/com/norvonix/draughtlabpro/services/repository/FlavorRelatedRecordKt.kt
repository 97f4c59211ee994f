/*
 * Turns a flavor's related list into one link row per entry. The list index becomes the ordinal,
 * so the first entry gets 0, and an empty list yields no rows.
 */
@file:JvmName("FlavorRelatedRecordKt")

package com.norvonix.draughtlabpro.services.repository

import com.norvonix.draughtlabpro.models.flavormap.Flavor

fun Flavor.toRelatedDbRecords(): List<FlavorRelatedRecord> = related.mapIndexed { i, related ->
    FlavorRelatedRecord(
        flavorMapId = flavorMapId,
        parentId = id,
        relatedId = related.id,
        ordinal = i
    )
}
