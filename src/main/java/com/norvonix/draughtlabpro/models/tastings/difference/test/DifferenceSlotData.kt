/*
 * Pairs a sample designation with a blind code, the entries that DifferenceSlot keeps in
 * sampleOrder, and writes both as two strings that the private constructor reads back in the same
 * order.
 */
package com.norvonix.draughtlabpro.models.tastings.difference.test

import android.os.Parcel
import android.os.Parcelable
import com.quaveria.androidcommon.components.parcelable.KParcelable

class DifferenceSlotData(
    val designation: String,
    val blindCode: String

): KParcelable {

    /**
     * Either string read as null fails on !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(designation)
        dest.writeString(blindCode)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<DifferenceSlotData> = object : Parcelable.Creator<DifferenceSlotData> {
            override fun newArray(size: Int) = arrayOfNulls<DifferenceSlotData?>(size)
            override fun createFromParcel(source: Parcel) = DifferenceSlotData(source)
        }
    }
}
