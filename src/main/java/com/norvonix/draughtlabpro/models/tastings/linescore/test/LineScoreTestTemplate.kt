/*
 * Holds a line-score template with its identifiers, name, instructions, base test type and ordered
 * attributes. It moves through a Parcel, and each attribute is written and read by its own parcel
 * code in sequence.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore.test

import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.template.TastingTemplate

class LineScoreTestTemplate(
    override val instanceId: String,
    override val templateId: String,
    override val name: String,
    val instructions: String,
    override val baseType: TestType,
    val attributes: List<LineScoreAttribute>,
) : TastingTemplate {

    //region Parcelable

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        TestType.values()[parcel.readInt()],
        List(parcel.readInt()) {
            // Each attribute reads its fields from the shared parcel position, so the list comes
            // back in the written order.
            LineScoreAttribute.CREATOR.createFromParcel(parcel)!!
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(instanceId)
        dest.writeString(templateId)
        dest.writeString(name)
        dest.writeString(instructions)
        // The type is stored as its enum ordinal and read back by indexing TestType.values(), so
        // both sides depend on the same constant order.
        dest.writeInt(baseType.ordinal)
        dest.writeInt(attributes.size)
        attributes.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineScoreTestTemplate> {
            override fun createFromParcel(parcel: Parcel) = LineScoreTestTemplate(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LineScoreTestTemplate>(size)
        }
    }

    //endregion
}
