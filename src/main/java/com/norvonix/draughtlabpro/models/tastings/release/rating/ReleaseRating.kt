/*
 * Groups one brand's release tasting: an id, the brand, its written baseline, one RatedCategory
 * per Flavor.Category, and test metadata whose TestMetaData properties are forwarded to a wrapped
 * instance. isDirty is derived from the category ratings rather than stored, and clearing it
 * resets each rating. Parceling writes the identity fields, then the metadata, then the ratings as
 * ordinal-keyed pairs. The private parcel constructor reads them back in that same order.
 */
package com.norvonix.draughtlabpro.models.tastings.release.rating

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.brand.Baseline
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaDataImpl
import com.quaveria.androidcommon.components.parcelable.KParcelable
import com.quaveria.androidcommon.components.utility.GuidHelper

class ReleaseRating :
    TestMetaData,
    KParcelable
{
    constructor(
        tastingId: String,
        brand: Brand,
        writtenBaseline: Baseline,
        testMetaData: TestMetaData
    ) {
        this.tastingId = tastingId
        this.brand = brand
        this.writtenBaseline = writtenBaseline
        this.testMetaData = testMetaData
    }

    constructor(
        tastingId: String?,
        brand: Brand,
        writtenBaseline: Baseline,
        isBlind: Boolean,
        isHideTags: Boolean,
        isExcluded: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        tags: Set<Tag>
    ) {
        // A null id gets a freshly generated GUID.
        this.tastingId = tastingId ?: GuidHelper.newGuid()
        this.brand = brand
        this.writtenBaseline = writtenBaseline
        testMetaData = TestMetaDataImpl(isBlind, isHideTags, batchId, sampleId, showBlindInResults, isExcluded, tags)
    }

    constructor(
        tastingId: String,
        brand: Brand,
        writtenBaseline: Baseline,
        isBlind: Boolean,
        isHideTags: Boolean,
        isExcluded: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        tags: Set<Tag>,
        visual: RatedCategory,
        aroma: RatedCategory,
        taste: RatedCategory,
        mouthfeel: RatedCategory,
        overall: RatedCategory
    ) {
        this.tastingId = tastingId
        this.brand = brand
        this.writtenBaseline = writtenBaseline
        testMetaData = TestMetaDataImpl(isBlind, isHideTags, batchId, sampleId, showBlindInResults, isExcluded, tags)

        // These overwrite the default entries that the ratings initializer created before this
        // body runs.
        ratings[Flavor.Category.VISUAL] = visual
        ratings[Flavor.Category.AROMA] = aroma
        ratings[Flavor.Category.TASTE] = taste
        ratings[Flavor.Category.MOUTHFEEL] = mouthfeel
        ratings[Flavor.Category.OVERALL] = overall

        // The supplied ratings may carry dirty flags, since the RatedCategory constructors set
        // them, so this makes the new rating start clean.
        isDirty = false
    }

    val tastingId: String
    val brand: Brand
    val writtenBaseline: Baseline
    private val testMetaData: TestMetaData
    // Starts with an untouched RatedCategory for every category, so a lookup by any
    // Flavor.Category finds an entry unless the parcel constructor replaces the map.
    var ratings: MutableMap<Flavor.Category, RatedCategory> = Flavor.Category.values().associateWith { RatedCategory() }.toMutableMap()
        private set
    // True if any rating is dirty. Assigning false clears every rating, while assigning true
    // changes nothing.
    var isDirty: Boolean
        get() = ratings.values.any { it.isDirty }
        set(value) { if (!value) for (rating in ratings.values) rating.isDirty = false }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Brand.CREATOR.createFromParcel(parcel),
        Baseline.CREATOR.createFromParcel(parcel),
        TestMetaDataImpl(parcel)
    ) {
        val ratedCategoryCreator = RatedCategory.CREATOR
        // Replaces the default map with the parceled entries, keeping each rating's own dirty
        // flag. Keys are looked up by ordinal, so writer and reader need the same enum order, and
        // a repeated ordinal keeps the last rating read.
        ratings = List(parcel.readInt()) { Pair(Flavor.Category.values()[parcel.readInt()], ratedCategoryCreator.createFromParcel(parcel)) }.toMap().toMutableMap()
    }

    override fun describeContents(): Int = testMetaData.describeContents()
    override var batchId: String
        get() = testMetaData.batchId
        set(value) { testMetaData.batchId = value }
    override var sampleId: String
        get() = testMetaData.sampleId
        set(value) { testMetaData.sampleId = value }
    override var showBlindInResults: Boolean
        get() = testMetaData.showBlindInResults
        set(value) { testMetaData.showBlindInResults = value }
    override var tags: Set<Tag>
        get() = testMetaData.tags
        set(value) { testMetaData.tags = value }
    override var isBlind: Boolean
        get() = testMetaData.isBlind
        set(value) { testMetaData.isBlind = value }
    override var isExcluded: Boolean
        get() = testMetaData.isExcluded
        set(value) { testMetaData.isExcluded = value }

    override var isHideTags: Boolean
        get() = testMetaData.isHideTags
        set(value) { testMetaData.isHideTags = value }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(tastingId)
        brand.writeToParcel(dest, flags)
        writtenBaseline.writeToParcel(dest, flags)
        // Metadata follows the baseline because the parcel constructor reads it fourth, through
        // TestMetaDataImpl(parcel).
        testMetaData.writeToParcel(dest, flags)

        // The count comes first, then an ordinal and a rating per entry. For example, five
        // categories write 5, then five ordinal-and-rating pairs.
        dest.writeInt(ratings.size); ratings.forEach {
            dest.writeInt(it.key.ordinal)
            it.value.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReleaseRating> = object : Parcelable.Creator<ReleaseRating> {
            override fun createFromParcel(source: Parcel): ReleaseRating = ReleaseRating(source)
            override fun newArray(size: Int): Array<ReleaseRating?> = arrayOfNulls(size)
        }
    }
}
