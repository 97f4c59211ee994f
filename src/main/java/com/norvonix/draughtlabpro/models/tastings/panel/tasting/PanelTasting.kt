/*
 * Models a panel tasting that groups several child tastings under one name and schedule, and
 * reports itself to the Tasting base as TestType.PANEL. The public constructor builds the metadata
 * from the schedule, taster list and closed flag, then delegates to the private constructor, which
 * the parcel constructor also uses. writeToParcel and the parcel constructor must keep the same
 * field order: id, name, schedule, child count, each child, then metadata.
 */
package com.norvonix.draughtlabpro.models.tastings.panel.tasting

import android.os.Parcel
import android.os.Parcelable

import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TastingMetaData
import com.norvonix.draughtlabpro.models.tasting.TastingMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.quaveria.androidcommon.components.datetime.InstantRange
import com.quaveria.androidcommon.components.parcelable.KParcelable

import org.threeten.bp.Instant

class PanelTasting: Tasting, KParcelable {
    val name: String
    /**
     * The public constructor also uses schedule.end as the metadata expiration. An open-ended
     * schedule (null end) expires at Instant.MAX, so it never expires by time.
     */
    val schedule: InstantRange
    val tastings: List<Tasting>

    // Private constructor
    private constructor(
        id: String,
        name: String,
        schedule: InstantRange,
        tastings: List<Tasting>,
        tastingMetaData: TastingMetaData,
    ) : super(
        id,
        TestType.PANEL,
        tastingMetaData = tastingMetaData,
    ) {
        this.name = name
        this.schedule = schedule
        this.tastings = tastings
    }

    // Public constructor
    constructor(
        id: String,
        name: String,
        schedule: InstantRange,
        tastings: List<Tasting>,
        tasters: List<Taster>,
        isClosed: Boolean,
    ) : this(
        id=id,
        name= name,
        schedule = schedule,
        tastings = tastings,
        tastingMetaData = TastingMetaDataImpl(
            expiration = schedule.end ?: Instant.MAX,
            isClosed=isClosed,
            tasters = tasters,
        )
    )

    // Useful Functions
    fun isTasterAllSamples(tasterId: String?): Boolean {
        // True only if every child tasting lists tasterId as a taster. With no child tastings it
        // returns true, since all on an empty list is true.
        return tastings.all{ tasting -> tasting.isTaster(tasterId) }
    }

    // Implement Parcelable Constructor
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        InstantRange.CREATOR.createFromParcel(parcel),
        List<Tasting?>(parcel.readInt()) { parcel.readParcelable<Tasting>(Tasting::class.java.classLoader) } as List<Tasting>,
        TastingMetaDataImpl(parcel) // TODO: This won't parcel if it's a different type
    )

    // Implement Writing Parcelable Data
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        schedule.writeToParcel(dest, flags)
        // The count is written first so the parcel constructor can size its list before reading
        // that many children.
        dest.writeInt(tastings.size)
        tastings.forEach{
            dest.writeParcelable(it, flags)
        }
        tastingMetaData.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild a PanelTasting from a parcel.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<PanelTasting> {
            override fun createFromParcel(source: Parcel) = PanelTasting(source)
            override fun newArray(size: Int) = arrayOfNulls<PanelTasting>(size)
        }
    }
}
