/*
 * Tenant adds an archived flag to the shared tenant fields and makes the whole object Parcelable.
 * Writing runs the base fields first and then appends the flag, and the private parcel constructor
 * reads them back in that same order, so the base and subclass layouts must stay in step.
 */
package com.norvonix.draughtlabpro.models.tenant

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.quaveria.androidcommon.components.parcelable.KParcelable

class Tenant : TenantBase, KParcelable {
    constructor(id: String, name: String, logo: Uri?, isSubscriptionDisabled: Boolean, features: List<Feature>, isArchived: Boolean, configuration: Configuration) : super(id, name, logo, isSubscriptionDisabled, features, configuration) {
        this.isArchived = isArchived
    }

    val isArchived: Boolean

    private constructor(parcel: Parcel) : super(parcel) {
        // This read happens only after super(parcel) has consumed every base field; any nonzero
        // int means archived.
        isArchived = parcel.readInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super<TenantBase>.writeToParcel(dest, flags)

        dest.writeInt(if (isArchived) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tenant> = object : Parcelable.Creator<Tenant> {
            override fun createFromParcel(source: Parcel): Tenant {
                return Tenant(source)
            }

            override fun newArray(size: Int): Array<Tenant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
