/*
 * Models a hedonic test that pairs a brand with test metadata, without tasting metadata such as
 * expiration or tasters. The id is nullable, unlike the id of a tasting. Calls to the TestMetaData
 * members go to the wrapped metadata. copyOf rebuilds an instance from the current values, and
 * parcel round trips write and read the id, brand and metadata in that order.
 */
package com.norvonix.draughtlabpro.models.tastings.hedonic.test

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.Test
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.quaveria.androidcommon.components.parcelable.KParcelable

class HedonicTest(
    id: String?,
    val brand: Brand,
    val testMetaData: TestMetaData
) : Test(TestType.HEDONIC, id), TestMetaData by testMetaData, KParcelable {

    constructor(
        id: String?,
        brand: Brand,
        isBlind: Boolean,
        isHideTags: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        tags: Set<Tag>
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
     * Goes through the flat constructor, so the copy gets a new TestMetaDataImpl with isExcluded
     * reset to false, and toSet gives it its own tags set.
     */
    override fun copyOf(): HedonicTest {
        return HedonicTest(
            id = id,
            brand = brand,
            isBlind = isBlind,
            isHideTags = isHideTags,
            batchId = batchId,
            sampleId = sampleId,
            showBlindInResults = showBlindInResults,
            tags = tags.toSet()
        )
    }

    /**
     * Returns whatever the wrapped metadata reports.
     */
    override fun describeContents(): Int {
        return testMetaData.describeContents()
    }

    /**
     * The write order must match the private parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            brand.writeToParcel(dest, flags)
            testMetaData.writeToParcel(dest, flags)
        }
    }

    /**
     * The !! throws when the parcel holds a null id string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Brand.CREATOR.createFromParcel(parcel),
        TestMetaDataImpl(parcel)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HedonicTest> = object : Parcelable.Creator<HedonicTest> {
            override fun createFromParcel(source: Parcel): HedonicTest {
                return HedonicTest(source)
            }

            override fun newArray(size: Int): Array<HedonicTest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
