/*
 * Carries one taster's results for a release tasting across five flavor categories, each with an
 * optional true-to-brand flag, comment and image list. The three getters pick a field by
 * Flavor.Category, so callers can loop over categories instead of naming fields. The Parcel
 * constructor and writeToParcel share one fixed layout: the taster first, then for each category
 * in the order visual, aroma, taste, mouthfeel, overall, the flag, comment and images, each
 * preceded by a presence int. A change to field order on one side must be made on the other, or
 * every later field is read from the wrong bytes.
 */
package com.norvonix.draughtlabpro.models.tastings.release.results

import android.os.Parcel

import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.taster.Taster
import com.quaveria.androidcommon.components.parcelable.KParcelable
import com.quaveria.androidcommon.components.parcelable.parcelableCreator

/**
 * Every per-category field is nullable so that a missing answer stays distinct from false or an
 * empty list, and the parcel format keeps that distinction on a round trip.
 */
class RatedReleaseResults(

	val taster: Taster,

	val visualTTB: Boolean?,
	val visualComment: String?,
	val visualImages: List<ImageResource>?,

	val aromaTTB: Boolean?,
	val aromaComment: String?,
	val aromaImages: List<ImageResource>?,

	val tasteTTB: Boolean?,
	val tasteComment: String?,
	val tasteImages: List<ImageResource>?,

	val mouthfeelTTB: Boolean?,
	val mouthfeelComment: String?,
	val mouthfeelImages: List<ImageResource>?,

	val overallTTB: Boolean?,
	val overallComment: String?,
	val overallImages: List<ImageResource>?

) : KParcelable {

	/**
	 * Returns null when no true-to-brand answer was recorded; the when has no else branch, so a
	 * new Category value needs a branch here and in the two getters below before the code
	 * compiles.
	 */
	fun getTrueToBrand(category: Flavor.Category): Boolean? {
		return when (category) {
			Flavor.Category.VISUAL -> visualTTB
			Flavor.Category.AROMA -> aromaTTB
			Flavor.Category.TASTE -> tasteTTB
			Flavor.Category.MOUTHFEEL -> mouthfeelTTB
			Flavor.Category.OVERALL -> overallTTB
		}
	}

	fun getComment(category: Flavor.Category): String? {
		return when (category) {
			Flavor.Category.VISUAL -> visualComment
			Flavor.Category.AROMA -> aromaComment
			Flavor.Category.TASTE -> tasteComment
			Flavor.Category.MOUTHFEEL -> mouthfeelComment
			Flavor.Category.OVERALL -> overallComment
		}
	}

	/**
	 * Unlike the other getters this maps a missing list to an empty one, so callers cannot tell an
	 * unrecorded image list from an empty one.
	 */
	fun getImages(category: Flavor.Category): List<ImageResource> {
		return when (category) {
			Flavor.Category.VISUAL -> visualImages ?: listOf()
			Flavor.Category.AROMA -> aromaImages ?: listOf()
			Flavor.Category.TASTE -> tasteImages ?: listOf()
			Flavor.Category.MOUTHFEEL -> mouthfeelImages ?: listOf()
			Flavor.Category.OVERALL -> overallImages ?: listOf()
		}
	}

	// Every optional field is preceded by a presence flag (0 = null)
	constructor(parcel: Parcel) : this(
		taster = Taster.CREATOR.createFromParcel(parcel),
		visualTTB = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		visualComment = if (parcel.readInt() != 0) parcel.readString() else null,
		visualImages = if (parcel.readInt() != 0) Array(parcel.readInt()) { ImageResource.CREATOR.createFromParcel(parcel) }.toList() else null,
		aromaTTB = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		aromaComment = if (parcel.readInt() != 0) parcel.readString() else null,
		aromaImages = if (parcel.readInt() != 0) Array(parcel.readInt()) { ImageResource.CREATOR.createFromParcel(parcel) }.toList() else null,
		tasteTTB = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		tasteComment = if (parcel.readInt() != 0) parcel.readString() else null,
		tasteImages = if (parcel.readInt() != 0) Array(parcel.readInt()) { ImageResource.CREATOR.createFromParcel(parcel) }.toList() else null,
		mouthfeelTTB = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		mouthfeelComment = if (parcel.readInt() != 0) parcel.readString() else null,
		mouthfeelImages = if (parcel.readInt() != 0) Array(parcel.readInt()) { ImageResource.CREATOR.createFromParcel(parcel) }.toList() else null,
		overallTTB = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		overallComment = if (parcel.readInt() != 0) parcel.readString() else null,
		overallImages = if (parcel.readInt() != 0) Array(parcel.readInt()) { ImageResource.CREATOR.createFromParcel(parcel) }.toList() else null
	)

	companion object {

		// @JvmField exposes CREATOR as a static field, the form Android's Parcelable lookup
		// expects; ReleaseResults calls it to read each rating back.
		@JvmField
		val CREATOR = parcelableCreator(::RatedReleaseResults)
	}

	/**
	 * Writes fields in exactly the order the Parcel constructor reads them, starting with the
	 * taster through its own writeToParcel, which Taster.CREATOR reads back.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		this.taster.writeToParcel(dest, flags)

		// A Boolean takes one or two ints: null writes 0 only, true writes 1 then 1, false writes
		// 1 then 0.
		when (visualTTB) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeInt(if (visualTTB) 1 else 0)
			}
		}

		// A null comment writes just the 0 flag and no string, so the reader skips readString.
		when (visualComment) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeString(visualComment)
			}
		}

		// Images are written as flag, count, then each item; two images give 1, 2, image, image,
		// and an empty list gives 1, 0, which reads back as an empty list rather than null.
		when (visualImages) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeInt(visualImages.size)

				visualImages.forEach {
					it.writeToParcel(dest, flags)
				}
			}
		}

		when (aromaTTB) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeInt(if (aromaTTB) 1 else 0)
			}
		}

		when (aromaComment) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeString(aromaComment)
			}
		}

		when (aromaImages) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeInt(aromaImages.size)

				aromaImages.forEach {
					it.writeToParcel(dest, flags)
				}
			}
		}

		when (tasteTTB) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeInt(if (tasteTTB) 1 else 0)
			}
		}

		when (tasteComment) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeString(tasteComment)
			}
		}

		when (tasteImages) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeInt(tasteImages.size)

				tasteImages.forEach {
					it.writeToParcel(dest, flags)
				}
			}
		}

		when (mouthfeelTTB) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeInt(if (mouthfeelTTB) 1 else 0)
			}
		}

		when (mouthfeelComment) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeString(mouthfeelComment)
			}
		}

		when (mouthfeelImages) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeInt(mouthfeelImages.size)

				mouthfeelImages.forEach {
					it.writeToParcel(dest, flags)
				}
			}
		}

		when (overallTTB) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeInt(if (overallTTB) 1 else 0)
			}
		}

		when (overallComment) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeString(overallComment)
			}
		}

		// The overall images are the last values written, so anything added after them must also
		// be read after overallImages in the Parcel constructor.
		when (overallImages) {
			null -> dest.writeInt(0)
			else -> {
				dest.writeInt(1)
				dest.writeInt(overallImages.size)

				overallImages.forEach {
					it.writeToParcel(dest, flags)
				}
			}
		}
	}

}
