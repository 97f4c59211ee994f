/*
 * Holds a difference-test rating: a fixed tasting id, exclude flag and slot, an editable list of
 * integer selections and a comment string. The selections sit in an observable list whose change
 * callback sets the dirty flag, so edits made through getSelections count as changes just like
 * setComments. All three constructors register the callback only after the list's initial contents
 * are in place.
 */
package com.norvonix.draughtlabpro.models.tastings.difference.rating;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlot;
import com.quaveria.androidcommon.components.utility.GuidHelper;
import com.quaveria.androidcommon.components.utility.ObservableListHelper;

import java.util.List;

@SuppressWarnings({"OptionalUsedAsFieldOrParameterType", "unused"})
public class DifferenceRating implements Parcelable
{
    private DifferenceRating(Parcel in) {
        // readList fills an existing list, so the list must be created before reading.
        mSelections = new ObservableArrayList<>();

        mTastingId = in.readString();
        mExclude = in.readByte() != 0;
        mSlot = (DifferenceSlot)in.readValue(DifferenceSlot.class.getClassLoader());
        in.readList(mSelections, Integer.class.getClassLoader());
        mComments = in.readString();
        mIsDirty = in.readByte() != 0;

        // Registered after the restored selections and flag are read, so loading them does not go
        // through the callback and the saved dirty state survives.
        ObservableListHelper.setupSimpleChangeObserver(mSelections, () -> mIsDirty = true);
    }

    public static final Creator<DifferenceRating> CREATOR = new Creator<DifferenceRating>() {
        @Override
        public DifferenceRating createFromParcel(Parcel in) {
            return new DifferenceRating(in);
        }

        @Override
        public DifferenceRating[] newArray(int size) {
            return new DifferenceRating[size];
        }
    };

    // region Constructors

    public DifferenceRating(String tastingId, boolean exclude, DifferenceSlot slot) {

        // A null id means a new rating and gets a fresh GUID.
        if (tastingId == null) {
            mTastingId = GuidHelper.INSTANCE.newGuid();
        } else {
            mTastingId = tastingId;
        }

        mExclude = exclude;
        mSlot = slot;
        mComments = "";

        mSelections = new ObservableArrayList<>();

        ObservableListHelper.setupSimpleChangeObserver(mSelections, () -> mIsDirty = true);
    }

    public DifferenceRating(String tastingId, boolean exclude, DifferenceSlot slot, List<Integer> selections, String comments) {
        mTastingId = tastingId;
        mExclude = exclude;
        mSlot = slot;
        mComments = comments;

        // Copies the given selections into a new list, so later changes to the caller's list are
        // not seen here. A null list throws NullPointerException.
        mSelections = new ObservableArrayList<>();
        mSelections.addAll(selections);

        ObservableListHelper.setupSimpleChangeObserver(mSelections, () -> mIsDirty = true);
    }

    // endregion

    // region Public Properties

    public String getTastingId() {
        return mTastingId;
    }

    public boolean getExclude() {
        return mExclude;
    }

    public DifferenceSlot getSlot() {
        return mSlot;
    }

    public List<Integer> getSelections() {
        // Returns the rating's own observable list, not a copy, so callers edit the selections
        // directly.
        return mSelections;
    }

    public String getComments() {
        return mComments;
    }

    public void setComments(String comments) {
        // Marks the rating dirty on every call, even when the comment is unchanged.
        mIsDirty = true;
        mComments = comments;
    }

    // endregion

    // region Public Methods

    public boolean isDirty() {
        return mIsDirty;
    }

    public void clearIsDirty() {
        // Clears only the flag and keeps the selections and comments.
        mIsDirty = false;
    }

    // endregion

    // region Parcelable Members

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Order must mirror the Parcel constructor, and mIsDirty is written last and restored
        // last.
        dest.writeString(mTastingId);
        dest.writeByte((byte) (mExclude ? 1 : 0));
        dest.writeValue(mSlot);
        dest.writeList(mSelections);
        dest.writeString(mComments);
        dest.writeByte((byte) (mIsDirty ? 1 : 0));
    }

    // endregion

    // region Private Properties

    private boolean mIsDirty = false;

    private final String mTastingId;
    private final boolean mExclude;
    private final DifferenceSlot mSlot;

    private final ObservableList<Integer> mSelections;
    private String mComments;

    // endregion
}
