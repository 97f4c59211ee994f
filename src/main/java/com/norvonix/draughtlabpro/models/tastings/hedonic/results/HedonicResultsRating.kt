/*
 * Records one taster's hedonic score together with a comment, images, and creation and update
 * times. It round-trips through a Parcel in a fixed field order that writeToParcel and the Parcel
 * constructor share.
 */
package com.norvonix.draughtlabpro.models.tastings.hedonic.results

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.models.taster.Taster
import com.quaveria.androidcommon.components.parcelable.KParcelable
import org.threeten.bp.Instant

class HedonicResultsRating: KParcelable {

    // Taster
    val taster: Taster

    // Value
    val value: Int

    // Comment
    var comment: String

    // Images
    var images: List<ImageResource>

    // Created at
    val createdAt: Instant

    // Updated at
    val updatedAt: Instant

    constructor(
        taster: Taster,
        value: Int,
        comment: String,
        images: List<ImageResource>,
        createdAt: Instant,
        updatedAt: Instant
    ) {
        this.taster = taster
        this.value = value
        this.comment = comment
        this.images = images
        this.createdAt = createdAt
        this.updatedAt = updatedAt
    }

    /**
     * Reads fields in exactly the order writeToParcel emits them, with the taster first and the
     * two timestamps last; any mismatch shifts every later read.
     */
    constructor(parcel: Parcel) {
        this.taster = Taster.CREATOR.createFromParcel(parcel)
        this.value = parcel.readInt()
        // A null string read from the parcel becomes an empty string, which keeps comment
        // non-null.
        this.comment = parcel.readString() ?: ""
        this.images = Array(parcel.readInt()) { ImageResource.CREATOR.createFromParcel(parcel) }.toList()
        this.createdAt = Instant.ofEpochSecond(parcel.readLong(), parcel.readInt().toLong())
        this.updatedAt = Instant.ofEpochSecond(parcel.readLong(), parcel.readInt().toLong())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.taster.writeToParcel(parcel, flags)
        parcel.writeInt(this.value)
        parcel.writeString(this.comment)
        parcel.writeInt(this.images.size)
        for (image in this.images) {
            image.writeToParcel(parcel, flags)
        }
        // Each Instant is split into whole epoch seconds and a nanosecond part from 0 to
        // 999,999,999, which Instant.ofEpochSecond rejoins exactly. For example, 1.5 s after the
        // epoch is written as 1 and 500000000.
        parcel.writeLong(this.createdAt.epochSecond)
        parcel.writeInt(this.createdAt.nano)
        parcel.writeLong(this.updatedAt.epochSecond)
        parcel.writeInt(this.updatedAt.nano)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HedonicResultsRating> {

            override fun createFromParcel(parcel: Parcel): HedonicResultsRating {
                return HedonicResultsRating(parcel)
            }

            // Returns an array of the requested size whose slots stay null until the caller fills
            // them.
            override fun newArray(size: Int): Array<HedonicResultsRating?> {
                return arrayOfNulls(size)
            }
        }
    }

}
