/*
 * Lets Room store Instant columns as whole epoch seconds, with null mapping to null in both
 * directions.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.TypeConverter
import org.threeten.bp.Instant

class DatabaseConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Instant? {
        return if (value == null) {
            null
        } else {
            Instant.ofEpochSecond(value)
        }
    }

    @TypeConverter
    fun instantToTimestamp(instant: Instant?): Long? {
        return if (instant == null) {
            null
        } else {
            // The sub-second part is dropped: an Instant at 1.5 s is stored as 1.
            instant.epochSecond
        }
    }
}
