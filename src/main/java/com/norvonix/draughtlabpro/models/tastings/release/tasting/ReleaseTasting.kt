/*
 * Models a release tasting: a brand, a baseline, test metadata and tasting metadata, with the test
 * type fixed to RELEASE. Test-metadata members such as isBlind and tags are answered by the held
 * testMetaData object through interface delegation. A flat secondary constructor builds both
 * metadata objects from plain values. Parcelable support writes id, brand, baseline, test metadata
 * and tasting metadata in that order, and the parcel constructor reads them back in the same
 * order.
 */
package com.norvonix.draughtlabpro.models.tastings.release.tasting

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.brand.Baseline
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
 * Left open so subclasses can extend it; the id and tastingMetaData are handed to Tasting rather
 * than kept as properties here.
 */
open class ReleaseTasting(
    id: String,
    val brand: Brand,
    val baseline: Baseline,
    val testMetaData: TestMetaData,
    tastingMetaData: TastingMetaData,
) : Tasting(
    id = id,
    type = TestType.RELEASE,
    tastingMetaData = tastingMetaData
), TestMetaData by testMetaData, KParcelable
{
    // Lets callers pass every flag, tag, taster and the expiration directly; they are wrapped into
    // a TestMetaDataImpl and a TastingMetaDataImpl.
    constructor(
        id: String,
        brand: Brand,
        baseline: Baseline,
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
        ),
        tastingMetaData = TastingMetaDataImpl(
            expiration = expiration,
            isClosed = isClosed,
            tasters = tasters,
        ),
    )

    // Each part writes its own fields in turn, so this order is the wire format.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        this.brand.writeToParcel(dest, flags)
        this.baseline.writeToParcel(dest, flags)
        // Test metadata must come before tasting metadata, because the parcel constructor reads
        // TestMetaDataImpl first.
        this.testMetaData.writeToParcel(dest, flags)
        this.tastingMetaData.writeToParcel(dest, flags)
    }

    // Names KParcelable explicitly so its describeContents is the one used.
    override fun describeContents(): Int = super<KParcelable>.describeContents()

    // Reads fields in exactly the order writeToParcel wrote them; readString()!! throws if the
    // stored id is null.
    protected constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        brand = Brand.CREATOR.createFromParcel(parcel),
        baseline =  Baseline.CREATOR.createFromParcel(parcel),
        testMetaData = TestMetaDataImpl(parcel),
        tastingMetaData = TastingMetaDataImpl(parcel)
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which the Android Parcelable machinery
        // looks up by name.
        @JvmField val CREATOR: Parcelable.Creator<ReleaseTasting> =
            object : Parcelable.Creator<ReleaseTasting> {
                override fun createFromParcel(source: Parcel): ReleaseTasting = ReleaseTasting(source)
                override fun newArray(size: Int): Array<ReleaseTasting?> = arrayOfNulls(size)
            }
    }
}
