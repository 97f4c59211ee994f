/*
 * Room access for flavor_maps rows: LiveData queries re-emit when their tables change, while
 * Blocking variants return at once on the calling thread.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface FlavorMapRecordDao {
    /**
     * An existing row with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(records: List<FlavorMapRecord>)

    /**
     * Transaction keeps the map row and its related lists one snapshot; null when no id matches.
     */
    @Transaction
    @Query("SELECT * FROM ${FlavorMapRecord.TABLE_NAME} WHERE id=:id")
    fun getWithFlavors(id: String): LiveData<FlavorMapWithFlavorRecord?>

    @Transaction
    @Query("SELECT * FROM ${FlavorMapRecord.TABLE_NAME} WHERE id=:id")
    fun getWithFlavorsBlocking(id: String): FlavorMapWithFlavorRecord?

    @Transaction
    @Query("SELECT * FROM ${FlavorMapRecord.TABLE_NAME}")
    fun getAll(): LiveData<List<FlavorMapRecord>>

    @Transaction
    @Query("SELECT * FROM ${FlavorMapRecord.TABLE_NAME}")
    fun getAllBlocking(): List<FlavorMapRecord>

    /**
     * An empty list deletes nothing.
     */
    @Transaction
    @Query("DELETE FROM ${FlavorMapRecord.TABLE_NAME} WHERE id IN (:ids)")
    fun delete(ids: List<String>)
}
