/*
 * Carries one attribute id with its rated value, written to a Parcel as a string then a double and
 * read back in that order.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore.results

import android.os.Parcel
import android.os.Parcelable

data class LineScoreRatedAttribute(
    val attributeId: String,
    val value: Double
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attributeId)
        parcel.writeDouble(value)
    }

    companion object CREATOR : Parcelable.Creator<LineScoreRatedAttribute> {
        /**
         * A null id string in the parcel fails the non-null assertion here.
         */
        override fun createFromParcel(parcel: Parcel) = LineScoreRatedAttribute(
            attributeId = parcel.readString()!!,
            value = parcel.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<LineScoreRatedAttribute>(size)
    }
}
