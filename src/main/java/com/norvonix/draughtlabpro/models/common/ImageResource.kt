/*
 * Pairs an image id with its Uri and moves both through a Parcel, writing the id first and the Uri
 * second, in the same order the parcel constructor reads them.
 */
package com.norvonix.draughtlabpro.models.common

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.quaveria.androidcommon.components.parcelable.KParcelable

data class ImageResource(
    val id: String,
    val uri: Uri,
): KParcelable {

    /**
     * A null id becomes an empty string, but a missing Uri throws.
     */
    constructor(parcel: Parcel): this(
        id = parcel.readString() ?: "",
        uri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ImageResource> = object : Parcelable.Creator<ImageResource> {
            override fun createFromParcel(source: Parcel): ImageResource = ImageResource(source)
            override fun newArray(size: Int): Array<ImageResource?> = arrayOfNulls(size)
        }
    }

}
