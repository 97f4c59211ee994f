/*
 * Room DAO that inserts a batch of related-flavor link rows.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.Dao
import androidx.room.Insert

@Dao
interface FlavorRelatedRecordDao {
    @Insert
    fun insert(records: List<FlavorRelatedRecord>)
}
