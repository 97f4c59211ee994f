/*
 * Bundles a tasting with its per-attribute results and ratings so they can pass through a Parcel.
 * The tasting goes through writeParcelable, while each list is written as a count followed by its
 * entries inline, and createFromParcel reads these pieces back in the same order.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore.results

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.norvonix.draughtlabpro.models.tastings.linescore.tasting.LineScoreTasting

data class LineScoreResults(
    val tasting: LineScoreTasting,
    val attributeResults: List<LineScoreAttributeResult>,
    val ratings: List<LineScoreResultsRating>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.tasting, flags)
        parcel.writeInt(this.attributeResults.size)
        this.attributeResults.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(this.ratings.size)
        this.ratings.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<LineScoreResults> {
        /**
         * The tasting is loaded with this class's class loader, and a missing tasting throws at
         * the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = LineScoreResults(
            tasting = parcel.readParcelable<LineScoreTasting>(LineScoreResults::class.java.classLoader)!!,
            attributeResults = arrayListOf<LineScoreAttributeResult>().also {
                for (index in 0 until parcel.readInt()) {
                    it.add(LineScoreAttributeResult.CREATOR.createFromParcel(parcel))
                }
            },
            ratings = arrayListOf<LineScoreResultsRating>().also {
                for (index in 0 until parcel.readInt()) {
                    // parcelableCreator returns the CREATOR of LineScoreResultsRating, which must
                    // read each rating the way it wrote itself inline.
                    it.add(parcelableCreator<LineScoreResultsRating>().createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<LineScoreResults?>(size)
    }
}
