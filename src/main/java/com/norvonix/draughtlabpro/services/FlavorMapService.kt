/*
 * Keeps flavor maps in a local database in sync with a remote server and serves them as LiveData
 * or, on deprecated paths, as blocking values. refreshAllMaps reads the stored maps and sends the
 * real ones to the remote server. It passes the returned ids to remove and maps to update into
 * updateDatabase, which rewrites them in one transaction and then clears the in-memory cache.
 * Process-wide state lives in the companion object: the Application that init must set before
 * invoke can build an instance, one cached map tagged with a database instance id, and a flag that
 * limits the fuller unknown-id log to once per update.
 */
package com.norvonix.draughtlabpro.services

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo
import com.norvonix.draughtlabpro.models.flavormap.isKnownControlFlavor
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.server.FlavorMapsRemoteServer
import com.norvonix.draughtlabpro.services.remote.server.Target
import com.norvonix.draughtlabpro.services.repository.AppDatabaseClient
import com.norvonix.draughtlabpro.services.repository.FlavorChildRecordDao
import com.norvonix.draughtlabpro.services.repository.FlavorMapRecordDao
import com.norvonix.draughtlabpro.services.repository.FlavorRecordDao
import com.norvonix.draughtlabpro.services.repository.FlavorRelatedRecordDao
import com.norvonix.draughtlabpro.services.repository.FlavorTrainingRecordDao
import com.norvonix.draughtlabpro.services.repository.toChildrenDbRecords
import com.norvonix.draughtlabpro.services.repository.toDbRecord
import com.norvonix.draughtlabpro.services.repository.toRelatedDbRecords
import com.norvonix.draughtlabpro.services.repository.toTrainingDbRecord
import com.quaveria.androidcommon.components.livedata.observeOnce
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The private constructor makes callers go through invoke. Each instance builds its own remote
 * server and DAO references, and all shared state sits in the companion object.
 */
class FlavorMapService private constructor(val context: Context): AppDatabaseClient(context) {
    companion object {
        private var application: Application? = null

        /**
         * Clears the cache, the logging flag and the allMaps snapshot, so calling init again
         * starts from empty state.
         */
        fun init(application: Application) {
            FlavorMapService.application = application
            cachedFlavorMapRecord = null
            loggedAllMaps = AtomicBoolean(false)
            allMaps = listOf()
        }

        /**
         * Lets callers write FlavorMapService(). It throws IllegalStateException until init has
         * stored an Application.
         */
        operator fun invoke(): FlavorMapService {
            return if (application != null) {
                FlavorMapService(application!!)
            } else {
                throw IllegalStateException("FlavorMapService has not been initialized")
            }
        }

        /**
         * Holds at most one map. It is keyed to the database instance id at the time it was
         * cached, so a later database instance never sees it.
         */
        private var cachedFlavorMapRecord: FlavorMapService.CacheRecord? = null
        var loggedAllMaps: AtomicBoolean = AtomicBoolean(false)
        var allMaps: List<FlavorMapInfo> = listOf()
    }

    private class CacheRecord(val instanceId: String, val flavorMap: FlavorMap)

    private val remote = FlavorMapsRemoteServer(context, Target.API)
    private val flavorMapRecordDao: FlavorMapRecordDao = database.flavorMapRecordDao()
    private val flavorRecordDao: FlavorRecordDao = database.flavorRecordDao()
    private val flavorChildRecordDao: FlavorChildRecordDao = database.flavorChildRecordDao()
    private val flavorRelatedRecordDao: FlavorRelatedRecordDao = database.flavorRelatedRecordDao()
    private val flavorTrainingRecordDao: FlavorTrainingRecordDao = database.flavorTrainingRecordDao()

    private fun getCachedFlavorMap(): FlavorMap? {
        /**
         * If the map was cached under instance id "A" and the database now reports "B", this
         * returns null and the caller falls through to the database.
         */
        return if (database.instanceId == cachedFlavorMapRecord?.instanceId) {
            cachedFlavorMapRecord?.flavorMap
        } else {
            null
        }
    }

    private fun setCachedFlavorMap(value: FlavorMap?) {
        // Passing null clears the cache rather than storing an empty record.
        cachedFlavorMapRecord = value?.let { CacheRecord(database.instanceId, it) }
    }

    // -------------------------------------------------------------------------------------------
    // Actions
    // -------------------------------------------------------------------------------------------
    fun refreshAllMaps() {
        // Only the first emission is used, and getAllMaps appends the null map, which is filtered
        // out before sending. A null result changes nothing, and a failure is only logged.
        getAllMaps().observeOnce { allMaps ->
            remote.getAllMaps(allMaps.filter { !it.isNullFlavorMap }, object : ServiceResult<Pair<List<String>, List<FlavorMap>>?> {
                override fun onOk(result: Pair<List<String>, List<FlavorMap>>?) {
                    if (result != null) {
                        updateDatabase(result.first, result.second)
                    }
                }

                override fun onError(error: Exception) {
                    AnalyticsService.log(Log.ERROR, "FlavorMapService", "Error refreshing flavor maps", error)
                }
            })
        }
    }

    // -------------------------------------------------------------------------------------------
    // Retrieve
    // -------------------------------------------------------------------------------------------
    fun getAllMaps(): LiveData<List<FlavorMapInfo>> {
        // The null map is appended to every emission. For example, two stored records produce
        // three items, so the list is never empty.
        return Transformations.map(flavorMapRecordDao.getAll()) {
            it.map { record -> record.toModel() } + FlavorMap.NULL_FLAVOR_MAP
        }
    }

    @Deprecated("Use non-blocking version")
    fun getAllMapsBlocking(): List<FlavorMapInfo> = dbBlocking {
        flavorMapRecordDao.getAllBlocking().map { it.toModel() } + FlavorMap.NULL_FLAVOR_MAP
    }

    fun getFlavorMap(flavorMapId: String): LiveData<FlavorMap> {
        // An empty id returns LiveData that already holds the null map, without querying the
        // database.
        if (flavorMapId.isEmpty()) {
            return MutableLiveData<FlavorMap>().apply { value = FlavorMap.NULL_FLAVOR_MAP }
        }
        return Transformations.map(flavorMapRecordDao.getWithFlavors(flavorMapId)) { it?.toModel() }
    }

    @Deprecated("Use non-blocking version")
    fun getFlavorMapBlocking(flavorMapId: String): FlavorMap {
        if (flavorMapId.isEmpty()) {
            return FlavorMap.NULL_FLAVOR_MAP
        }

        // Check cache
        val cachedFlavorMap = getCachedFlavorMap()
        // The cache hits only for the same id. Any other id goes to the database, and a found map
        // replaces the cached one.
        if (cachedFlavorMap != null && cachedFlavorMap.id == flavorMapId) {
            return cachedFlavorMap
        }

        // Check database
        val dbFlavorMap = dbBlocking {
            flavorMapRecordDao.getWithFlavorsBlocking(flavorMapId)?.toModel()
        }
        if (dbFlavorMap != null) {
            setCachedFlavorMap(dbFlavorMap)
            return dbFlavorMap
        }

        // Log
        if (!loggedAllMaps.getAndSet(true)) {
            getAllMaps().observeOnce { maps ->
                allMaps = maps
                val errorMsg = "getFlavorMapBlocking called with unknown flavor map id [$flavorMapId]."
                AnalyticsService.log(Log.ERROR, "FlavorMapService", errorMsg, mapOf(
                    "User" to "${SessionsService.currentUser?.email} (${SessionsService.currentUser?.id})",
                    "Tenant" to "${SessionsService.currentTenant?.name} (${SessionsService.currentTenant?.id})",
                    "Local Flavor Maps" to "[${allMaps.joinToString { it.id }}]"
                ))
            }
        } else {
            AnalyticsService.log(Log.ERROR, "FlavorMapService", "getFlavorMapBlocking called with unknown flavor map id [$flavorMapId].", mapOf(
                "User" to "${SessionsService.currentUser?.email} (${SessionsService.currentUser?.id})",
                "Tenant" to "${SessionsService.currentTenant?.name} (${SessionsService.currentTenant?.id})",
                "Local Flavor Maps" to "[${allMaps.joinToString { it.id }}]"
            ))
        }
        // Callers always get a non-null map; an unknown id yields the null map.
        return FlavorMap.NULL_FLAVOR_MAP
    }

    // -------------------------------------------------------------------------------------------
    // Helper Functions
    // -------------------------------------------------------------------------------------------
    internal fun updateDatabase(flavorMapsToRemove: List<String>, flavorMapsToUpdate: List<FlavorMap>) {
        // Reopens the one-time snapshot refresh so the next unknown-id log reflects the new data.
        loggedAllMaps.set(false)
        dbLaunch {
            database.runInTransaction {
                // Update database
                flavorMapRecordDao.delete(flavorMapsToRemove + flavorMapsToUpdate.map { it.id })
                flavorMapRecordDao.insert(flavorMapsToUpdate.map { it.toDbRecord() })
                flavorMapsToUpdate.forEach { flavorMap ->
                    val allFlavors = flavorMap.allFlavors
                    // Known control flavors are left out of the flavor records, but their child
                    // and related records are still written from the full list.
                    flavorRecordDao.insert(allFlavors.filter { !it.isKnownControlFlavor }.map { it.toDbRecord() })
                    flavorChildRecordDao.insert(allFlavors.flatMap { it.toChildrenDbRecords() })
                    flavorRelatedRecordDao.insert(allFlavors.flatMap { it.toRelatedDbRecords() })
                    // The list index is stored with each training flavor, which records its
                    // position within the map.
                    flavorTrainingRecordDao.insert(flavorMap.trainingFlavors.mapIndexed { index, flavor -> flavor.toTrainingDbRecord(index) })
                }
            }
            // The cache is cleared only after the transaction, inside the launched block. A
            // blocking read before this point can still return the old cached map.
            setCachedFlavorMap(null)
        }
    }
}
