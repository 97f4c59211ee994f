/*
 * Models a tenant member on top of UserBase by adding trueName and an attributes record that holds
 * owner and admin flags plus a map of string settings. Settings are looked up by a
 * TenantUserSetting's jsonId and read either as a boolean or as a string. The class round-trips
 * through a Parcel. writeToParcel writes the base fields first, then trueName, both flags as ints,
 * the settings count and each key/value pair. The private Parcel constructor reads them back in
 * exactly that order, so the two sides must change together.
 */
package com.norvonix.draughtlabpro.models.user

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.tenant.TenantUserSetting
import com.quaveria.androidcommon.components.parcelable.KParcelable

class TenantUser : UserBase, KParcelable {
    // -----------------------------------------------
    // Properties
    // -----------------------------------------------
    val trueName: String
    /**
     * Both flags delegate to attributes, so they always match what is written to the Parcel.
     */
    val isOwner: Boolean get() = attributes.isOwner
    val isAdmin: Boolean get() = attributes.isAdmin
    val attributes: TenantUserAttributes

    // -----------------------------------------------
    // Ctor
    // -----------------------------------------------
    constructor(id: String,
                email: String,
                name: String,
                trueName: String,
                attributes: TenantUserAttributes): super(
                    id = id,
                    email = email,
                    name = name
                ) {
        this.trueName = trueName
        this.attributes = attributes
    }

    // -----------------------------------------------
    // Methods
    // -----------------------------------------------
    fun getUserSettingsAsBoolean(key: TenantUserSetting): Boolean {
        // A missing key gives null, and the nullable toBoolean() is true only for "true" in any
        // letter case, so a missing key or any other value yields false.
        return attributes
            .userSettings[key.jsonId]
            .toBoolean()
    }

    fun getUserSettingsAsString(key: TenantUserSetting): String {
        // A missing key and a key mapped to null both give an empty string.
        return attributes.userSettings[key.jsonId] ?: ""
    }

    // -----------------------------------------------
    // Parcelable
    // -----------------------------------------------
    private constructor(parcel: Parcel): super(parcel) {
        trueName = parcel.readString() ?: ""
        // The writer stores the flags as 1 or 0, and any nonzero int reads back as true.
        val isOwner = parcel.readInt() != 0
        val isAdmin = parcel.readInt() != 0

        val settingsCount = parcel.readInt()
        val settings = arrayOfNulls<Pair<String, String>>(settingsCount)
        var i = 0
        while (i < settingsCount) {
            val key = parcel.readString() ?: ""
            // A null value written by writeToParcel reads back as "", so {"a" to null} round-trips
            // as {"a" to ""}.
            val value = parcel.readString() ?: ""
            settings[i] = key to value
            i++
        }
        // Pairs are gathered before toMap(), so if a key appears twice the later pair wins.
        val userSettings = settings
            .filterNotNull()
            .toMap()

        attributes = TenantUserAttributes(
            isOwner = isOwner,
            isAdmin = isAdmin,
            userSettings = userSettings
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super<UserBase>.writeToParcel(dest, flags)
        dest.writeString(trueName)
        dest.writeInt(if (attributes.isOwner) 1 else 0)
        dest.writeInt(if (attributes.isAdmin) 1 else 0)

        val settings = attributes.userSettings
        dest.writeInt(settings.size)
        for ((key, value) in settings) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenantUser> = object : Parcelable.Creator<TenantUser> {
            override fun createFromParcel(source: Parcel): TenantUser = TenantUser(source)
            override fun newArray(length: Int): Array<TenantUser?> = arrayOfNulls(length)
        }
    }

    // -----------------------------------------------
    // Custom Data Class
    // -----------------------------------------------
    data class TenantUserAttributes (
        val isOwner: Boolean,
        val isAdmin: Boolean,
        val userSettings: Map<String, String?>
    )
}
