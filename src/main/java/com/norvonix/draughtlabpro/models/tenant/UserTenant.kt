/*
 * UserTenant adds owner, admin and terms-acceptance flags to the shared tenant fields and is
 * Parcelable. Its writeToParcel writes the base fields first and then the three flags, and the
 * private constructor reads them back in that same order after super(parcel) has consumed the base
 * fields.
 */
package com.norvonix.draughtlabpro.models.tenant

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.quaveria.androidcommon.components.parcelable.KParcelable

class UserTenant : TenantBase, KParcelable {
    constructor(id: String, name: String, logo: Uri?, isOwner: Boolean, isAdmin: Boolean, isSubscriptionDisabled: Boolean, features: List<Feature>, configuration: Configuration, needsAcceptTerms: Boolean) : super(id, name, logo, isSubscriptionDisabled, features, configuration) {
        this.isOwner = isOwner
        this.isAdmin = isAdmin
        this.needsAcceptTerms = needsAcceptTerms
    }

    val isOwner: Boolean
    val isAdmin: Boolean
    val needsAcceptTerms: Boolean

    /**
     * Builds a new instance from the same values; the features list and configuration are passed
     * as the same object references, not copies, and initials are recomputed from the name.
     */
    fun copyOf(): UserTenant {
        return UserTenant(id, name, logo, isOwner, isAdmin, isSubscriptionDisabled, features, configuration, needsAcceptTerms)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        isOwner = parcel.readInt() != 0
        isAdmin = parcel.readInt() != 0
        needsAcceptTerms = parcel.readInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super<TenantBase>.writeToParcel(dest, flags)

        // The order here (owner, admin, terms) must match the reads in the parcel constructor.
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeInt(if (isAdmin) 1 else 0)
        dest.writeInt(if (needsAcceptTerms) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTenant> = object : Parcelable.Creator<UserTenant> {
            override fun createFromParcel(source: Parcel): UserTenant {
                return UserTenant(source)
            }

            override fun newArray(size: Int): Array<UserTenant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
