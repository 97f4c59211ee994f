/*
 * Carries defect statistics for one flavor category: an optional defect percentage and comparisons
 * keyed by comparison type. It parcels them field by field.
 */
package com.norvonix.draughtlabpro.models.reports.release

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.reports.controlcharts.ControlComparison
import com.norvonix.draughtlabpro.models.reports.controlcharts.ControlComparisonType
import com.quaveria.androidcommon.components.parcelable.KParcelable

class ReleaseReportCategoryStats(
  val category: Flavor.Category,
  val percentDefect: Double?,
  val comparisons: Map<ControlComparisonType, ControlComparison>
) : KParcelable {
  private constructor(parcel: Parcel) : this(
    Flavor.Category.values()[parcel.readInt()],
    if (parcel.readInt() != 0) parcel.readDouble() else null,
    List(parcel.readInt()) {
      ControlComparisonType.values()[parcel.readInt()] to ControlComparison.CREATOR.createFromParcel(parcel)
    }.toMap()
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(category.ordinal)
    if (percentDefect != null) {
      dest.writeInt(1)
      dest.writeDouble(percentDefect)
    } else {
      dest.writeInt(0)
    }
    dest.writeInt(comparisons.size)
    // Each entry is the type ordinal, then the comparison's own fields, the pairing the reader
    // turns back into a map.
    comparisons.forEach { (key, ref) ->
      dest.writeInt(key.ordinal)
      ref.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReleaseReportCategoryStats> {
      override fun createFromParcel(parcel: Parcel) = ReleaseReportCategoryStats(parcel)
      override fun newArray(size: Int) = arrayOfNulls<ReleaseReportCategoryStats>(size)
    }
  }
}
