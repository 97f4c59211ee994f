/*
 * Holds one taster's rating, made up of per-attribute values, an optional comment and creation and
 * update times, and flattens it into a Parcel. The taster is written inline and read back through
 * its CREATOR, and the attributes go in as a count followed by the elements. The two Instants go
 * through InstantParceler, createdAt before updatedAt, and the read side follows the same order.
 */
package com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results

import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.util.InstantParceler

import org.threeten.bp.Instant

data class DescriptiveAnalysisResultsRating(
    val taster: Taster,
    val attributes: List<DescriptiveAnalysisResultsRatingAttribute>,
    val comment: String?,
    val createdAt: Instant,
    val updatedAt: Instant,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DescriptiveAnalysisResultsRating> {
        override fun createFromParcel(parcel: Parcel): DescriptiveAnalysisResultsRating {
            return DescriptiveAnalysisResultsRating(
                taster = Taster.CREATOR.createFromParcel(parcel),
                attributes =
                    (0 until parcel.readInt()).map {
                        DescriptiveAnalysisResultsRatingAttribute.CREATOR.createFromParcel(parcel)
                    },
                comment = parcel.readString(),
                createdAt = InstantParceler.create(parcel),
                updatedAt = InstantParceler.create(parcel),
            )
        }

        override fun newArray(size: Int): Array<DescriptiveAnalysisResultsRating?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        taster.writeToParcel(parcel, flags)
        parcel.writeInt(attributes.size)
        attributes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(comment)
        // with brings InstantParceler's write extension into scope for the Instant.
        with(InstantParceler) { createdAt.write(parcel, flags) }
        with(InstantParceler) { updatedAt.write(parcel, flags) }
    }
}
