/*
 * Models a line-score tasting, which is a Tasting fixed to the LINESCORE test type and carries a
 * brand, a test template and test metadata. The test metadata's members are exposed directly on
 * this class by interface delegation. A tasting can be built from flat values or restored from a
 * Parcel, and the write and read sides must handle fields in the same order. Attribute lookups
 * search the template's attribute list.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore.tasting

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
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreTestTemplate
import com.quaveria.androidcommon.components.parcelable.KParcelable
import org.threeten.bp.Instant

open class LineScoreTasting(
    id: String,
    val brand: Brand,
    val template: LineScoreTestTemplate,
    val testMetaData: TestMetaData,
    tastingMetaData: TastingMetaData,
) : Tasting(id, TestType.LINESCORE, tastingMetaData), TestMetaData by testMetaData, KParcelable {

    // Builds the test and tasting metadata from flat values
    constructor(
        id: String,
        brand: Brand,
        template: LineScoreTestTemplate,
        isBlind: Boolean,
        isHideTags: Boolean,
        batchId: String,
        sampleId: String,
        showBlindInResults: Boolean,
        tags : Set<Tag>,
        expiration: Instant,
        tasters: List<Taster>,
        isClosed: Boolean
    ) : this(
        id,
        brand,
        template,
        TestMetaDataImpl(
            isBlind = isBlind,
            isHideTags = isHideTags,
            batchId = batchId,
            sampleId = sampleId,
            showBlindInResults = showBlindInResults,
            isExcluded = false,
            tags = tags),
        TastingMetaDataImpl(
            expiration = expiration, tasters = tasters, isClosed = isClosed
        )
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them, rebuilding both metadata blocks
     * as the Impl classes; a missing id string throws on the non-null assertion.
     */
    protected constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        brand = Brand.CREATOR.createFromParcel(parcel),
        template = LineScoreTestTemplate.CREATOR.createFromParcel(parcel),
        testMetaData = TestMetaDataImpl(parcel),
        tastingMetaData = TastingMetaDataImpl(parcel),
    )

    /**
     * Any change to this order must be mirrored in the Parcel constructor, or every later field is
     * read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        brand.writeToParcel(dest, flags)
        template.writeToParcel(dest, flags)
        testMetaData.writeToParcel(dest, flags)
        tastingMetaData.writeToParcel(dest, flags)
    }
    override fun describeContents(): Int = super<KParcelable>.describeContents()

    /**
     * Returns null when no attribute has the id or when it has no anchor at exactly this value;
     * for example, 2.5 finds no label if anchors exist only at 0.0 and 5.0.
     */
    fun anchorLabelFromValue(attributeId: String, value: Double): String? {
        return template.attributes.find { it.id == attributeId }?.anchors?.get(value)
    }

    /**
     * Returns the first attribute with a matching id, or null if none matches.
     */
    fun getAttributeById(id: String) = template.attributes.find { it.id == id }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineScoreTasting> = object : Parcelable.Creator<LineScoreTasting> {
            override fun newArray(size: Int): Array<LineScoreTasting?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel): LineScoreTasting = LineScoreTasting(source)
        }
    }

}
