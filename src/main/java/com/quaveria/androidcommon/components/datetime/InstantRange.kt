/*
 * Holds a span of time whose start or end may be null to mean open-ended, and keeps start no later
 * than end. The two setters work together: moving one bound past the other pulls the other bound
 * to the same instant. The adjust methods replace only the date part or only the time part of a
 * bound, working in the zone captured in the companion, and they go through those setters.
 * writeToParcel and the private Parcel constructor must keep the same field order.
 */
package com.quaveria.androidcommon.components.datetime

import android.os.Parcel
import android.os.Parcelable
import com.quaveria.androidcommon.components.parcelable.KParcelable
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class InstantRange(
    start: Instant?,
    end: Instant?
) : KParcelable {

    /**
     * Setting start after the current end moves end up to match, so the range never becomes
     * inverted.
     */
    var start: Instant? = start
        set(value) {
            field = value

            val end = this.end
            // Example: end is 09:00 and start is set to 10:00, so end becomes 10:00. The nested
            // end setter then finds start is not after end and stops, so the two setters do not
            // recurse forever.
            if (end != null && value != null && end.isBefore(value)) {
                this.end = value
            }
        }
        get() {
            return field
        }

    var end: Instant? = end
        set(value) {
            field = value

            val start = this.start
            if (start != null && value != null && start.isAfter(value)) {
                this.start = value
            }
        }
        get() {
            return field
        }

    /**
     * A null start counts as Instant.MIN and a null end as Instant.MAX, so an open bound gives a
     * very large duration.
     */
    fun getDuration(): Duration {
        return Duration.between(
            start ?: Instant.MIN,
            end ?: Instant.MAX
        )
    }

    /**
     * A range with no end is open-ended and never counts as past.
     */
    val isInPast: Boolean
        get() {
            val end = this.end
            return if (end == null) {
                false
            } else {
                Instant.now().isAfter(end)
            }
        }

    /**
     * Instant is immutable, so the copy can be adjusted without affecting this range.
     */
    fun copyOf() = InstantRange(start, end)

    fun adjustStartTo(date: LocalDate) {
        // Keeps the start's current time of day in the zone, or uses midnight when start is null.
        // The new start goes through the setter, so end may be pulled forward.
        val time = start?.atZone(zone)?.toLocalTime() ?: LocalTime.MIDNIGHT
        start = ZonedDateTime.of(date, time, zone).toInstant()
    }

    fun adjustStartTo(time: LocalTime) {
        // With no start set, the date falls back to today according to the system clock.
        val date = start?.atZone(zone)?.toLocalDate() ?: LocalDate.now()
        start = ZonedDateTime.of(date, time, zone).toInstant()
    }

    fun adjustEndTo(date: LocalDate) {
        val time = end?.atZone(zone)?.toLocalTime() ?: LocalTime.MIDNIGHT
        end = ZonedDateTime.of(date, time, zone).toInstant()
    }

    fun adjustEndTo(time: LocalTime) {
        val date = end?.atZone(zone)?.toLocalDate() ?: LocalDate.now()
        end = ZonedDateTime.of(date, time, zone).toInstant()
    }

    /**
     * Each bound is written as a flag (1 for present, 0 for null), followed by epoch seconds and
     * nanos only when present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val start = this@InstantRange.start
        if (start != null) {
            writeInt(1)
            writeLong(start.epochSecond)
            writeInt(start.nano)
        } else {
            writeInt(0)
        }
        val end = this@InstantRange.end
        if (end != null) {
            writeInt(1)
            writeLong(end.epochSecond)
            writeInt(end.nano)
        } else {
            writeInt(0)
        }
    }


    /**
     * Reads start first and then end, matching the order in which writeToParcel writes them.
     */
    private constructor(parcel: Parcel): this(
        readInstant(parcel),
        readInstant(parcel)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstantRange> =
            object : Parcelable.Creator<InstantRange> {
                override fun createFromParcel(parcel: Parcel) = InstantRange(parcel)
                override fun newArray(size: Int): Array<InstantRange?> = arrayOfNulls(size)
            }

        // Each instant is written as a presence flag followed by epoch seconds and nanos.
        private fun readInstant(parcel: Parcel): Instant? {
            val exists = parcel.readInt() != 0
            return if (exists) {
                Instant.ofEpochSecond(parcel.readLong(), parcel.readInt().toLong())
            } else {
                null
            }
        }

        // The zone is read once when the companion is initialized, so a later change to the device
        // zone is not picked up here.
        private val zone = ZoneId.systemDefault()
    }
}
