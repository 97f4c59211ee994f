/*
 * Synchronises flavor maps with the remote service. getAllMaps posts the caller's current
 * FlavorMapInfo list to flavormaps/sync and passes the parsed reply, a pair of a string list and a
 * FlavorMap list, to the listener.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context

import com.norvonix.draughtlabpro.models.flavormap.FlavorMap
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo
import com.norvonix.draughtlabpro.services.remote.FlavorMapsRemote
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.json.JsonFlavorMaps

import kotlin.Pair

class FlavorMapsRemoteServer(context: Context, target: Target) : BaseRemote(context, target),
    FlavorMapsRemote {
    /**
     * Refers to the single FlavorMapsRemoteMockSource object, so every instance of this class sees
     * the same one.
     */
    val source: FlavorMapsRemoteMockSource = FlavorMapsRemoteMockSource
    /**
     * The current maps go as a POST body from JsonFlavorMaps.encodeSyncRequest, and the reply is
     * parsed by JsonFlavorMaps.PARSER. The ServiceToken is whatever executeRequest returns.
     */
    override fun getAllMaps(
        currentFlavorMaps: List<FlavorMapInfo>,
        listener: ServiceResult<Pair<List<String>, List<FlavorMap>>>
    ): ServiceToken {
        return executeRequest(
            createAuthenticatedPostRequest(
                baseUrlBuilder
                    .appendPath(FLAVORMAPS_PATH)
                    .appendPath("sync")
                    .build()!!,
                JsonFlavorMaps.encodeSyncRequest(currentFlavorMaps),
                JsonFlavorMaps.PARSER,
                object : ServiceResult<Pair<List<String>, List<FlavorMap>>> {
                    // Both callbacks forward their argument unchanged to the caller's listener.
                    override fun onOk(result: Pair<List<String>, List<FlavorMap>>) {
                        listener.onOk(result)
                    }

                    override fun onError(error: Exception) {
                        listener.onError(error)
                    }
                }
            )
        )
    }

    companion object {
        const val FLAVORMAPS_PATH = "flavormaps"
    }
}
