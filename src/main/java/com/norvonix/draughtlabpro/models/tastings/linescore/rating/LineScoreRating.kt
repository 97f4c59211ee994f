/*
 * Holds one line-score rating for a tasting: rated attributes, a comment, images and tasting
 * metadata, which the class exposes through delegation. Edits to the comment or images mark the
 * rating dirty, and each rated attribute keeps its own dirty flag; setDirty resets both levels.
 * The whole state travels through a Parcel in a fixed field order that the parcel constructor
 * reads back.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore.rating

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaDataImpl
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreTestTemplate
import com.quaveria.androidcommon.components.parcelable.KParcelable
import com.quaveria.androidcommon.components.utility.GuidHelper
import kotlin.properties.Delegates

class LineScoreRating(
    val tastingId: String,
    val brand: Brand,
    val template: LineScoreTestTemplate,
    val testMetaData: TestMetaData
) : TestMetaData by testMetaData, KParcelable {

    // MARK: - Rating
    var ratedAttributes: List<RatedLineScoreAttribute> = template.attributes.map {
        // Gives one rated entry per template attribute, in template order.
        RatedLineScoreAttribute(it)
    }

    /**
     * Every assignment marks the rating dirty, even when the new value equals the old one.
     */
    var comment: String by Delegates.observable("") { _, _, _ -> setDirty(true) }

    var images: List<ImageResource> by Delegates.observable(listOf()) { _, _, _ -> setDirty(true) }

    private var dirtyFlag = false

    /**
     * Rebuilds a saved rating. A null tastingId gets a new GUID, and the sixth metadata argument
     * is always false here.
     */
    internal constructor(
        tastingId: String?,
        brand: Brand,
        template: LineScoreTestTemplate,
        ratedAttributes: List<RatedLineScoreAttribute>,
        isBlind: Boolean,
        isHideTags: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        tags: Set<Tag>,
        comment: String,
        images: List<ImageResource>
    ) : this(
        tastingId ?: GuidHelper.newGuid(), brand, template,
        TestMetaDataImpl(isBlind, isHideTags, batchId, sampleId, showBlindInResults, false, tags)
    ) {
        this.ratedAttributes = ratedAttributes
        this.comment = comment
        this.images = images
        // This must come last: the comment and images assignments above set the dirty flag, and
        // this call clears it along with every attribute's flag, so a restored rating starts
        // clean.
        this.setDirty(false)
    }

    /**
     * Creates a fresh rating from the template; it starts clean because the delegates' initial
     * values trigger no callback.
     */
    internal constructor(
        tastingId: String?,
        brand: Brand,
        template: LineScoreTestTemplate,
        isBlind: Boolean,
        isHideTags: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        tags: Set<Tag>,
    ) : this(
        tastingId ?: GuidHelper.newGuid(), brand, template,
        TestMetaDataImpl(isBlind, isHideTags, batchId, sampleId, showBlindInResults, false, tags)
    )

    // MARK: - Rating Actions

    fun setDirty(dirty: Boolean) {
        dirtyFlag = dirty
        for (ratedAttribute: RatedLineScoreAttribute in ratedAttributes){
            // Attribute flags are cleared whatever value is passed, so setDirty(true) leaves only
            // the rating-level flag set.
            ratedAttribute.isDirty = false
        }
    }

    val isComplete: Boolean
        get() = ratedAttributes.none {
            // The rating is complete once no attribute's intensity is null; an empty attribute
            // list counts as complete.
            it.intensity.mIsNull
        }

    val isDirty: Boolean
        get() = dirtyFlag || ratedAttributes.any() {
            it.isDirty
        }

    // MARK: - Parcelable

    private constructor(parcel: Parcel) : this (
        parcel.readString()!!,
        (Brand.CREATOR.createFromParcel(parcel)),
        (LineScoreTestTemplate.CREATOR.createFromParcel(parcel)),
        TestMetaDataImpl(parcel)
    ) {
        // The read order must mirror writeToParcel: id, brand, template, metadata, counted
        // attributes, comment, counted images, then the dirty int.
        ratedAttributes = List(parcel.readInt()) { RatedLineScoreAttribute.CREATOR.createFromParcel(parcel) }
        comment = parcel.readString()!!
        images = List(parcel.readInt()) { ImageResource.CREATOR.createFromParcel(parcel) }
        // Restores the combined dirty state into the rating-level flag. For example, a rating
        // whose only change was in one attribute is written as 1 and comes back with dirtyFlag
        // true and clean attributes.
        setDirty(parcel.readInt() != 0)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tastingId)
        this.brand.writeToParcel(dest, flags)
        this.template.writeToParcel(dest, flags)
        this.testMetaData.writeToParcel(dest, flags)

        // Lists are written as a count followed by each item, without null markers
        dest.writeInt(ratedAttributes.size)
        for (ratedAttribute in ratedAttributes) {
            ratedAttribute.writeToParcel(dest, flags)
        }
        dest.writeString(comment)
        dest.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(dest, flags)
        }
        dest.writeInt(if (this.isDirty) 1 else 0)
    }

    override fun describeContents(): Int {
        // Reports the metadata's content flags for the whole rating.
        return this.testMetaData.describeContents()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineScoreRating> {

            override fun createFromParcel(source: Parcel): LineScoreRating {
                return LineScoreRating(source)
            }

            override fun newArray(size: Int): Array<LineScoreRating?> {
                return arrayOfNulls(size)
            }
        }

    }
}
