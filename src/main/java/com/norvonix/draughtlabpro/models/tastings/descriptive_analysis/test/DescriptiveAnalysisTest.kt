/*
 * Holds a descriptive-analysis test definition: brand, scaled baseline and test settings, without
 * tasting-only data such as tasters or expiration, and with an id that may be null. Every
 * TestMetaData member is delegated to the private testMetaData object. copyOf rebuilds an instance
 * through the flat constructor, and a Tasting can be turned into one of these by an extension
 * function elsewhere in this package. Parcel support writes the id, brand, baseline and metadata,
 * and the private parcel constructor reads them back in that same order.
 */
package com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.test

import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.Test
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.quaveria.androidcommon.components.parcelable.KParcelable

class DescriptiveAnalysisTest(
    id: String?,
    val brand: Brand,
    val scaledBaseline: ScaledBaseline,
    private val testMetaData: TestMetaData
): Test(TestType.DESCRIPTIVE_ANALYSIS, id), TestMetaData by testMetaData, KParcelable {

    constructor(
        id: String?,
        brand: Brand,
        scaledBaseline: ScaledBaseline,
        isBlind: Boolean,
        isHideTags: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        isExcluded: Boolean,
        tags: Set<Tag>,
    ) : this(
        id,
        brand,
        scaledBaseline,
        TestMetaDataImpl(
            isBlind,
            isHideTags,
            batchId,
            sampleId,
            showBlindInResults,
            isExcluded,
            tags
        )
    )

    /**
     * tags.toSet() builds a new set, so adding or removing tags on the copy leaves the original's
     * set untouched; brand and scaledBaseline are passed by reference and stay shared.
     */
    override fun copyOf(): DescriptiveAnalysisTest {
        return DescriptiveAnalysisTest(
            id,
            brand,
            scaledBaseline,
            isBlind,
            isHideTags,
            batchId,
            sampleId,
            showBlindInResults,
            isExcluded,
            tags.toSet()
        )
    }

    /**
     * Reads the fields in the order writeToParcel writes them; each nested reader advances the
     * parcel position past its own data.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Brand.CREATOR.createFromParcel(parcel),
        ScaledBaseline.CREATOR.createFromParcel(parcel),
        TestMetaDataImpl(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        brand.writeToParcel(dest, flags)
        scaledBaseline.writeToParcel(dest, flags)
        testMetaData.writeToParcel(dest, flags)
    }

    /**
     * Reports whatever flags the held test metadata reports.
     */
    override fun describeContents(): Int {
        return testMetaData.describeContents()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DescriptiveAnalysisTest> {
            override fun createFromParcel(parcel: Parcel): DescriptiveAnalysisTest {
                return DescriptiveAnalysisTest(parcel)
            }

            override fun newArray(size: Int): Array<DescriptiveAnalysisTest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
