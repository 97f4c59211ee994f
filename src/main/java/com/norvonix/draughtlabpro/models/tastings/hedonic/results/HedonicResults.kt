/*
 * Holds the results of a hedonic tasting: the taster groups for each intensity, each taster's
 * rating, and a mean and standard deviation supplied by the caller. Parceling extends the
 * HedonicTasting layout, so the base fields come first. This class then appends its two lists and
 * the two doubles, and the private Parcel constructor reads them back in the same order.
 */
package com.norvonix.draughtlabpro.models.tastings.hedonic.results

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.flavormap.scales.HedonicScale
import com.norvonix.draughtlabpro.models.tasting.TastingMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tastings.hedonic.tasting.HedonicTasting

class HedonicResults: HedonicTasting {

    /**
     * The scale is not written to the parcel, so every instance, including one rebuilt from a
     * parcel, gets the default scale.
     */
    val scale: HedonicScale = HedonicScale.mDefaultScale

    // Aggregates Ratings
    val aggregateRatings: List<AggregateRatedIntensity>

    // Group Ratings
    val ratings: List<HedonicResultsRating>

    // Mean
    val mean: Double

    // Standard Deviation
    val standardDeviation: Double

    constructor(
        tastingId: String,
        brand: Brand,
        testMetaData: TestMetaData,
        tastingMetaData: TastingMetaData,
        aggregateRatings: List<AggregateRatedIntensity>,
        ratings: List<HedonicResultsRating>,
        mean: Double,
        standardDeviation: Double
    ):super(
        tastingId,
        brand,
        testMetaData,
        tastingMetaData
    ) {

        this.aggregateRatings = aggregateRatings
        this.ratings = ratings
        this.mean = mean
        this.standardDeviation = standardDeviation
    }

    // Lists are read as a count followed by each item, without null markers
    private constructor(parcel: Parcel) : super(parcel){
        this.aggregateRatings = Array(parcel.readInt()) { AggregateRatedIntensity.CREATOR.createFromParcel(parcel) }.toList()
        this.ratings = Array(parcel.readInt()) { HedonicResultsRating.CREATOR.createFromParcel(parcel) }.toList()
        this.mean = parcel.readDouble()
        this.standardDeviation = parcel.readDouble()
    }


    /**
     * The base write must come first because super(parcel) reads the base fields before this
     * class's own. For 2 aggregates and no ratings, the tail holds 2, then two
     * AggregateRatedIntensity records, then 0, then mean and standard deviation. Reordering any
     * step misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(this.aggregateRatings.size)
        for (aggregateRating in this.aggregateRatings) {
            aggregateRating.writeToParcel(parcel, flags)
        }
        parcel.writeInt(this.ratings.size)
        for (rating in this.ratings) {
            rating.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(this.mean)
        parcel.writeDouble(this.standardDeviation)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable lookup
         * finds it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<HedonicResults> {

            override fun createFromParcel(parcel: Parcel): HedonicResults {
                return HedonicResults(parcel)
            }

            override fun newArray(size: Int): Array<HedonicResults?> {
                return arrayOfNulls(size)
            }
        }
    }

}
