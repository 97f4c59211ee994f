/*
 * A taster that can be written to an Android Parcel and read back through CREATOR, with identity
 * based solely on its id. Its initials are derived from the name, and its profile colour is
 * derived from the id.
 */
package com.norvonix.draughtlabpro.models.taster

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.ColorHelper
import com.norvonix.draughtlabpro.components.utility.StringHelper
import com.google.common.base.Objects
import com.quaveria.androidcommon.components.parcelable.KParcelable

class Taster(
    val id: String,
    val name: String,
    val isAnonymous: Boolean,
    val isExcluded: Boolean
) : KParcelable {

    /**
     * Computed from the name on first access and then cached for the life of the object.
     */
    val initials: String by lazy {
        StringHelper.toInitials(name)
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them (id, name, anonymous,
     * excluded), or values land in the wrong properties.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // Booleans travel as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isAnonymous) 1 else 0)
        dest.writeInt(if (isExcluded) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {

        if (other === this) {
            return true
        }

        // Name and flags are ignored, so two tasters with the same id but different names are
        // equal.
        return (other is Taster && id == other.id)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(id)
    }

    /**
     * Passes the id and the colorArrayUserProfile resource to ColorHelper, so the colour depends
     * only on those two inputs.
     */
    fun getTasterProfileColor(context: Context): Int {
        return ColorHelper.getColorFromId(
            context,
            id,
            R.array.colorArrayUserProfile
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Taster> {
            override fun createFromParcel(source: Parcel): Taster = Taster(source)

            override fun newArray(size: Int): Array<Taster?> = arrayOfNulls(size)
        }
    }

}
