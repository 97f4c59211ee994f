/*
 * Holds a read-only training tasting: a name, a schedule, an optional control brand and an
 * attribute list, on top of the Tasting base with type TRAINING and its metadata. The public
 * constructor builds that metadata from the schedule end, the closed flag and the tasters. The
 * Parcel constructor instead reads the metadata back from the parcel. writeToParcel and the Parcel
 * constructor must use the same field order: id, name, schedule, a brand flag then the brand, an
 * attribute count then the attributes, and the metadata last.
 */
package com.norvonix.draughtlabpro.models.tastings.training.tasting

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TastingMetaData
import com.norvonix.draughtlabpro.models.tasting.TastingMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTestAttribute
import com.quaveria.androidcommon.components.datetime.InstantRange
import com.quaveria.androidcommon.components.parcelable.KParcelable
import org.threeten.bp.Instant

class TrainingTasting: Tasting, KParcelable {

    val name: String
    val schedule: InstantRange
    val controlBrand: Brand?
    val attributes: List<TrainingTestAttribute>

    /**
     * Both other constructors funnel through here, so the metadata can arrive either freshly built
     * or read from a parcel.
     */
    private constructor(id: String,
                name: String,
                schedule: InstantRange,
                controlBrand: Brand?,
                attributes: List<TrainingTestAttribute>,
                tastingMetaData: TastingMetaData) : super(id, TestType.TRAINING, tastingMetaData) {
        this.name = name
        this.schedule = schedule
        this.controlBrand = controlBrand
        this.attributes = attributes
    }

    /**
     * A schedule with no end gets Instant.MAX as the metadata instant, so an open-ended tasting
     * never falls before any real instant.
     */
    constructor(id: String,
                name: String,
                schedule: InstantRange,
                controlBrand: Brand?,
                attributes: List<TrainingTestAttribute>,
                tasters: List<Taster>,
                isClosed: Boolean) : this(
        id, name, schedule, controlBrand, attributes,
        TastingMetaDataImpl(schedule.end ?: Instant.MAX, isClosed, tasters)
    )

    // region CREATOR

    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        schedule = InstantRange.CREATOR.createFromParcel(parcel),
        controlBrand = if (parcel.readInt() != 0) Brand.CREATOR.createFromParcel(parcel) else null,
        attributes = mutableListOf<TrainingTestAttribute>().apply { repeat(parcel.readInt()) { add(
            TrainingTestAttribute.CREATOR.createFromParcel(parcel)) } },
        tastingMetaData = TastingMetaDataImpl(parcel)
    )

    companion object {
        // JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
        @JvmField val CREATOR = object : Parcelable.Creator<TrainingTasting> {
            override fun createFromParcel(parcel: Parcel) = TrainingTasting(parcel)
            override fun newArray(size: Int) = arrayOfNulls<TrainingTasting?>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            schedule.writeToParcel(this, flags)
            // A present brand is written as 1 followed by the brand, and a null brand as a lone 0,
            // matching the readInt check in the Parcel constructor.
            controlBrand?.let {
                parcel.writeInt(1)
                it.writeToParcel(this, flags)
            } ?: parcel.writeInt(0)
            // The count goes first so the reader knows how many attributes to read back.
            writeInt(attributes.size)
            attributes.forEach { it.writeToParcel(this, flags) }
            tastingMetaData.writeToParcel(this, flags)
        }
    }

    // endregion
}
