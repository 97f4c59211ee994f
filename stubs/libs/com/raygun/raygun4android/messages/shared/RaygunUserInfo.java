// Stand-in for Raygun4Android (com.raygun.raygun4android): the user attached to reports.
package com.raygun.raygun4android.messages.shared;

public class RaygunUserInfo {
    private final String mIdentifier;
    private String mFullName;
    private String mEmail;

    public RaygunUserInfo(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }
}
