package com.norvonix.draughtlabpro.models.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Dashboard page that carries a title, a message body, and an action button label and link, each
 * of which may be null. It tags itself as Type.MESSAGE. It parcels its four strings after the type
 * int written by DashboardPage.
 */
public class DashboardPageMessage
    extends DashboardPage
    implements Parcelable {
    public static final Parcelable.Creator<DashboardPageMessage> CREATOR =
        new Parcelable.Creator<DashboardPageMessage>() {
            @Override
            public DashboardPageMessage createFromParcel(Parcel in) {
                // Used for unparcelling, because the base class's CREATOR throws.
                return new DashboardPageMessage(in);
            }

            @Override
            public DashboardPageMessage[] newArray(int size) {
                return new DashboardPageMessage[size];
            }
        };

    @Nullable
    public final String mTitle;
    @Nullable
    public final String mMessage;
    @Nullable
    public final String mActionButtonLabel;
    @Nullable
    public final String mActionButtonLink;

    public DashboardPageMessage(@Nullable String title,
                                @Nullable String message,
                                @Nullable String actionButtonLabel,
                                @Nullable String actionButtonLink) {
        // The page type is fixed to MESSAGE and is not taken from the caller.
        super(Type.MESSAGE);

        mTitle = title;
        mMessage = message;
        mActionButtonLabel = actionButtonLabel;
        mActionButtonLink = actionButtonLink;
    }

    private DashboardPageMessage(Parcel in) {
        // Reads the type int first, then the four strings in the order writeToParcel writes them;
        // any of them may come back null.
        super(in);

        mTitle = in.readString();
        mMessage = in.readString();
        mActionButtonLabel = in.readString();
        mActionButtonLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
        Parcel dest,
        int flags) {
        // Super writes the type before the fields, which matches the read order in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);

        dest.writeString(mTitle);
        dest.writeString(mMessage);
        dest.writeString(mActionButtonLabel);
        dest.writeString(mActionButtonLink);
    }
}
