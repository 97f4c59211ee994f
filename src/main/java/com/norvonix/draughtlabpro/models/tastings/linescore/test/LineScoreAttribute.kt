/*
 * Describes one scored attribute: a numeric range from minValue to maxValue in fixed steps, with
 * text labels anchored at chosen values. It travels through an Android Parcel, and the parcel
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore.test

import android.os.Parcel
import android.os.Parcelable

import com.quaveria.androidcommon.components.parcelable.KParcelable

import kotlin.math.roundToInt

class LineScoreAttribute(
    val id: String,
    val name: String,
    val ordinal: Int,
    val minValue: Double,
    val maxValue: Double,
    val step: Double,
    val anchors: Map<Double, String>,
) : KParcelable {

    /**
     * Counts the selectable points including both ends; for 0.0 to 10.0 with step 0.5, 10 / 0.5 =
     * 20, which rounds to 20, plus 1 gives 21.
     */
    val totalSteps: Int
        get() = ((maxValue - minValue) / step).roundToInt() + 1

    //region Parcelable

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        List(parcel.readInt()) { Pair(parcel.readDouble(), parcel.readString() ?: "") }
            .toMap(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(ordinal)
        dest.writeDouble(minValue)
        dest.writeDouble(maxValue)
        dest.writeDouble(step)
        // The anchor count goes first so the reader's List(size) knows how many value/label pairs
        // follow.
        dest.writeInt(anchors.size)
        anchors.forEach { (key, value) ->
            dest.writeDouble(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineScoreAttribute> {
            override fun createFromParcel(parcel: Parcel) = LineScoreAttribute(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LineScoreAttribute>(size)
        }
    }

    //endregion
}
