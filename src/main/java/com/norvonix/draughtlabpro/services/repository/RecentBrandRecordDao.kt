/*
 * Room access to the recent-brands table: reads the newest entries as observable data and upserts
 * entries, so reinserting a brand refreshes its position.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentBrandRecordDao {
    /**
     * Newest first by lastUsedAt, capped at limit; the LiveData re-emits when the table changes,
     * so a new insert shows up without another call.
     */
    @Query("SELECT * FROM ${RecentBrandRecord.TABLE_NAME} ORDER BY lastUsedAt DESC LIMIT :limit")
    fun get(limit: Int): LiveData<List<RecentBrandRecord>>

    /**
     * REPLACE on the brandId key means inserting a known brand overwrites its row with the new
     * lastUsedAt instead of failing or duplicating.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(brand: RecentBrandRecord)
}
