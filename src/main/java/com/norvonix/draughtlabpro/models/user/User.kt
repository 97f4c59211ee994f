/*
 * Models a signed-in user on top of UserBase, with a global-admin flag and the list of tenants the
 * user belongs to. copyOf builds a copy of the user and of each tenant in the list. For a Parcel,
 * the base fields are written first, then the flag as an int, then the tenant count, then each
 * tenant's own parcel data. The private Parcel constructor reads them back in that same order.
 */
package com.norvonix.draughtlabpro.models.user

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.tenant.UserTenant
import com.quaveria.androidcommon.components.parcelable.KParcelable

class User: UserBase, KParcelable {
    // -----------------------------------------------
    // Properties
    // -----------------------------------------------
    val isGlobalAdmin: Boolean
    val tenants: List<UserTenant>

    // -----------------------------------------------
    // Ctor
    // -----------------------------------------------
    constructor(
        id: String,
        email: String,
        name: String,
        isGlobalAdmin: Boolean,
        tenants: List<UserTenant>
    ): super(
        id = id,
        email = email,
        name = name
    ) {
        this.isGlobalAdmin = isGlobalAdmin
        this.tenants = tenants
    }

    // -----------------------------------------------
    // Methods
    // -----------------------------------------------
    fun copyOf(): User {
        // The copy passes rawName rather than name, so a blank name stays blank and does not turn
        // into the email fallback.
        return User(
            id = id,
            email = email,
            name = rawName,
            isGlobalAdmin = isGlobalAdmin,
            tenants = tenants.map { it.copyOf() }
        )
    }

    // -----------------------------------------------
    // Parcelable
    // -----------------------------------------------
    private constructor(parcel: Parcel): super(parcel) {
        isGlobalAdmin = (parcel.readInt() != 0)
        // The count tells how many tenant records follow, and each one is read with
        // UserTenant.CREATOR from the same Parcel position.
        val count = parcel.readInt()
        tenants = mutableListOf<UserTenant>()
            .apply {
                for (i in 0 until count) {
                    this.add(UserTenant.CREATOR.createFromParcel(parcel))
                }
            }
            .toList()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super<UserBase>.writeToParcel(dest, flags)
        dest.writeInt(if (isGlobalAdmin) 1 else 0)
        dest.writeInt(tenants.size)
        // Tenants are written inline, one after another and in list order, right after the count,
        // which matches how the constructor loop reads them.
        tenants.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(source: Parcel): User = User(source)
            override fun newArray(length: Int): Array<User?> = arrayOfNulls(length)
        }
    }
}
