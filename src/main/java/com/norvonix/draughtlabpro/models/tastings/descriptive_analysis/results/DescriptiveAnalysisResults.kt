/*
 * Bundles a tasting with its per-attribute aggregate statistics and individual ratings, and
 * flattens all of them into an Android Parcel. writeToParcel writes the tasting inline, then
 * writes each list as an Int count followed by its elements. createFromParcel reads back that
 * exact sequence, so the two methods must change together.
 */
package com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results

import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.tasting.DescriptiveAnalysisTasting

data class DescriptiveAnalysisResults(
    val tasting: DescriptiveAnalysisTasting,
    val aggregate: List<DescriptiveAnalysisResultsAttribute>,
    val ratings: List<DescriptiveAnalysisResultsRating>,
) : Parcelable {
    /**
     * Android looks up a static field named CREATOR, and naming the companion object CREATOR
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<DescriptiveAnalysisResults> {
        override fun createFromParcel(parcel: Parcel) =
            DescriptiveAnalysisResults(
                tasting = DescriptiveAnalysisTasting.CREATOR.createFromParcel(parcel),
                aggregate =
                    (0 until parcel.readInt()).map {
                        DescriptiveAnalysisResultsAttribute.CREATOR.createFromParcel(parcel)
                    },
                ratings =
                    (0 until parcel.readInt()).map {
                        DescriptiveAnalysisResultsRating.CREATOR.createFromParcel(parcel)
                    },
            )

        override fun newArray(size: Int): Array<DescriptiveAnalysisResults?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        tasting.writeToParcel(parcel, flags)
        parcel.writeInt(aggregate.size)
        aggregate.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(ratings.size)
        ratings.forEach { it.writeToParcel(parcel, flags) }
    }
}
