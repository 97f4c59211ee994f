package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.flavormap.FlavorMap
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo

interface FlavorMapsRemote {
    /**
     * The result pairs a list of strings with a list of flavor maps.
     */
    fun getAllMaps(
        currentFlavorMaps: List<FlavorMapInfo>,
        listener: ServiceResult<Pair<List<String>, List<FlavorMap>>>
    ): ServiceToken
}
