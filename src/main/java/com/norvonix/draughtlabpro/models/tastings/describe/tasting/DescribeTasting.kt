/*
 * Models a tasting of type DESCRIBE for one brand and holds its test metadata beside the tasting
 * metadata that Tasting receives. It implements TestMetaData by forwarding each property to the
 * held testMetaData object, so reads and writes through this class and through that object share
 * one state. The convenience constructor builds both metadata objects from plain values. Parceling
 * writes id, brand, test metadata and tasting metadata in that order, and the protected parcel
 * constructor reads them back the same way. DescribeResults appends its own fields after this
 * block, so the order here fixes its layout too.
 */
package com.norvonix.draughtlabpro.models.tastings.describe.tasting

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TastingMetaData
import com.norvonix.draughtlabpro.models.tasting.TastingMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.quaveria.androidcommon.components.parcelable.KParcelable
import org.threeten.bp.Instant

/**
 * id and tastingMetaData go to Tasting with the type fixed to TestType.DESCRIBE, while brand and
 * testMetaData are kept as properties here.
 */
open class DescribeTasting(
    id: String,
    val brand: Brand,
    val testMetaData: TestMetaData,
    tastingMetaData: TastingMetaData,
) : Tasting(
    id,
    TestType.DESCRIBE,
    tastingMetaData
), TestMetaData, KParcelable {

    /**
     * Builds a new TestMetaDataImpl and TastingMetaDataImpl from the given values. isExcluded is
     * always false through this path and can only change afterwards through its setter.
     */
    constructor(
        id: String,
        brand: Brand,
        isBlind: Boolean,
        isHideTags: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        tags: Set<Tag>,
        expiration: Instant,
        tasters: List<Taster>,
        isClosed: Boolean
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
        ),
        tastingMetaData = TastingMetaDataImpl(
            expiration = expiration,
            isClosed = isClosed,
            tasters = tasters
        )
    )

    /**
     * Protected so that DescribeResults can read this prefix before its own fields. readString()!!
     * throws if the parcel holds a null id.
     */
    protected constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        brand = Brand.CREATOR.createFromParcel(parcel),
        testMetaData = TestMetaDataImpl(parcel),
        tastingMetaData = TastingMetaDataImpl(parcel)
    )

    /**
     * The order here must match both parcel constructors, this one and the one in DescribeResults,
     * which reads these four items before its result sets.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        brand.writeToParcel(dest, flags)
        testMetaData.writeToParcel(dest, flags)
        tastingMetaData.writeToParcel(dest, flags)
    }

    /**
     * The super<KParcelable> qualifier picks KParcelable's implementation, as Kotlin requires when
     * more than one supertype supplies this method.
     */
    override fun describeContents(): Int {
        return super<KParcelable>.describeContents()
    }

    /**
     * Each TestMetaData property below has no backing field: the getter and setter go straight to
     * testMetaData.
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
    /**
     * isExcluded is the one flag the convenience constructor fixes to false, so this setter is how
     * it becomes true.
     */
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
        val CREATOR: Parcelable.Creator<DescribeTasting> = object : Parcelable.Creator<DescribeTasting> {
            // Builds a plain DescribeTasting. A parcel written by DescribeResults also carries
            // result sets, which this creator does not read.
            override fun createFromParcel(source: Parcel): DescribeTasting = DescribeTasting(source)

            override fun newArray(size: Int): Array<DescribeTasting?> = arrayOfNulls(size)
        }
    }
}
