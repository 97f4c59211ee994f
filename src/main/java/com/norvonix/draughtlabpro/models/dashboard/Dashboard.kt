/*
 * Carries dashboard counts keyed by test grouping, a client-version flag and a list of pages, and
 * moves them through an Android Parcel. writeToParcel writes four grouping maps, the flag, a page
 * count and then each page. The private Parcel constructor reads the same fields in the same
 * order, so the writer and the reader must be changed together. Both sides use the companion
 * helpers to encode and decode the maps.
 */
package com.norvonix.draughtlabpro.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.tasting.TestGrouping
import com.quaveria.androidcommon.components.parcelable.KParcelable

class Dashboard(val availableTastingsCounts: Map<TestGrouping, Int>,
                val availableTastingsTastersCounts: Map<TestGrouping, Int>,
                val tastingResultsCounts: Map<TestGrouping, Int>,
                val myResultsCounts: Map<TestGrouping, Int>,
                val clientVersionObsolete: Boolean,
                val pages: List<DashboardPage>): KParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dashboard> = object : Parcelable.Creator<Dashboard> {
            override fun createFromParcel(source: Parcel): Dashboard {
                return Dashboard(source)
            }

            override fun newArray(size: Int): Array<Dashboard?> {
                return arrayOfNulls(size)
            }
        }

        // Keys are written by enum ordinal, each followed by its count.
        private fun writeTastingGroupMap(parcel: Parcel, map: Map<TestGrouping, Int>) {
            // The size goes first so the reader knows how many ordinal/count pairs follow; an
            // empty map writes only 0.
            parcel.writeInt(map.size)
            for (entry in map) {
                parcel.writeInt(entry.key.ordinal)
                parcel.writeInt(entry.value)
            }
        }

        private fun readTastingGroupMap(parcel: Parcel): Map<TestGrouping, Int> {
            val size = parcel.readInt()
            val map = mutableMapOf<TestGrouping, Int>()
            for (i in 0 until size) {
                val ordinal = parcel.readInt()
                val count = parcel.readInt()
                // Writer and reader must share the same enum order; an ordinal outside the enum's
                // range throws when indexing values().
                val key = TestGrouping.values()[ordinal]
                map[key] = count
            }
            return map
        }
    }

    /**
     * Named arguments run in the order written, so the reads follow the write order: four maps,
     * the flag, then the pages.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel): this(
        availableTastingsCounts = readTastingGroupMap(parcel),
        availableTastingsTastersCounts = readTastingGroupMap(parcel),
        tastingResultsCounts = readTastingGroupMap(parcel),
        myResultsCounts =readTastingGroupMap(parcel),
        clientVersionObsolete =parcel.readInt() != 0,
        pages = parcel.run {
            val cl = DashboardPage::class.java.classLoader
            val pageCount: Int = parcel.readInt()
            // The unchecked cast relies on no page reading back as null; writeToParcel writes each
            // element of a non-null list.
            Array<DashboardPage?>(pageCount){parcel.readParcelable(cl)}.toList() as List<DashboardPage>
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeTastingGroupMap(dest, availableTastingsCounts)
        writeTastingGroupMap(dest, availableTastingsTastersCounts)
        writeTastingGroupMap(dest, tastingResultsCounts)
        writeTastingGroupMap(dest, myResultsCounts)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if(clientVersionObsolete) 1 else 0)
        // The count comes before the pages so the reader can size its array; for example, two
        // pages write 2 and then two parcelables.
        dest.writeInt(pages.count())
        for(p in pages) {
            dest.writeParcelable(p, flags)
        }
    }
}
