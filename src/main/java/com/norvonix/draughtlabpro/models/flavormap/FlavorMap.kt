/*
 * Indexes one flavor map's flavors by id, always adding a built-in control flavor, and answers
 * lookups by id or category and builds custom aromas. The category index and the full list both
 * derive from that id map.
 */
package com.norvonix.draughtlabpro.models.flavormap

import com.norvonix.draughtlabpro.services.AnalyticsService
import com.quaveria.androidcommon.components.utility.GuidHelper
import org.threeten.bp.Instant

class FlavorMap(
    id: String,
    name: String,
    version: Int,
    createdAt: Instant,
    updatedAt: Instant,
    flavorMap: Map<String, Flavor>,
    trainingFlavors: List<String>
) : FlavorMapInfo(
    id,
    name,
    version,
    createdAt,
    updatedAt
) {
    val knownControlFlavor = Flavor(
        KnownFlavorGuid.CONTROL_FLAVOR_GUID,
        "Control/No Spike",
        id
    )

    /**
     * The control entry comes last, so it replaces any given flavor with the same id.
     */
    private val flavorMap = flavorMap.plus(
        knownControlFlavor.id to knownControlFlavor
    )

    /**
     * Reads flavorMap through allFlavors, so it must stay declared after flavorMap; indexes only
     * top-level, unarchived flavors.
     */
    private val categoryMap = allFlavors
        .filter { it.parent == null }
        .filter { !it.archived }
        .groupBy { it.category }

    val allFlavors get() = flavorMap.values.toList()

    // Looked up in the given map, so the built-in control flavor is not included
    val trainingFlavors: List<Flavor> = trainingFlavors
        .mapNotNull { flavorMap[it] }
        .sortedBy { it.name }

    operator fun get(
        flavorId: String,
        isCustom: Boolean = false,
        customName: String = ""
    ): Flavor {
        return if (isCustom) {
            Flavor.createCustomAroma(
                flavorId,
                id,
                customName
            )
        } else {
            // Unknown ids get an "Unknown Flavor" placeholder and a logged error rather than an
            // exception.
            flavorMap[flavorId] ?: Flavor(
                flavorId,
                "Unknown Flavor",
                id
            ).also {
                AnalyticsService.logException(
                    "FlavorMap",
                    IllegalArgumentException("Unknown flavor id. Map($id, $name) Flavor($flavorId)")
                )
            }
        }
    }

    fun get(
        category: Flavor.Category,
    ): List<Flavor> {
        return categoryMap[category] ?: listOf()
    }

    fun createCustomAroma(
        flavorId: String?,
        flavorName: String
    ): Flavor {
        // A null id gets a new guid; trimming drops edge spaces and control characters, so "
        // Citrus\n" becomes "Citrus".
        return Flavor.createCustomAroma(
            flavorId ?: GuidHelper.newGuid(),
            id,
            flavorName.trim { it <= ' ' }
        )
    }

    companion object {
        /**
         * Empty map whose only flavor is the control flavor.
         */
        val NULL_FLAVOR_MAP = FlavorMap(
            "",
            "No Flavor Map",
            0,
            Instant.EPOCH,
            Instant.EPOCH,
            mapOf(),
            listOf()
        )
    }
}
