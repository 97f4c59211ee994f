/*
 * Wraps one on/off flag as a Parcelable, writing it as a single int (1 or 0) and reading any
 * nonzero int back as true.
 */
package com.norvonix.draughtlabpro.models.tenant

import android.os.Parcel
import android.os.Parcelable

data class TasterResultsSettings(var enabled: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * parcel reading looks up.
     */
    companion object CREATOR : Parcelable.Creator<TasterResultsSettings> {
        override fun createFromParcel(parcel: Parcel): TasterResultsSettings {
            return TasterResultsSettings(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TasterResultsSettings?> {
            return arrayOfNulls(size)
        }
    }
}
