/*
 * Wraps an ordered list of release report points and parcels it as a count followed by each
 * point's own parcel data.
 */
package com.norvonix.draughtlabpro.models.reports.release

import android.os.Parcel
import android.os.Parcelable
import com.quaveria.androidcommon.components.parcelable.KParcelable

class ReleaseReport(
  val points: List<ReleaseReportPoint>
) : KParcelable {
  private constructor(parcel: Parcel) : this(
    List(parcel.readInt()) { ReleaseReportPoint.CREATOR.createFromParcel(parcel) },
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(points.size)
    points.forEach { it.writeToParcel(dest, flags) }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReleaseReport> {
      override fun createFromParcel(parcel: Parcel) = ReleaseReport(parcel)
      override fun newArray(size: Int) = arrayOfNulls<ReleaseReport>(size)
    }
  }
}
