/*
 * Room DAO that inserts a batch of flavor training rows.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.Dao
import androidx.room.Insert

@Dao
interface FlavorTrainingRecordDao {
    @Insert
    fun insert(records: List<FlavorTrainingRecord>)
}
