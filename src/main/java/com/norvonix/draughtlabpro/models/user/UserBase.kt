/*
 * Holds the identity shared by user types: id, email and a name with a fallback and derived
 * initials. Equality and hashing depend only on id. Subclasses parcel by calling the protected
 * Parcel constructor and writeToParcel first, then handling their own fields, so the base fields
 * always come first in the Parcel.
 */
package com.norvonix.draughtlabpro.models.user

import android.content.Context
import android.os.Parcel
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.ColorHelper
import com.norvonix.draughtlabpro.components.utility.StringHelper
import com.google.common.base.Objects
import java.util.Locale

abstract class UserBase {
    // -----------------------------------------------
    // Properties
    // -----------------------------------------------
    val id: String
    val email: String
    var name: String
        get() {
            return if (rawName.isBlank()) {
                email.lowercase(Locale.getDefault())
            } else {
                rawName
            }
        }
        set(value) {
            rawName = value
            // Initials are built from the getter, so a blank rawName gives initials taken from the
            // lowercased email.
            initials = StringHelper.toInitials(name)
        }
    var rawName: String = ""
        private set
    var initials: String = ""
        private set

    // -----------------------------------------------
    // Ctor
    // -----------------------------------------------
    protected constructor(parcel: Parcel) {
        // A null string here throws at once, so the Parcel must hold id, email and name in this
        // order.
        id = parcel.readString()!!
        email = parcel.readString()!!
        // Assigning through the setter also computes initials while reading from the Parcel.
        name = parcel.readString()!!
    }

    constructor(id: String, email: String, name: String) {
        this.id = id
        this.email = email
        this.name = name
    }

    // -----------------------------------------------
    // Methods
    // -----------------------------------------------
    fun isSelf(user: UserBase?): Boolean {
        return user != null && Objects.equal(id, user.id)
    }

    fun getUserProfileColor(context: Context): Int {
        return ColorHelper.getColorFromId(
            context = context,
            id = id,
            colorArray = R.array.colorArrayUserProfile
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBase) return false
        // Two users with the same id are equal even if their email or name differ, and hashCode
        // follows the same rule.
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    // -----------------------------------------------
    // Parcelable
    // -----------------------------------------------
    open fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(email)
        // rawName is written instead of name, so the email fallback is never stored as if it were
        // a real name.
        dest.writeString(rawName)
    }
}
