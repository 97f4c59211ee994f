/*
 * Holds the tenant fields shared by Tenant and UserTenant, deriving initials from the name instead
 * of storing them. Equality and hashing use only the id. The parcel constructor reads exactly what
 * writeToParcel writes, in the same order, and subclasses append their own fields after it, so any
 * change must be mirrored on both sides and in each subclass.
 */
package com.norvonix.draughtlabpro.models.tenant

import android.content.Context
import android.net.Uri
import android.os.Parcel
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.ColorHelper
import com.norvonix.draughtlabpro.components.utility.StringHelper
import com.google.common.base.Objects

abstract class TenantBase {
    val id: String
    val name: String
    val logo: Uri?
    val initials: String
    val isSubscriptionDisabled: Boolean
    val features: List<Feature>
    val configuration: Configuration

    constructor(id: String, name: String, logo: Uri?, isSubscriptionDisabled: Boolean, features: List<Feature>, configuration: Configuration) {
        this.id = id
        this.name = name
        this.logo = logo
        initials = StringHelper.toInitials(name)
        this.isSubscriptionDisabled = isSubscriptionDisabled
        this.features = features
        this.configuration = configuration
    }

    fun getColor(context: Context): Int {
        return ColorHelper.getColorFromId(context, id, R.array.colorArrayUserProfile)
    }

    fun hasFeature(feature: Feature): Boolean {
        return features.contains(feature)
    }

    /**
     * Any TenantBase with the same id is equal, so a Tenant and a UserTenant sharing an id compare
     * equal whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else other is TenantBase && Objects.equal(id, other.id)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(id)
    }

    protected constructor(parcel: Parcel) {
        id = parcel.readString()!!
        name = parcel.readString()!!
        initials = StringHelper.toInitials(name)
        // A 0/1 marker comes before the logo string so that a null Uri can be told apart from a
        // present one.
        logo = if (parcel.readInt() != 0) Uri.parse(parcel.readString()) else null
        isSubscriptionDisabled = parcel.readInt() != 0
        // Features are stored as a count followed by their ordinals
        features = List(parcel.readInt()) { Feature.values()[parcel.readInt()] }
        // A missing configuration falls back to a default Configuration().
        configuration = parcel.readParcelable<Configuration>(Configuration::class.java.classLoader) ?: Configuration()
    }

    open fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        if (logo != null) {
            dest.writeInt(1)
            dest.writeString(logo.toString())
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (isSubscriptionDisabled) 1 else 0)
        dest.writeInt(features.size)
        for (e in features) {
            dest.writeInt(e.ordinal)
        }
        dest.writeParcelable(configuration, flags)
    }
}
