/*
 * Pairs a flavor with an intensity level for one training test attribute and lets the intensity be
 * cycled. It writes the flavor and then the intensity ordinal to a Parcel, and the private
 * constructor reads them back in that same order.
 */
package com.norvonix.draughtlabpro.models.tastings.training.test

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.services.remote.json.JsonEnum
import com.quaveria.androidcommon.components.parcelable.KParcelable

class TrainingTestAttribute(
    val flavor: Flavor,
    var intensity: Intensity = Intensity.NONE
): KParcelable {
    enum class Intensity (override val jsonId: String): JsonEnum {
        NONE("none"),
        THREE_TIMES("3x"),
        SIX_TIMES("6x");
    }

    /**
     * Builds a new wrapper around the same flavor reference, so later toggles on the copy leave
     * the original's intensity unchanged.
     */
    fun copyOf(): TrainingTestAttribute {
        return TrainingTestAttribute(
            flavor,
            intensity,
        )
    }

    /**
     * NONE moves to SIX_TIMES, and after that the value alternates between 6x and 3x. It never
     * returns to NONE.
     */
    fun toggleIntensity() {
        intensity = when (intensity) {
            Intensity.NONE -> Intensity.SIX_TIMES
            Intensity.THREE_TIMES -> Intensity.SIX_TIMES
            Intensity.SIX_TIMES -> Intensity.THREE_TIMES
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        flavor.writeToParcel(dest, flags)
        // The intensity is stored by ordinal, so reordering the Intensity constants would decode
        // parcels already written as different levels.
        dest.writeInt(intensity.ordinal)
    }

    /**
     * Reads fields in the order writeToParcel wrote them. An ordinal outside the enum throws an
     * index exception.
     */
    private constructor(parcel: Parcel):
            this(
                Flavor.CREATOR.createFromParcel(parcel),
                Intensity.values()[parcel.readInt()]
            )


    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<TrainingTestAttribute> {
            override fun createFromParcel(parcel: Parcel): TrainingTestAttribute {
                return TrainingTestAttribute(parcel)
            }

            override fun newArray(size: Int): Array<TrainingTestAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }

}
