/*
 * Represents a line-score tasting test made of a brand, a template of attributes and test
 * metadata, whose properties the class exposes through delegation. It can be built from a metadata
 * object or from loose flags wrapped into a TestMetaDataImpl. It is copied through copyOf and
 * parcelled as a nullable id, then brand, template and metadata.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore.test

import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.Test
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.quaveria.androidcommon.components.parcelable.KParcelable

class LineScoreTest(
    id: String?,
    val brand: Brand,
    val template: LineScoreTestTemplate,
    val testMetaData: TestMetaData,
) : Test(TestType.LINESCORE, id), TestMetaData by testMetaData, KParcelable {

    /**
     * Wraps the loose flags in a new TestMetaDataImpl, always passing false as its sixth argument.
     */
    constructor(
        id: String?,
        brand: Brand,
        template: LineScoreTestTemplate,
        isBlind: Boolean,
        isHideTags: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        tags: Set<Tag>,
    ) : this(
        id,
        brand,
        template,
        TestMetaDataImpl(
            isBlind,
            isHideTags,
            batchId,
            sampleId,
            showBlindInResults,
            false,
            tags
        ),
    )

    /**
     * Rebuilds the test through the flag constructor; tags go into a fresh set, while brand and
     * template stay the same instances.
     */
    override fun copyOf(): LineScoreTest {
        return LineScoreTest(
            id = id,
            brand = brand,
            template = template,
            isBlind = isBlind,
            isHideTags = isHideTags,
            batchId = batchId,
            sampleId = sampleId,
            showBlindInResults = showBlindInResults,
            tags = tags.toSet(),
        )
    }

    //region Parcelable

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            parcel.readString()
        } else {
            null
        },
        Brand.CREATOR.createFromParcel(parcel)!!,
        LineScoreTestTemplate.CREATOR.createFromParcel(parcel)!!,
        TestMetaDataImpl(parcel),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 1 or 0 presence flag comes before the id so the parcel constructor knows whether a
        // string follows; the reader treats any nonzero value as present.
        if (id != null) {
            dest.writeInt(1)
            dest.writeString(id)
        } else {
            dest.writeInt(0)
        }
        // The order is brand, template, then metadata, which must match the order the parcel
        // constructor reads them in.
        brand.writeToParcel(dest, flags)
        template.writeToParcel(dest, flags)
        testMetaData.writeToParcel(dest, flags)
    }

    /**
     * Reports only the metadata's content flags.
     */
    override fun describeContents() = testMetaData.describeContents()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineScoreTest> {
            override fun createFromParcel(parcel: Parcel) = LineScoreTest(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LineScoreTest>(size)
        }
    }

    //endregion
}
