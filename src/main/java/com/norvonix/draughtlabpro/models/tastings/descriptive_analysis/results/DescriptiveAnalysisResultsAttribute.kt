/*
 * Holds one attribute's summary statistics across a tasting and flattens them into a Parcel. The
 * attribute goes through writeParcelable, which records its class so that readParcelable can
 * rebuild it. Six doubles follow in a fixed order. All six share a type, so reordering only one
 * side would silently swap values rather than fail.
 */
package com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results

import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.models.brand.ScaledBaselineAttribute

data class DescriptiveAnalysisResultsAttribute(
    val attribute: ScaledBaselineAttribute,
    val min: Double,
    val lowerQuartile: Double,
    val mean: Double,
    val median: Double,
    val upperQuartile: Double,
    val max: Double,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DescriptiveAnalysisResultsAttribute> {
        override fun createFromParcel(parcel: Parcel) =
            DescriptiveAnalysisResultsAttribute(
                attribute = parcel.readParcelable(DescriptiveAnalysisResultsAttribute::class.java.classLoader)!!,
                min = parcel.readDouble(),
                lowerQuartile = parcel.readDouble(),
                mean = parcel.readDouble(),
                median = parcel.readDouble(),
                upperQuartile = parcel.readDouble(),
                max = parcel.readDouble(),
            )

        override fun newArray(size: Int): Array<DescriptiveAnalysisResultsAttribute?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeParcelable(attribute, flags)
        parcel.writeDouble(min)
        parcel.writeDouble(lowerQuartile)
        parcel.writeDouble(mean)
        parcel.writeDouble(median)
        parcel.writeDouble(upperQuartile)
        parcel.writeDouble(max)
    }
}
