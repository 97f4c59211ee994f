package com.norvonix.draughtlabpro.models.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Abstract parcelable base for dashboard pages that records which kind of page a subclass is, as
 * one of the Type constants. Subclasses pass their type to the constructor. Each subclass writes
 * the type first in the parcel by calling super.writeToParcel before its own fields.
 */
public abstract class DashboardPage
    implements
    Parcelable {
    // @formatter:off
    @Nullable
    public static final Parcelable.Creator<DashboardPage> CREATOR =
        new Parcelable.Creator<DashboardPage>() {
            @Override
            public DashboardPage createFromParcel(Parcel in) {
                throw new RuntimeException("Abstract PageTotals class cannot be instantiated from Parcel");
            }

            public DashboardPage[] newArray(int size) {
                return new DashboardPage[size];
            }
        };
    // @formatter:on

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.MESSAGE, Type.TOTALS})
    public @interface Type {
        int MESSAGE = 0;
        int TOTALS = 1;
    }

    private final int mType;

    /**
     * Package-private constructors, so subclasses must be in this package.
     */
    DashboardPage(@Type int type) {
        mType = type;
    }

    /**
     * Reads the type int that writeToParcel writes first; subclass readers call this before their
     * own reads.
     */
    DashboardPage(Parcel in) {
        mType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
        Parcel dest,
        int flags) {
        dest.writeInt(mType);
    }
}
