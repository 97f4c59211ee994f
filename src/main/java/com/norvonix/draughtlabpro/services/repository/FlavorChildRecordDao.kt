/*
 * Bulk-writes flavor links; a row whose key already exists replaces the old row, ordinal included.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface FlavorChildRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(records: List<FlavorChildRecord>)
}
