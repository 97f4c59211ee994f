package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.flavormap.FlavorMap
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo

interface FlavorMapsRemote {
    /**
     * Both the listener and the returned token may be null. The result pairs a list of strings
     * with a list of flavor maps.
     */
    fun getAllMaps(
        currentFlavorMaps: List<FlavorMapInfo>?,
        listener: ServiceResult<in Pair<MutableList<String?>, MutableList<FlavorMap>>>?
    ): ServiceToken?
}
