/*
 * Extends a release tasting with its outcome: an optional defect percentage, an optional
 * in-control flag and the list of per-taster ratings. Parceling writes and reads the superclass
 * fields first, then these three in the same order, so the two sides must stay in step.
 */
package com.norvonix.draughtlabpro.models.tastings.release.results

import android.os.Parcel

import com.norvonix.draughtlabpro.models.brand.Baseline
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tasting.TastingMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tastings.release.tasting.ReleaseTasting
import com.quaveria.androidcommon.components.parcelable.parcelableCreator

class ReleaseResults: ReleaseTasting {

	val defectPercentage: Double?
	val inControlLimits: Boolean?
	val ratings: List<RatedReleaseResults>

	constructor(

		tastingId: String,
		brand: Brand,
		baseline: Baseline,
		testMetaData: TestMetaData,
		tastingMetaData: TastingMetaData,

		defectPercentage: Double?,
		inControlLimits: Boolean?,

		ratings: List<RatedReleaseResults>

	): super(
		tastingId,
		brand,
		baseline,
		testMetaData,
		tastingMetaData
	) {

		this.defectPercentage = defectPercentage
		this.inControlLimits = inControlLimits

		this.ratings = ratings
	}

	private constructor(parcel: Parcel): super(parcel) {

		// Any nonzero flag means a double follows; 0 means nothing was written for this field.
		this.defectPercentage = when(parcel.readInt()) {
			0 -> null
			else -> parcel.readDouble()
		}

		this.inControlLimits = when(parcel.readInt()) {
			0 -> null
			else -> parcel.readInt() != 0
		}

		// Ratings is never null, so no presence flag is used: the count comes first, and a count
		// of 0 gives an empty list.
		this.ratings = Array(parcel.readInt()) { RatedReleaseResults.CREATOR.createFromParcel(parcel) }.toList()
	}

	companion object {

		@JvmField
        val CREATOR = parcelableCreator(::ReleaseResults)
    }

	override fun writeToParcel(dest: Parcel, flags: Int) {

		// Superclass fields go first because the private constructor reads them through
		// super(parcel) before its own fields.
		super.writeToParcel(dest, flags)

		when (this.defectPercentage) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeDouble(this.defectPercentage)
			}
		}

		when (this.inControlLimits) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeInt(if (inControlLimits) 1 else 0)
			}
		}

		dest.writeInt(ratings.size)
		ratings.forEach { it.writeToParcel(dest, flags) }
	}
}
