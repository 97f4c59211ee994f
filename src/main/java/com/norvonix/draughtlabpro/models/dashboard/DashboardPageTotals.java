package com.norvonix.draughtlabpro.models.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;

/**
 * Dashboard page of three counts: consecutive weeks of tasting, brands tasted and total tasters.
 * It is tagged as Type.TOTALS. It parcels the counts as ints after the base class's type int.
 */
public class DashboardPageTotals
    extends DashboardPage
    implements Parcelable {
    public static final Parcelable.Creator<DashboardPageTotals> CREATOR =
        new Parcelable.Creator<DashboardPageTotals>() {
            @Override
            public DashboardPageTotals createFromParcel(Parcel in) {
                return new DashboardPageTotals(in);
            }

            @Override
            public DashboardPageTotals[] newArray(int size) {
                return new DashboardPageTotals[size];
            }
        };

    @IntRange(from = 0)
    public final int mConsecutiveWeeksTasting;
    @IntRange(from = 0)
    public final int mBrandsTasted;
    @IntRange(from = 0)
    public final int mTotalTasters;

    public DashboardPageTotals(@IntRange(from = 0) int consecutiveWeeksTasting,
                               @IntRange(from = 0) int brandsTasted,
                               @IntRange(from = 0) int totalTasters) {
        // The page type for this class is always TOTALS.
        super(Type.TOTALS);

        mConsecutiveWeeksTasting = consecutiveWeeksTasting;
        mBrandsTasted = brandsTasted;
        mTotalTasters = totalTasters;
    }

    /**
     * Reads type, then weeks, brands and tasters, in the order writeToParcel uses. Reading out of
     * order would swap counts; for example, brands 12 and tasters 40 would come back reversed.
     */
    private DashboardPageTotals(Parcel in) {
        super(in);

        mConsecutiveWeeksTasting = in.readInt();
        mBrandsTasted = in.readInt();
        mTotalTasters = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
        Parcel dest,
        int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(mConsecutiveWeeksTasting);
        dest.writeInt(mBrandsTasted);
        dest.writeInt(mTotalTasters);
    }
}
