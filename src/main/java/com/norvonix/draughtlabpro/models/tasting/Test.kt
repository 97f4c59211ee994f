/*
 * Base for tasting tests, whose identity is the pair of id and type. Subclasses go through the
 * protected constructor, which makes up a GUID when no id is given. defaultSchedule builds a
 * same-day window from 07:00 to 19:00 in the system default zone.
 */
package com.norvonix.draughtlabpro.models.tasting

import com.quaveria.androidcommon.components.datetime.InstantRange
import com.quaveria.androidcommon.components.parcelable.KParcelable
import com.quaveria.androidcommon.components.utility.GuidHelper
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

abstract class Test
private constructor(
    open val id: String,
    val type: TestType
) : KParcelable {

    // A null id gets a fresh GUID, so each test built without an id is distinct from all others.
    protected constructor(type: TestType, id: String?) : this(id ?: GuidHelper.newGuid(), type)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Test) return false

        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Combines the same two fields that equals compares, so equal tests hash alike.
        result = 31 * result + type.hashCode()
        return result
    }

    abstract fun copyOf(): Test

    companion object {

        private const val DEFAULT_SCHEDULE_START_HOUR = 7
        private const val DEFAULT_SCHEDULE_END_HOUR = 19
        fun defaultSchedule(): InstantRange {
            // Truncating to the hour and then setting hour 7 gives 07:00:00 today; the end is
            // 19:00 the same day, a 12-hour range.
            val startTime = ZonedDateTime.now()
                .truncatedTo(ChronoUnit.HOURS)
                .withHour(DEFAULT_SCHEDULE_START_HOUR)
            val endTime = startTime.withHour(DEFAULT_SCHEDULE_END_HOUR)
            return InstantRange(startTime.toInstant(), endTime.toInstant())
        }
    }
}
