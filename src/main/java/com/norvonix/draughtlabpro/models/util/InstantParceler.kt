/*
 * Writes an Instant to a Parcel as one long of epoch seconds, and rebuilds it from that long.
 */
package com.norvonix.draughtlabpro.models.util

import android.os.Parcel
import kotlinx.parcelize.Parceler
import org.threeten.bp.Instant

object InstantParceler : Parceler<Instant> {
    override fun create(parcel: Parcel): Instant = Instant.ofEpochSecond(parcel.readLong())

    override fun Instant.write(parcel: Parcel, flags: Int) {
        // Nanoseconds are dropped, so an Instant 1.9 seconds past the epoch reads back as exactly
        // 1 second.
        parcel.writeLong(epochSecond)
    }
}
