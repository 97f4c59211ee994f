/*
 * Holds a tasting's expiration time, closed flag and list of tasters, and carries them through an
 * Android Parcel. The taster list can only grow, through addTaster, which skips any id already
 * present. The public tasters list is the same object as the private mutable one, so additions
 * show through it. The parcel constructor reads fields in the exact order writeToParcel writes
 * them.
 */
package com.norvonix.draughtlabpro.models.tasting

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.taster.Taster
import org.threeten.bp.Instant

class TastingMetaDataImpl(
    expiration: Instant,
    isClosed: Boolean,
    tasters: List<Taster>
) : TastingMetaData {

    override val expiration: Instant = expiration

    override val isClosed: Boolean = isClosed

    private val _tasters: MutableList<Taster> = tasters.toMutableList()
    /**
     * This is the same object as _tasters, so callers see later additions; copyOf passes it on,
     * and the new instance's toMutableList gives the copy its own list.
     */
    override val tasters: List<Taster> = _tasters

    override fun copyOf(): TastingMetaData = TastingMetaDataImpl(expiration, isClosed, tasters)

    override fun isTaster(tasterId: String?): Boolean {
        return tasters.any { it.id == tasterId }
    }

    override fun addTaster(taster: Taster) {
        // A taster whose id is already listed is dropped, so adding the same taster twice leaves
        // one entry.
        if (!isTaster(taster.id)) {
            _tasters.add(taster)
        }
    }

    constructor(parcel: Parcel) : this(
            expiration = Instant.ofEpochSecond(parcel.readLong(), parcel.readInt().toLong()),
            isClosed = parcel.readInt() != 0,
            // Tasters are stored as a count followed by each taster's own parcel data
            tasters = Array(parcel.readInt()) { Taster.CREATOR.createFromParcel(parcel) }.toList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The instant is split into whole seconds and a nanosecond part, for example 1.5 s becomes
        // 1 and 500000000, then rebuilt by Instant.ofEpochSecond.
        dest.writeLong(expiration.epochSecond)
        dest.writeInt(expiration.nano)
        dest.writeInt(if (isClosed) 1 else 0)
        dest.writeInt(tasters.size)
        for (taster in tasters) {
            taster.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TastingMetaDataImpl> = object : Parcelable.Creator<TastingMetaDataImpl> {
            override fun createFromParcel(source: Parcel): TastingMetaDataImpl {
                return TastingMetaDataImpl(source)
            }

            override fun newArray(size: Int): Array<TastingMetaDataImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
