/*
 * Models one hedonic rating of a brand within a tasting: a scale value, a free-text comment and
 * attached images, plus test metadata whose members the class exposes by delegating to the
 * supplied TestMetaData. Each assignment to the three rated properties sets isDirty, so
 * constructors that fill them must clear or restore the flag afterwards. The class writes itself
 * to a Parcel field by field, and the private Parcel constructor reads the same fields back in the
 * same order.
 */
package com.norvonix.draughtlabpro.models.tastings.hedonic.rating

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.models.flavormap.scales.HedonicScale
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaDataImpl
import com.quaveria.androidcommon.components.parcelable.KParcelable
import com.quaveria.androidcommon.components.utility.GuidHelper
import kotlin.properties.Delegates

class HedonicRating(
    val tastingId: String,
    val brand: Brand,
    val testMetaData: TestMetaData
) : TestMetaData by testMetaData, KParcelable
{
    // The scale is not written to the parcel; every instance uses the same default scale, and the
    // index constructor resolves intensityIndex against it.
    val scale: HedonicScale = HedonicScale.mDefaultScale
    
    // region:: Public Fields
    
    var isDirty: Boolean = false
    
    // The observer fires on every assignment, even when the new value equals the old one, so
    // isDirty means assigned rather than changed.
    var intensity: ScaleStringValue by Delegates.observable(scale.defaultValue) { _, _, _ -> this.isDirty = true }
    var comment: String by Delegates.observable("") { _, _, _ -> this.isDirty = true }
    var images: List<ImageResource> by Delegates.observable(listOf()) { _, _, _ -> this.isDirty = true }
    
    // The rating counts as complete once intensity holds a value whose mIsNull is false.
    val isComplete: Boolean
        get() = !intensity.mIsNull
    
    // endregion
    
    // region:: Constructors
    
    constructor(
        tastingId: String?,
        brand: Brand,
        isBlind: Boolean,
        isHideTags: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        tags: Set<Tag>
    ) : this(
        tastingId = tastingId ?: GuidHelper.newGuid(),
        brand = brand,
        testMetaData = TestMetaDataImpl(
            isBlind = isBlind, isHideTags = isHideTags, batchId = batchId, sampleId = sampleId,
            showBlindInResults = showBlindInResults, isExcluded = false, tags = tags
        )
    )
    
    constructor(
        tastingId: String,
        brand: Brand,
        isBlind: Boolean,
        isHideTags: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        tags: Set<Tag>,
        intensityIndex: Int,
        comment: String,
        images: List<ImageResource>
    ) : this(
        tastingId = tastingId,
        brand = brand,
        testMetaData = TestMetaDataImpl(
            isBlind = isBlind, isHideTags = isHideTags, batchId = batchId, sampleId = sampleId,
            showBlindInResults = showBlindInResults, isExcluded = false, tags = tags
        )
    ) {
        this.intensity = scale.getValue(intensityIndex)
        this.comment = comment
        this.images = images
        // This must follow the three assignments above, each of which set isDirty through its
        // observer.
        this.isDirty = false
    }
    
    private constructor(parcel: Parcel) : this(
        tastingId = parcel.readString()!!,
        brand = Brand.CREATOR.createFromParcel(parcel),
        testMetaData = TestMetaDataImpl(parcel)
    ) {
        intensity = ScaleStringValue.CREATOR.createFromParcel(parcel)
        comment = parcel.readString()!!
        // Images are stored as a count followed by each image written directly
        images = Array(parcel.readInt()) { ImageResource.CREATOR.createFromParcel(parcel) }.toList()
        // The flag is read last so the saved value overrides the true left by the assignments
        // above.
        isDirty = parcel.readInt() != 0
    }
    
    // endregion
    
    // region:: Parcelable
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the Parcel constructor exactly: id, brand, metadata,
        // intensity, comment, image count, images, dirty flag; for two images, the count 2
        // precedes both entries.
        dest.writeString(tastingId)
        brand.writeToParcel(dest, flags)
        testMetaData.writeToParcel(dest, flags)
        intensity.writeToParcel(dest, flags)
        dest.writeString(comment)
        dest.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isDirty) 1 else 0)
    }
    
    override fun describeContents(): Int {
        // Only the metadata's flags are reported; brand, intensity and images are not consulted.
        return testMetaData.describeContents()
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HedonicRating> = object : Parcelable.Creator<HedonicRating> {
            override fun createFromParcel(source: Parcel): HedonicRating
            {
                return HedonicRating(source)
            }
            
            override fun newArray(size: Int): Array<HedonicRating?>
            {
                return arrayOfNulls(size)
            }
        }
    }
    
    //endregion
}
