/*
 * Known flavor map types keyed by their JSON id; training always uses the beer map's id.
 */
package com.norvonix.draughtlabpro.models.flavormap

import com.norvonix.draughtlabpro.services.remote.json.JsonEnum

enum class KnownFlavorMapType(
    override val jsonId: String
) : JsonEnum {
    BEER(
        "beer"
    ),
    MALT(
        "malt"
    ),
    SPECIALTY_MALT(
        "specialtymalt"
    ),
    HOPS(
        "hops"
    );

    companion object {
        val flavorMapIdForTraining: String
            get() = BEER.jsonId
    }
}
