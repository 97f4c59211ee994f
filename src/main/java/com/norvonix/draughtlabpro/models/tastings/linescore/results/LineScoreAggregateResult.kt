/*
 * Holds one aggregated value with the tasters behind it, and writes it to a Parcel as the value, a
 * taster count, then each taster.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore.results

import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.models.taster.Taster

data class LineScoreAggregateResult(
    val value: Double,
    val tasters: List<Taster>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeInt(tasters.size)
        // Tasters are written inline without a class name, so createFromParcel must read them back
        // with Taster.CREATOR, one per counted entry.
        tasters.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<LineScoreAggregateResult> {
        override fun createFromParcel(parcel: Parcel) = LineScoreAggregateResult(
            value = parcel.readDouble(),
            tasters = arrayListOf<Taster>().also {
                repeat(times = parcel.readInt()) { _ ->
                    it.add(Taster.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<LineScoreAggregateResult>(size)
    }
}
