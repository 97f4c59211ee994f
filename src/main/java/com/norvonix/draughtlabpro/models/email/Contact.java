/*
 * Holds a contact's name and email address as an immutable value that can be compared, hashed,
 * serialized and passed between Android components as a Parcelable. Both fields are trimmed on
 * construction, and isEmailValid checks the trimmed email against the platform's email pattern.
 * Parceling writes the name and then the email, and the private constructor reads them back in
 * that same order.
 */
package com.norvonix.draughtlabpro.models.email;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Objects;

import java.io.Serializable;

public class Contact implements Serializable, Parcelable {

    private final String mName;

    private final String mEmail;

    public Contact (String name, String email) {
        // Trimming here means equals and hashCode ignore surrounding whitespace; a null name or
        // email throws NullPointerException at this point.
        mName = name.trim();
        mEmail = email.trim();
    }

    public String getName () { return mName; }

    public String getEmail () { return mEmail; }

    public boolean isEmailValid () {
        // An email that is empty after trimming fails before the pattern is tried.
        return !TextUtils.isEmpty(mEmail) && Patterns.EMAIL_ADDRESS.matcher(mEmail).matches();
    }

    @NonNull
    @Override
    public String toString () {
        return getName() + " (" + getEmail() + ')';
    }

    @Override
    public boolean equals (@Nullable Object object) {
        if (object == this) {
            return true;
        }

        if (object instanceof Contact) {
            Contact other = (Contact)object;
            return Objects.equal(mName, other.mName) && Objects.equal(mEmail, other.mEmail);
        }

        return false;
    }

    @Override
    public int hashCode () {
        return Objects.hashCode(mName, mEmail);
    }

    // Parcelable interface members.

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mEmail);
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {

        @Override
        public Contact createFromParcel (Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray (int size) {
            return new Contact[size];
        }

    };

    private Contact (Parcel source) {
        // The name must be read before the email to mirror the order in writeToParcel.
        mName = source.readString();
        mEmail = source.readString();
    }

}
