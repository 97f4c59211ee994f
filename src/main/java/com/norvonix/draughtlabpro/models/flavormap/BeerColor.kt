/*
 * Pairs a display name with an int color value and sends both through a Parcel, name first and
 * then color, with the private constructor reading them back in that order.
 */
package com.norvonix.draughtlabpro.models.flavormap

import android.os.Parcel
import android.os.Parcelable
import com.quaveria.androidcommon.components.parcelable.KParcelable

data class BeerColor(val name: String, val color: Int): KParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeerColor> = object : Parcelable.Creator<BeerColor> {
            override fun createFromParcel(source: Parcel): BeerColor {
                return BeerColor(source)
            }

            override fun newArray(size: Int): Array<BeerColor?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only the name is returned, so string output shows the name and not every data-class field.
     */
    override fun toString(): String {
        return this.name
    }

    /**
     * The !! means a null name in the parcel throws; writeToParcel always writes a non-null name.
     */
    private constructor(parcel: Parcel): this(
        name = parcel.readString()!!,
        color = parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(color)
    }
}
