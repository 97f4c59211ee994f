/*
 * Holds one rated intensity level and the tasters who chose it. It is written to an Android Parcel
 * as the index, the taster count, then each taster, and CREATOR reads it back in that same order.
 */
package com.norvonix.draughtlabpro.models.tastings.hedonic.results

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.taster.Taster
import com.quaveria.androidcommon.components.parcelable.KParcelable

class AggregateRatedIntensity: KParcelable {

    // Rated Intensity
    val intensityIndex: Int

    // Tasters
    val tasters: List<Taster>

    constructor(
        intensityIndex: Int,
        tasters: List<Taster>
    ) {
        this.intensityIndex = intensityIndex
        this.tasters = tasters
    }

    // Tasters are read as a count followed by each taster, without null markers
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Array(parcel.readInt()) { Taster.CREATOR.createFromParcel(parcel) }.toList()
    )

    /**
     * Field order here must match the private constructor: index first, then count, because its
     * arguments are read left to right. The list only reads back correctly if Taster.CREATOR
     * consumes exactly what each taster writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.intensityIndex)
        parcel.writeInt(this.tasters.size)
        for (taster in this.tasters) {
            taster.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AggregateRatedIntensity>{

            override fun createFromParcel(parcel: Parcel): AggregateRatedIntensity {
                return AggregateRatedIntensity(parcel)
            }

            override fun newArray(size: Int): Array<AggregateRatedIntensity?> {
                return arrayOfNulls(size)
            }
        }
    }

}
