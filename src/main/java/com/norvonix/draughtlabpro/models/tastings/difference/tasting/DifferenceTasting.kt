/*
 * Models a difference tasting with its own schedule, samples, slots and alpha, and exposes test
 * metadata by delegating the TestMetaData interface to a held instance. Writing to a Parcel emits
 * fields in a fixed order: presence flags come before the nullable instructions and alpha, and
 * counts come before the sample and slot lists. Reading consumes the same order and rebuilds the
 * object through the private constructor, so writer and reader must change together, since any
 * mismatch shifts every later read.
 */
package com.norvonix.draughtlabpro.models.tastings.difference.tasting

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TastingMetaData
import com.norvonix.draughtlabpro.models.tasting.TastingMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSample
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlot
import com.quaveria.androidcommon.components.datetime.InstantRange
import com.quaveria.androidcommon.components.parcelable.KParcelable
import org.threeten.bp.Instant

/**
 * The private constructor takes both metadata objects whole, so parceling can restore them exactly
 * as they were written; testMetaData is a property because writeToParcel needs it.
 */
class DifferenceTasting private constructor(
  id: String,
  type: TestType,
  val name: String,
  val schedule: InstantRange,
  val instructions: String?,
  val alpha: Double?,
  val samples: List<DifferenceSample>,
  val slots: List<DifferenceSlot>,
  val testMetaData: TestMetaData,
  tastingMetaData: TastingMetaData
) : Tasting(id, type, tastingMetaData), TestMetaData by testMetaData, KParcelable {

  /**
   * Creates a new tasting with default test metadata; it closes at the end of the schedule.
   */
  constructor(
    id: String,
    type: TestType,
    name: String,
    schedule: InstantRange,
    instructions: String?,
    alpha: Double?,
    samples: List<DifferenceSample>,
    slots: List<DifferenceSlot>,
    tags: Set<Tag>,
    tasters: List<Taster>,
    isClosed: Boolean
  ) : this(
    id = id,
    type = type,
    name = name,
    schedule = schedule,
    instructions = instructions,
    alpha = alpha,
    samples = samples,
    slots = slots,
    testMetaData = TestMetaDataImpl(
      isBlind = false,
      isExcluded = false,
      sampleId = "",
      batchId = "",
      isHideTags = false,
      showBlindInResults = false,
      tags = tags
    ),
    tastingMetaData = TastingMetaDataImpl(
      expiration = schedule.end ?: Instant.MAX,
      isClosed = isClosed,
      tasters = tasters
    )
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeString(id)
      // The enum is stored by ordinal, so reordering TestType constants would map a written
      // ordinal to a different constant when fromParcel indexes values().
      writeInt(type.ordinal)
      writeString(name)
      schedule.writeToParcel(dest, flags)
      // Writes 1 followed by the string when present, or only 0 when absent; for example, null
      // instructions take up a single int.
      if (instructions != null) {
        writeInt(1)
        writeString(instructions)
      } else {
        writeInt(0)
      }
      // Same flag scheme as instructions; writeDouble receives the smart-cast non-null alpha.
      if (alpha != null) {
        writeInt(1)
        writeDouble(alpha)
      } else {
        writeInt(0)
      }
      // The count goes first so the reader knows how many sample records to create; an empty list
      // writes just 0.
      writeInt(samples.size)
      samples.forEach { it.writeToParcel(dest, flags) }
      writeInt(slots.size)
      slots.forEach { it.writeToParcel(dest, flags) }
      // Each metadata object writes its own layout, which TestMetaDataImpl(parcel) and
      // TastingMetaDataImpl(parcel) consume at the end of fromParcel.
      testMetaData.writeToParcel(dest, flags)
      tastingMetaData.writeToParcel(dest, flags)
    }
  }

  override fun describeContents(): Int {
    return super<KParcelable>.describeContents()
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DifferenceTasting> {
      override fun newArray(size: Int): Array<DifferenceTasting?> = arrayOfNulls(size)
      override fun createFromParcel(source: Parcel): DifferenceTasting = fromParcel(source)
    }

    private fun fromParcel(parcel: Parcel): DifferenceTasting {
      // !! throws if the parcel yields null at this position.
      val id = parcel.readString()!!
      val typeOrdinal = parcel.readInt()
      // An ordinal beyond the current enum size throws ArrayIndexOutOfBoundsException.
      val type = TestType.values()[typeOrdinal]
      val name = parcel.readString()!!
      val schedule: InstantRange = InstantRange.CREATOR.createFromParcel(parcel)
      // Any nonzero flag counts as present, although the writer only emits 0 or 1.
      val instructionsPresent = parcel.readInt() != 0
      val instructions = if (instructionsPresent) parcel.readString() else null
      val alphaPresent = parcel.readInt() != 0
      val alpha = if (alphaPresent) parcel.readDouble() else null
      // List(n) runs its initializer n times in order, so a count of 3 consumes three sample
      // records before the slot count is read.
      val samples: List<DifferenceSample> = List(parcel.readInt()) { DifferenceSample.CREATOR.createFromParcel(parcel) }
      val slots: List<DifferenceSlot> = List(parcel.readInt()) { DifferenceSlot.CREATOR.createFromParcel(parcel) }
      val testMetadata = TestMetaDataImpl(parcel)
      val tastingMetadata = TastingMetaDataImpl(parcel)
      // Passes the parceled metadata through, instead of the defaults the public constructor would
      // build.
      return DifferenceTasting(
        id,
        type,
        name,
        schedule,
        instructions,
        alpha,
        samples,
        slots,
        testMetadata,
        tastingMetadata
      )
    }
  }

}
