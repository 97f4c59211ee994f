/*
 * A tag identified only by its name that can be Java-serialized or written to an Android Parcel;
 * equality ignores letter case, so "IPA" and "ipa" count as the same tag in sets and as map keys.
 */
package com.norvonix.draughtlabpro.models.tag

import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.services.remote.json.JsonEnum
import com.quaveria.androidcommon.components.parcelable.KParcelable

import java.io.Serializable

class Tag(val name: String) : Serializable, KParcelable
{
    // Reads back the single string that writeToParcel writes.
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(name)
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is Tag) return false

        val tag = other

        return if (!name.equals(tag.name, ignoreCase = true)) false
        else true
    }

    override fun hashCode(): Int
    {
        // Folding each character to uppercase and then lowercase matches how equals with
        // ignoreCase compares characters, so tags that are equal always get the same hash.
        return name.map { it.uppercaseChar().lowercaseChar() }.joinToString("").hashCode()
    }

    enum class Type(override val jsonId: String) : JsonEnum
    {
        TASTING("tasting"),
        BRAND("brand")
    }

    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag>
        {
            override fun createFromParcel(source: Parcel): Tag = Tag(source)

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }
}
