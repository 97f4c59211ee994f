/*
 * Mutable holder of one test's settings within a tasting: blind, hidden tags, batch and sample
 * ids, showing blind results, exclusion and tags. It round-trips through a Parcel, with each
 * boolean written as 0 or 1. The parcel constructor must read in the same order that writeToParcel
 * writes.
 */
package com.norvonix.draughtlabpro.models.tasting

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.tag.Tag

class TestMetaDataImpl(
    isBlind: Boolean,
    isHideTags: Boolean,
    batchId: String,
    sampleId: String,
    showBlindInResults: Boolean,
    isExcluded: Boolean,
    tags: Set<Tag>
)
    : TestMetaData {

    /**
     * Reordering either side shifts every later field. The !! on each string throws
     * NullPointerException if the parcel holds null there. toSet drops any tags that compare
     * equal.
     */
    constructor(parcel: Parcel) : this(
        isBlind = parcel.readInt() != 0,
        isHideTags = parcel.readInt() != 0,
        batchId = parcel.readString()!!,
        sampleId = parcel.readString()!!,
        showBlindInResults = parcel.readInt() != 0,
        isExcluded = parcel.readInt() != 0,
        // Tags are stored as a count followed by each tag's own parcel data
        tags = Array(parcel.readInt()) { Tag.CREATOR.createFromParcel(parcel) }.toSet()
    )


    override var isBlind: Boolean = isBlind

    override var isHideTags: Boolean = isHideTags

    override var batchId: String = batchId

    override var sampleId: String = sampleId

    override var showBlindInResults: Boolean = showBlindInResults

    override var isExcluded: Boolean = isExcluded

    /**
     * The set is replaced whole rather than changed in place, since the type is a read-only Set.
     */
    override var tags: Set<Tag> = tags


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isBlind) 1 else 0)
        dest.writeInt(if (isHideTags) 1 else 0)
        dest.writeString(batchId)
        dest.writeString(sampleId)
        dest.writeInt(if (showBlindInResults) 1 else 0)
        dest.writeInt(if (isExcluded) 1 else 0)
        // An empty set writes only a zero count, and it reads back as an empty set.
        dest.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestMetaDataImpl> = object : Parcelable.Creator<TestMetaDataImpl> {
            override fun createFromParcel(source: Parcel): TestMetaDataImpl {
                return TestMetaDataImpl(source)
            }

            override fun newArray(size: Int): Array<TestMetaDataImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
