/*
 * Summarizes one attribute's results as a histogram of aggregated entries, a mean and a standard
 * deviation, parcelled as id, histogram count, entries, mean, then deviation.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore.results

import android.os.Parcel
import android.os.Parcelable

data class LineScoreAttributeResult(
    val attributeId: String,
    val histogram: List<LineScoreAggregateResult>,
    val mean: Double,
    val standardDeviation: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attributeId)
        parcel.writeInt(histogram.size)
        histogram.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeDouble(mean)
        parcel.writeDouble(standardDeviation)
    }

    companion object CREATOR : Parcelable.Creator<LineScoreAttributeResult> {
        /**
         * Fields are read in the exact order writeToParcel wrote them, and a null id in the parcel
         * throws at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = LineScoreAttributeResult(
            attributeId = parcel.readString()!!,
            histogram = arrayListOf<LineScoreAggregateResult>().also {
                // The count is read once when the range is built, so a count of two means exactly
                // two entry reads before the mean is read.
                for (index in 0 until parcel.readInt()) {
                    it.add(LineScoreAggregateResult.CREATOR.createFromParcel(parcel))
                }
            },
            mean = parcel.readDouble(),
            standardDeviation = parcel.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<LineScoreAttributeResult>(size)
    }
}
