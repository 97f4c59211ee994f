/*
 * Holds one attribute score within a rating, parcelled as the name string followed by the Int
 * value.
 */
package com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results

import android.os.Parcel
import android.os.Parcelable

data class DescriptiveAnalysisResultsRatingAttribute(
    val name: String,
    val value: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DescriptiveAnalysisResultsRatingAttribute> {
        override fun createFromParcel(parcel: Parcel) =
            DescriptiveAnalysisResultsRatingAttribute(
                name = parcel.readString()!!,
                value = parcel.readInt(),
            )

        override fun newArray(size: Int): Array<DescriptiveAnalysisResultsRatingAttribute?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // These are written in the order createFromParcel reads them: name first, then value.
        parcel.writeString(name)
        parcel.writeInt(value)
    }
}
