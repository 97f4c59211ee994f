/*
 * Describes one tasting slot with a code, an ordered list of DifferenceSlotData, an allocation
 * flag and two optional tasters, all written to a Parcel. writeToParcel and the private
 * constructor behind CREATOR share one field order, and each read consumes exactly what the
 * matching write produced.
 */
package com.norvonix.draughtlabpro.models.tastings.difference.test

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.taster.Taster
import com.quaveria.androidcommon.components.parcelable.KParcelable

class DifferenceSlot(
    val code: String,
    val sampleOrder: List<DifferenceSlotData>,
    val isAllocated: Boolean,
    val claimedBy: Taster?,
    val ratedBy: Taster?

): KParcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { DifferenceSlotData.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) Taster.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Taster.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeInt(sampleOrder.size); for (slotData in sampleOrder) { slotData.writeToParcel(dest, flags) }
        dest.writeInt(if (isAllocated) 1 else 0)
        if (claimedBy != null) { dest.writeInt(1); claimedBy.writeToParcel(dest, flags) } else { dest.writeInt(0) }
        if (ratedBy != null) { dest.writeInt(1); ratedBy.writeToParcel(dest, flags) } else { dest.writeInt(0) }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<DifferenceSlot> = object : Parcelable.Creator<DifferenceSlot> {
            override fun newArray(size: Int) = arrayOfNulls<DifferenceSlot?>(size)
            override fun createFromParcel(source: Parcel) = DifferenceSlot(source)
        }
    }
}
