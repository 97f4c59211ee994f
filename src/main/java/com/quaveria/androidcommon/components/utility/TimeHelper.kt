/*
 * Date and time helpers: display formatting in the device zone, a flag-prefixed Parcel encoding
 * for nullable instants, and Bundle round trips for LocalDate and LocalTime. The Bundle round
 * trips share the key constants below.
 */
package com.quaveria.androidcommon.components.utility

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.text.format.DateUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

object TimeHelper {
    /**
     * Keys written by asBundle and read by bundleToLocalDate and bundleToLocalTime; both sides
     * must use the same names.
     */
    private const val YEAR = "year"
    private const val MONTH = "month"
    private const val DAY = "day"
    private const val HOUR = "hour"
    private const val MINUTE = "minute"

    /**
     * "Today" for an instant of the current day, else the abbreviated date; empty for null.
     */
    @JvmStatic
    fun formatDateWithToday(context: Context, instant: Instant?): String {
        instant ?: return ""
        val millis = instant.toEpochMilli()
        return if (DateUtils.isToday(millis)) {
            DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()
        } else {
            DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH)
        }
    }

    /**
     * The instant in the device's time zone, in the given DateTimeFormatter pattern.
     */
    @JvmStatic
    fun formatInstant(instant: Instant, pattern: String): String =
        DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(instant)

    /**
     * Reads what writeToParcel wrote; a null written there reads as defaultValue.
     */
    @JvmStatic
    fun readInstantFromParcel(parcel: Parcel, defaultValue: Instant): Instant =
        if (parcel.readInt() != 0) Instant.ofEpochSecond(parcel.readLong(), parcel.readInt().toLong()) else defaultValue

    /**
     * Writes flag 1, then epoch seconds, then nanos, the order readInstantFromParcel reads them
     * in. Null writes only flag 0, so the reader must read nothing further.
     */
    @JvmStatic
    fun writeToParcel(instant: Instant?, parcel: Parcel) {
        if (instant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(instant.epochSecond)
            parcel.writeInt(instant.nano)
        }
    }

    @JvmStatic
    fun asBundle(date: LocalDate): Bundle = Bundle().apply {
        putInt(YEAR, date.year)
        // monthValue is 1 to 12, the range LocalDate.of accepts back.
        putInt(MONTH, date.monthValue)
        putInt(DAY, date.dayOfMonth)
    }

    @JvmStatic
    fun asBundle(time: LocalTime): Bundle = Bundle().apply {
        // Seconds and nanos are dropped: 10:15:30 comes back as 10:15.
        putInt(HOUR, time.hour)
        putInt(MINUTE, time.minute)
    }

    /**
     * Missing keys read as 0, and LocalDate.of rejects month 0 or day 0 with a DateTimeException.
     */
    @JvmStatic
    fun bundleToLocalDate(bundle: Bundle): LocalDate =
        LocalDate.of(bundle.getInt(YEAR), bundle.getInt(MONTH), bundle.getInt(DAY))

    /**
     * Missing keys read as 0, giving midnight.
     */
    @JvmStatic
    fun bundleToLocalTime(bundle: Bundle): LocalTime = LocalTime.of(bundle.getInt(HOUR), bundle.getInt(MINUTE))
}
