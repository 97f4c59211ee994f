/*
 * Pairs one tasting with per-category stats. Its parcel form is the tasting's own data, then an
 * entry count, then each category ordinal followed by that category's stats.
 */
package com.norvonix.draughtlabpro.models.reports.release

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.quaveria.androidcommon.components.parcelable.KParcelable

class ReleaseReportPoint(
  val tasting: ReleaseReportTasting,
  val stats: Map<Flavor.Category, ReleaseReportCategoryStats>
) : KParcelable {
  private constructor(parcel: Parcel) : this(
    ReleaseReportTasting.CREATOR.createFromParcel(parcel),
    List(parcel.readInt()) {
      // toMap keeps the parcel order of entries; since the writer iterates a map, no key repeats.
      Flavor.Category.values()[parcel.readInt()] to ReleaseReportCategoryStats.CREATOR.createFromParcel(parcel)
    }.toMap()
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Written first because the private constructor reads the tasting before the map count.
    tasting.writeToParcel(dest, flags)
    dest.writeInt(stats.size)
    stats.forEach { (key, ref) ->
      dest.writeInt(key.ordinal)
      ref.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReleaseReportPoint> {
      override fun createFromParcel(parcel: Parcel) = ReleaseReportPoint(parcel)
      override fun newArray(size: Int) = arrayOfNulls<ReleaseReportPoint>(size)
    }
  }
}
