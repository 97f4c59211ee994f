/*
 * Models a release test: a brand, a baseline and test metadata, with the test type fixed to
 * RELEASE and a nullable id. Test-metadata members are delegated to the held testMetaData object.
 * A flat constructor builds the TestMetaDataImpl from plain values, and copyOf goes back through
 * it to make a copy. Parcelable support writes id, brand, baseline and test metadata, which the
 * private parcel constructor reads back in the same order.
 */
package com.norvonix.draughtlabpro.models.tastings.release.test

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.brand.Baseline
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.Test
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.quaveria.androidcommon.components.parcelable.KParcelable

class ReleaseTest(
    id: String?,
    val brand: Brand,
    val baseline: Baseline,
    val testMetaData: TestMetaData,
) : Test(
    type = TestType.RELEASE,
    id = id
), TestMetaData by testMetaData, KParcelable
{
    constructor(
        id: String?,
        brand: Brand,
        baseline: Baseline,
        isBlind: Boolean,
        isHideTags: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        isExcluded: Boolean,
        tags: Set<Tag>,
    ) : this(
        id = id,
        brand = brand,
        baseline = baseline,
        testMetaData = TestMetaDataImpl(
            isBlind = isBlind,
            isHideTags = isHideTags,
            batchId = batchId,
            sampleId = sampleId,
            showBlindInResults = showBlindInResults,
            isExcluded = isExcluded,
            tags = tags
        )
    )

    // Rebuilds the test from its delegated values, so the copy gets a new TestMetaDataImpl. The
    // brand and baseline references are shared, while the tags go through toSet so the copy does
    // not hold this test's set object.
    override fun copyOf(): ReleaseTest =
        ReleaseTest(
            id = this.id,
            brand = this.brand,
            baseline = this.baseline,
            isBlind = this.isBlind,
            isHideTags = this.isHideTags,
            batchId = this.batchId,
            sampleId = this.sampleId,
            showBlindInResults = this.showBlindInResults,
            isExcluded = this.isExcluded,
            tags = this.tags.toSet()
        )

    // This write order must match the reads in the private parcel constructor.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        this.brand.writeToParcel(dest, flags)
        this.baseline.writeToParcel(dest, flags)
        this.testMetaData.writeToParcel(dest, flags)
    }

    // Takes describeContents from the test metadata rather than from KParcelable.
    override fun describeContents(): Int = this.testMetaData.describeContents()

    // Private, so instances are rebuilt from a parcel only through CREATOR.
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        brand = Brand.CREATOR.createFromParcel(parcel),
        baseline =  Baseline.CREATOR.createFromParcel(parcel),
        testMetaData = TestMetaDataImpl(parcel)
    )

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReleaseTest> =
            object : Parcelable.Creator<ReleaseTest> {
                override fun createFromParcel(source: Parcel): ReleaseTest = ReleaseTest(source)
                override fun newArray(size: Int): Array<ReleaseTest?> = arrayOfNulls(size)
            }
    }
}
