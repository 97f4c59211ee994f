/*
 * Models a describe test: a brand plus test metadata, with a nullable id passed to Test. It
 * implements TestMetaData by forwarding every property to the held testMetaData, so that object
 * holds the only copy of those values. copyOf goes through the convenience constructor, which
 * builds a new TestMetaDataImpl and a copied tag set, so edits to the copy's metadata leave the
 * original untouched. Parceling writes id, brand and metadata in order, and the private
 * constructor reads them back the same way.
 */
package com.norvonix.draughtlabpro.models.tastings.describe.test

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.Test
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.quaveria.androidcommon.components.parcelable.KParcelable

/**
 * The type passed to Test is always TestType.DESCRIBE; brand and testMetaData are stored here.
 */
class DescribeTest(
    id: String?,
    val brand: Brand,
    val testMetaData: TestMetaData
) : Test(
    type = TestType.DESCRIBE,
    id = id
), TestMetaData, KParcelable {

    /**
     * Wraps the plain values in a new TestMetaDataImpl with isExcluded fixed to false.
     */
    constructor(
        id: String?,
        brand: Brand,
        isBlind: Boolean,
        isHideTags: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        tags: Set<Tag>,
    ) : this(
        id = id,
        brand = brand,
        testMetaData = TestMetaDataImpl(
            isBlind = isBlind,
            isHideTags = isHideTags,
            batchId = batchId,
            sampleId = sampleId,
            showBlindInResults = showBlindInResults,
            isExcluded = false,
            tags = tags
        )
    )

    /**
     * The brand reference is shared with the original, while tags.toSet() gives the copy its own
     * set. Because this goes through the convenience constructor, the copy's isExcluded is false
     * whatever the source holds.
     */
    override fun copyOf() = DescribeTest(
        id = id,
        brand = brand,
        isBlind = isBlind,
        isHideTags = isHideTags,
        batchId = batchId,
        sampleId = sampleId,
        showBlindInResults = showBlindInResults,
        tags = tags.toSet()
    )



    /**
     * Reads in the order writeToParcel writes: id, then brand, then metadata.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        brand = Brand.CREATOR.createFromParcel(parcel),
        testMetaData = TestMetaDataImpl(parcel)
    )

    /**
     * Any change to this order must be mirrored in the private parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        brand.writeToParcel(dest, flags)
        testMetaData.writeToParcel(dest, flags)
    }

    /**
     * Reports whatever the metadata object reports, whereas DescribeTasting takes KParcelable's
     * default.
     */
    override fun describeContents(): Int {
        return testMetaData.describeContents()
    }

    /**
     * The properties below keep no state of their own; every get and set goes to testMetaData.
     */
    override var batchId: String
        get() = testMetaData.batchId
        set(value) {
            testMetaData.batchId = value
        }
    override var sampleId: String
        get() = testMetaData.sampleId
        set(value) {
            testMetaData.sampleId = value
        }
    override var showBlindInResults: Boolean
        get() = testMetaData.showBlindInResults
        set(value) {
            testMetaData.showBlindInResults = value
        }
    override var tags: Set<Tag>
        get() = testMetaData.tags
        set(value) {
            testMetaData.tags = value
        }
    override var isBlind: Boolean
        get() = testMetaData.isBlind
        set(value) {
            testMetaData.isBlind = value
        }
    override var isExcluded: Boolean
        get() = testMetaData.isExcluded
        set(value) {
            testMetaData.isExcluded = value
        }
    override var isHideTags: Boolean
        get() = testMetaData.isHideTags
        set(value) {
            testMetaData.isHideTags = value
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescribeTest> = object : Parcelable.Creator<DescribeTest> {
            // Delegates to the private parcel constructor.
            override fun createFromParcel(source: Parcel): DescribeTest = DescribeTest(source)

            override fun newArray(size: Int): Array<DescribeTest?> = arrayOfNulls(size)
        }
    }
}
