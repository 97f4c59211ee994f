/*
 * Pairs a line score attribute with an intensity chosen on the scale built from that attribute,
 * and tracks whether the intensity has changed. Intensity starts at the scale default with the
 * flag clear, and the parcel constructor reads attribute, intensity and flag in the order
 * writeToParcel writes them.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore.rating

import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue
import com.norvonix.draughtlabpro.models.tastings.linescore.LineScoreScale
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreAttribute
import com.quaveria.androidcommon.components.parcelable.KParcelable

class RatedLineScoreAttribute(
    val attribute: LineScoreAttribute
) : KParcelable {
    constructor(lineScoreAttribute: LineScoreAttribute, intensityValue: Double) : this(lineScoreAttribute) {
        // Turns the raw number into an index on the scale and stores the value at that index;
        // going through the setter marks the attribute dirty unless that value equals the default.
        this.intensity = this.scale.getValue(this.scale.valueToRatedIndex(intensityValue))
    }

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<LineScoreAttribute>(LineScoreAttribute::class.java.classLoader)!!
    ) {
        this.intensity = parcel.readParcelable(ScaleStringValue::class.java.classLoader)!!
        // Read after intensity so the stored flag replaces the one the setter may have just
        // raised.
        this.isDirty = parcel.readInt() != 0
    }

    val scale: LineScoreScale = LineScoreScale(this.attribute)
    var intensity: ScaleStringValue = this.scale.defaultValue
        set(value) {
            if (field != value) {
                field = value
                this.isDirty = true
            }
        }
    var isDirty = false


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.attribute, flags)
        parcel.writeParcelable(this.intensity, flags)
        parcel.writeInt(if(this.isDirty) 1 else 0)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatedLineScoreAttribute> = object : Parcelable.Creator<RatedLineScoreAttribute> {
            override fun createFromParcel(parcel: Parcel): RatedLineScoreAttribute {
                return RatedLineScoreAttribute(parcel)
            }

            override fun newArray(size: Int): Array<RatedLineScoreAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }
}
