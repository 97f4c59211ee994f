/*
 * Describes one tasting: its id, expiry, exclusion flag, taster count, and per-category defect
 * counts and percentages. It flattens them into a Parcel in a fixed order that the private
 * constructor reads back step for step.
 */
package com.norvonix.draughtlabpro.models.reports.release

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.quaveria.androidcommon.components.parcelable.KParcelable
import org.threeten.bp.Instant

class ReleaseReportTasting(
  val tastingId: String,
  val expiresAt: Instant,
  val isExcluded: Boolean,
  val totalTasters: Int,
  val totalDefects: Map<Flavor.Category, Int>,
  val percentDefects: Map<Flavor.Category, Double>
) : KParcelable {

  private constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    Instant.ofEpochSecond(parcel.readLong(), parcel.readInt().toLong()),
    parcel.readInt() != 0,
    parcel.readInt(),
    List(parcel.readInt()) {
      Flavor.Category.values()[parcel.readInt()] to parcel.readInt()
    }.toMap(),
    List(parcel.readInt()) {
      Flavor.Category.values()[parcel.readInt()] to parcel.readDouble()
    }.toMap(),
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(tastingId)
    dest.writeLong(expiresAt.epochSecond)
    dest.writeInt(expiresAt.nano)
    dest.writeInt(if (isExcluded) 1 else 0)
    dest.writeInt(totalTasters)
    dest.writeInt(totalDefects.size)
    totalDefects.forEach { (key, ref) ->
      dest.writeInt(key.ordinal)
      dest.writeInt(ref)
    }
    dest.writeInt(percentDefects.size)
    percentDefects.forEach { (key, ref) ->
      dest.writeInt(key.ordinal)
      dest.writeDouble(ref)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReleaseReportTasting> {
      override fun createFromParcel(parcel: Parcel) = ReleaseReportTasting(parcel)
      override fun newArray(size: Int) = arrayOfNulls<ReleaseReportTasting>(size)
    }
  }
}
