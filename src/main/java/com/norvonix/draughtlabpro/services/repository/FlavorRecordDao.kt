/*
 * Room DAO that inserts a batch of rows into the flavors table.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.Dao
import androidx.room.Insert

@Dao
interface FlavorRecordDao {
    @Insert
    fun insert(records: List<FlavorRecord>)
}
