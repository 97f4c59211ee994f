/*
 * Holds a brand's baseline tasting notes: one text per flavor category plus a creation time, with
 * an optional id. New unsaved instances come from the secondary constructor, copy() duplicates
 * every field, and getByCategory picks the text for a Flavor.Category. Equality and hashing use
 * only the id. Parcelable support writes and reads the fields in one fixed order so instances can
 * pass through Android bundles.
 */
package com.norvonix.draughtlabpro.models.brand

import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.quaveria.androidcommon.components.parcelable.KParcelable

import org.threeten.bp.Instant

//***************************************************************************
// Data Model
//***************************************************************************

class Baseline(

    val id: String?,

    val brandId: String,

    var visualText : String,

    var aromaText : String,

    var tasteText : String,

    var mouthfeelText : String,

    var overallText : String,

    val createdAt: Instant

) : KParcelable {

    /**
     * Builds an unsaved baseline with a null id, blank texts by default and createdAt set to the
     * current instant.
     */
    constructor(
        brandId: String,
        visualText: String = "",
        aromaText: String = "",
        tasteText: String = "",
        mouthfeelText: String = "",
        overallText: String = ""

    ) : this(

        id = null,
        brandId = brandId,
        visualText = visualText,
        aromaText = aromaText,
        tasteText = tasteText,
        mouthfeelText = mouthfeelText,
        overallText = overallText,
        createdAt = Instant.now()

    )

    /**
     * Reads in exactly the order writeToParcel writes; id may come back null, while the !! on the
     * other strings relies on them having been written non-null.
     */
    private constructor(p: Parcel) : this(

        id = p.readString(),
        brandId = p.readString()!!,
        visualText = p.readString()!!,
        aromaText = p.readString()!!,
        tasteText = p.readString()!!,
        mouthfeelText = p.readString()!!,
        overallText = p.readString()!!,
        createdAt = Instant.ofEpochSecond(p.readLong(), p.readInt().toLong())

    )

    /**
     * Keeps id and createdAt, unlike the secondary constructor, so the copy equals the original.
     */
    fun copy() : Baseline {
        return Baseline(
            id = id,
            brandId = brandId,
            visualText = visualText,
            aromaText = aromaText,
            tasteText = tasteText,
            mouthfeelText = mouthfeelText,
            overallText = overallText,
            createdAt = createdAt
        )
    }

    fun getByCategory(category : Flavor.Category) : String {

        // A when expression with no else must cover every category, so adding a value to
        // Flavor.Category will not compile until it gets a branch here.
        return when (category) {

            Flavor.Category.VISUAL -> {
                visualText
            }

            Flavor.Category.AROMA -> {
                aromaText
            }

            Flavor.Category.TASTE -> {
                tasteText
            }

            Flavor.Category.MOUTHFEEL -> {
                mouthfeelText
            }

            Flavor.Category.OVERALL -> {
                overallText
            }

        }

    }

    //***********************************************************************************************
    // Overrides
    //***********************************************************************************************

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Baseline

        // Only id decides equality: two baselines with different texts but the same id are equal,
        // and so are two unsaved ones with null ids; compare() checks contents instead.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, consistent with equals treating two null ids as equal.
        return id?.hashCode() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id);
        dest.writeString(brandId);
        dest.writeString(visualText)
        dest.writeString(aromaText)
        dest.writeString(tasteText)
        dest.writeString(mouthfeelText)
        dest.writeString(overallText)
        // createdAt is split into seconds and nanoseconds so no precision is lost; for example 1.5
        // s after the epoch is written as 1 and 500000000.
        dest.writeLong(createdAt.epochSecond)
        dest.writeInt(createdAt.nano)
    }

    //***********************************************************************************************

    //***********************************************************************************************
    // Parcelable
    //***********************************************************************************************

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Baseline> = object : Parcelable.Creator<Baseline> {
            override fun createFromParcel(source: Parcel): Baseline = Baseline(source)
            override fun newArray(size: Int): Array<Baseline?> = arrayOfNulls(size)
        }
    }

    //***********************************************************************************************

}
