/*
 * Maps a FlavorMap to its header row only, leaving out its flavors.
 */
package com.norvonix.draughtlabpro.services.repository

import com.norvonix.draughtlabpro.models.flavormap.FlavorMap

fun FlavorMap.toDbRecord() = FlavorMapRecord(
    id = this.id,
    version = this.version,
    name = this.name,
    createdAt = this.createdAt,
    updatedAt = this.updatedAt
)
