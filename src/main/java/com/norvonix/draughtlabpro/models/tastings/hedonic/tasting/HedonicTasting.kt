/*
 * Models a hedonic tasting that ties a brand to test settings (blind mode, tags, batch and sample
 * ids) and tasting settings (expiration, closed state, tasters). Calls to the TestMetaData members
 * are forwarded to the held testMetaData object. The flat constructor builds both metadata objects
 * from plain values. Parcel round trips write the id, brand, test metadata and tasting metadata in
 * that order, and the parcel constructor reads them back in the same order.
 */
package com.norvonix.draughtlabpro.models.tastings.hedonic.tasting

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
 * Class delegation means isBlind, tags, batchId and the other TestMetaData members read straight
 * from testMetaData.
 */
open class HedonicTasting(
    id: String,
    val brand: Brand,
    val testMetaData: TestMetaData,
    tastingMetaData: TastingMetaData
) : Tasting(id, TestType.HEDONIC, tastingMetaData), TestMetaData by testMetaData, KParcelable {

    /**
     * Always creates the test metadata with isExcluded set to false, so this path cannot build an
     * excluded tasting.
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
     * The field order here must match the protected parcel constructor, because each read depends
     * on the bytes consumed by the read before it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            brand.writeToParcel(dest, flags)
            testMetaData.writeToParcel(dest, flags)
            tastingMetaData.writeToParcel(dest, flags)
        }
    }

    /**
     * Reads id, brand, test metadata and tasting metadata in write order; the !! throws if the
     * parcel holds a null string for the id.
     */
    protected constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Brand.CREATOR.createFromParcel(parcel),
        TestMetaDataImpl(parcel),
        TastingMetaDataImpl(parcel)
    )

    /**
     * Takes KParcelable's implementation rather than one from another supertype.
     */
    override fun describeContents(): Int = super<KParcelable>.describeContents()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HedonicTasting> = object : Parcelable.Creator<HedonicTasting> {
            override fun createFromParcel(source: Parcel): HedonicTasting = HedonicTasting(source)
            override fun newArray(size: Int): Array<HedonicTasting?> = arrayOfNulls(size)
        }
    }
}
