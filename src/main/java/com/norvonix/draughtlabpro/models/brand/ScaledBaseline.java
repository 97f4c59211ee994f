/*
 * Parcelable model of a brand's baseline, held as a list of ScaledBaselineAttribute values with an
 * optional id, a brand id and a creation instant. The attribute list is observable, and each
 * constructor attaches a change observer that sets mIsDirty. isDirty() also reports edits made
 * inside any attribute. Reading from and writing to a Parcel use the same field order.
 */
package com.norvonix.draughtlabpro.models.brand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.common.collect.Iterables;
import com.quaveria.androidcommon.components.utility.ObservableListHelper;

import java.util.Collections;
import java.util.List;

import org.threeten.bp.Instant;

public class ScaledBaseline
    implements
    Parcelable {
    public static final Parcelable.Creator<ScaledBaseline> CREATOR =
        new Parcelable.Creator<ScaledBaseline>() {
            public ScaledBaseline
            createFromParcel(Parcel in) {
                return new ScaledBaseline(in);
            }

            public ScaledBaseline[] newArray(int size) {
                return new ScaledBaseline[size];
            }
        };

    /**
     * Set by the list observer on any list change after construction, and carried across
     * parcelling; edits inside an attribute are tracked by that attribute.
     */
    private boolean mIsDirty;
    @Nullable
    public final String mId;
    @NonNull
    public final String mBrandId;
    @NonNull
    public final ObservableList<ScaledBaselineAttribute> mAttributes;
    @NonNull
    public final Instant mCreatedAt;

    protected ScaledBaseline(Parcel in) {
        // Fields are read in the order writeToParcel writes them: dirty flag, id, brand id,
        // attributes, creation time.
        mIsDirty = in.readByte() != 0;
        mId = in.readString();
        mBrandId = in.readString();
        mAttributes = new ObservableArrayList<ScaledBaselineAttribute>();
        in.readList(mAttributes,
                    ScaledBaselineAttribute.class.getClassLoader());
        mCreatedAt = (Instant) in.readValue(Instant.class.getClassLoader());

        // The observer is attached after readList, so restoring the list does not itself mark the
        // baseline dirty.
        ObservableListHelper.setupSimpleChangeObserver(mAttributes,
                                                       () -> {
                                                           mIsDirty = true;
                                                       });
    }

    public ScaledBaseline(@Nullable String id,
                          @NonNull String brandId,
                          @NonNull List<ScaledBaselineAttribute> attributes,
                          @NonNull Instant createdAt) {
        super();

        mId = id;
        mBrandId = brandId;
        mCreatedAt = createdAt;
        mAttributes = new ObservableArrayList<ScaledBaselineAttribute>();
        // The initial attributes are added before the observer exists, so a new baseline starts
        // clean.
        mAttributes.addAll(attributes);

        ObservableListHelper.setupSimpleChangeObserver(mAttributes,
                                                       () -> {
                                                           mIsDirty = true;
                                                       });
    }

    /**
     * Builds a new baseline with no id, no attributes and the current instant as its creation
     * time.
     */
    public ScaledBaseline(@NonNull String brandId) {
        this(null,
             brandId,
             Collections.emptyList(),
             Instant.now());
    }

    @NonNull
    public ScaledBaseline copyOf() {
        // The copy gets its own list holding the same attribute objects. An attribute edited
        // through the copy therefore also makes the original report dirty, while the copy's own
        // flag starts false.
        return new ScaledBaseline(mId,
                                  mBrandId,
                                  mAttributes,
                                  mCreatedAt);
    }

    public boolean isDirty() {
        // True if the list changed or any attribute reports a change; for example, an untouched
        // list holding one edited attribute returns true.
        return mIsDirty ||
               Iterables.any(mAttributes,
                             (attribute) -> attribute.isDirty());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
        Parcel dest,
        int flags) {
        dest.writeByte((byte) (mIsDirty ? 1 : 0));
        dest.writeString(mId);
        dest.writeString(mBrandId);
        dest.writeList(mAttributes);
        dest.writeValue(mCreatedAt);
    }
}
