/*
 * Holds one category's tasting verdict: whether it was true to brand (null until answered), a
 * comment and images. Every assignment to those three properties raises isDirty through observable
 * delegates. The whole state, including the dirty flag, is written to and restored from a Parcel
 * in a fixed order.
 */
package com.norvonix.draughtlabpro.models.tastings.release.rating

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.quaveria.androidcommon.components.parcelable.KParcelable
import kotlin.properties.Delegates

class RatedCategory() : KParcelable
{
    var trueToBrand: Boolean? by Delegates.observable(null) { _, _, _ -> isDirty = true }
    var comment: String by Delegates.observable("") { _, _, _ -> isDirty = true }
    var images: List<ImageResource> by Delegates.observable(listOf()) { _, _, _ -> isDirty = true }
    var isDirty = false

    constructor(trueToBrand: Boolean?, comment: String?, images: List<ImageResource> = listOf()) : this() {
        this.trueToBrand = trueToBrand
        this.comment = comment ?: ""
        this.images = images
    }

    private constructor(parcel: Parcel) : this() {
        // Each property write here raises isDirty, so the parceled flag is read last to overwrite
        // it.
        trueToBrand = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        comment = parcel.readString()!!

        val imageCreator = ImageResource.CREATOR; images = List(parcel.readInt()) { imageCreator.createFromParcel(parcel) }
        isDirty = parcel.readInt() != 0
    }

    // Complete when answered true, or when answered false with a non-blank comment. For example,
    // false with "  " is incomplete, and null is never complete.
    fun isComplete(): Boolean =
        trueToBrand != null && (trueToBrand == true || comment.isNotBlank())

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // The nullable Boolean takes a presence int, then the value int only when present,
        // matching the read in the parcel constructor.
        if (trueToBrand != null)
        {
            dest.writeInt(1)
            dest.writeInt(if (trueToBrand == true) 1 else 0)
        }
        else dest.writeInt(0)

        dest.writeString(comment)

        dest.writeInt(images.size); images.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (isDirty) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatedCategory> = object : Parcelable.Creator<RatedCategory> {
            override fun createFromParcel(source: Parcel): RatedCategory = RatedCategory(source)
            override fun newArray(size: Int): Array<RatedCategory?> = arrayOfNulls(size)
        }
    }
}
