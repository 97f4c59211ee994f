package com.norvonix.draughtlabpro.models.flavormap

import org.threeten.bp.Instant

/**
 * A flavor map's identity and version, without its flavors.
 */
open class FlavorMapInfo(
    val id: String,
    val name: String,
    val version: Int,
    val createdAt: Instant,
    val updatedAt: Instant
) {
    /** The NULL_FLAVOR_MAP, which stands for "no flavor map", is the one with an empty id. */
    val isNullFlavorMap get() = id.isEmpty()
}
