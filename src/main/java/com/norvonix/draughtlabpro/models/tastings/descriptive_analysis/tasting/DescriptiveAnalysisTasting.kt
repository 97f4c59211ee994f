/*
 * Models a descriptive-analysis tasting: a brand and scaled baseline, test settings, and tasting
 * settings such as expiration, closed state and tasters, all passed to the Tasting base under the
 * DESCRIPTIVE_ANALYSIS type. Every TestMetaData member is delegated to the held testMetaData
 * object, so properties such as isBlind or tags read straight through it. Instances cross Android
 * Parcel boundaries. writeToParcel writes the id, brand, baseline, test metadata and then tasting
 * metadata, and the private parcel constructor reads them back in exactly that sequence, so the
 * two must always change together.
 */
package com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.tasting

import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline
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

class DescriptiveAnalysisTasting(
    id: String,
    val brand: Brand,
    val scaledBaseline: ScaledBaseline,
    val testMetaData: TestMetaData,
    tastingMetaData: TastingMetaData
): Tasting(id, TestType.DESCRIPTIVE_ANALYSIS, tastingMetaData), TestMetaData by testMetaData, KParcelable {

    /**
     * Flat-argument constructor for callers that hold loose values; it groups the test flags into
     * a TestMetaDataImpl and the expiration, closed state and tasters into a TastingMetaDataImpl.
     */
    constructor(
        id: String,
        brand: Brand,
        scaledBaseline: ScaledBaseline,
        isBlind: Boolean,
        isHideTags: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        isExcluded: Boolean,
        tags: Set<Tag>,
        expiration: Instant,
        tasters: List<Taster>,
        isClosed: Boolean,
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
        ),
        tastingMetaData = TastingMetaDataImpl(
            expiration,
            isClosed,
            tasters
        )
    )

    /**
     * Each nested reader consumes its own slice of the parcel, so the order here must mirror
     * writeToParcel; readString()!! throws if no id string is present.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Brand.CREATOR.createFromParcel(parcel),
        ScaledBaseline.CREATOR.createFromParcel(parcel),
        TestMetaDataImpl(parcel),
        TastingMetaDataImpl(parcel),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        brand.writeToParcel(dest, flags)
        scaledBaseline.writeToParcel(dest, flags)
        testMetaData.writeToParcel(dest, flags)
        tastingMetaData.writeToParcel(dest, flags)
    }

    /**
     * The super<KParcelable> qualifier selects KParcelable's describeContents implementation
     * explicitly.
     */
    override fun describeContents(): Int {
        return super<KParcelable>.describeContents()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DescriptiveAnalysisTasting> {
            override fun createFromParcel(parcel: Parcel): DescriptiveAnalysisTasting {
                return DescriptiveAnalysisTasting(parcel)
            }

            override fun newArray(size: Int): Array<DescriptiveAnalysisTasting?> {
                return arrayOfNulls(size)
            }
        }
    }

}
