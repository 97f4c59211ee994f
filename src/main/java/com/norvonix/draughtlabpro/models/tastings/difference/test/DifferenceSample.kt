/*
 * Holds one difference-test sample and moves it across Android Parcels: writeToParcel flattens the
 * fields in a fixed sequence, and the private constructor behind CREATOR reads them back in that
 * same sequence, so the two must change together.
 */
package com.norvonix.draughtlabpro.models.tastings.difference.test

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.quaveria.androidcommon.components.parcelable.KParcelable

class DifferenceSample(
    val designation: String,
    val name: String,
    val brand: Brand?,
    val isControl: Boolean?,
    val tags: List<Tag>

): KParcelable {

    /**
     * Arguments are evaluated left to right, so the reads follow the write order; a null string
     * read here fails on !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) Brand.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        List(parcel.readInt()) { Tag.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(designation)
        dest.writeString(name)
        if (brand != null) { dest.writeInt(1); brand.writeToParcel(dest, flags) } else { dest.writeInt(0) }
        if (isControl != null) { dest.writeInt(1); dest.writeInt(if (isControl) 1 else 0) } else { dest.writeInt(0) }
        dest.writeInt(tags.size); for (tag in tags) { tag.writeToParcel(dest, flags) }
    }
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<DifferenceSample> = object : Parcelable.Creator<DifferenceSample> {
            override fun newArray(size: Int) = arrayOfNulls<DifferenceSample?>(size)
            override fun createFromParcel(source: Parcel) = DifferenceSample(source)
        }
    }
}
