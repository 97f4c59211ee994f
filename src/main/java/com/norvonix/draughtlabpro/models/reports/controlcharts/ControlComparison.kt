/*
 * Holds a mean with lower and upper bounds and a failing flag, and moves them through an Android
 * Parcel, writing and reading the four fields in one fixed order.
 */
package com.norvonix.draughtlabpro.models.reports.controlcharts

import android.os.Parcel
import android.os.Parcelable
import com.quaveria.androidcommon.components.parcelable.KParcelable

class ControlComparison(
  val mean: Double,
  val lower: Double,
  val upper: Double,
  val isFailing: Boolean
) : KParcelable {

  private constructor(parcel: Parcel) : this(
    parcel.readDouble(),
    parcel.readDouble(),
    parcel.readDouble(),
    parcel.readInt() != 0,
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeDouble(mean)
    dest.writeDouble(lower)
    dest.writeDouble(upper)
    dest.writeInt(if (isFailing) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ControlComparison> {
      override fun createFromParcel(parcel: Parcel) = ControlComparison(parcel)
      override fun newArray(size: Int) = arrayOfNulls<ControlComparison>(size)
    }
  }
}
