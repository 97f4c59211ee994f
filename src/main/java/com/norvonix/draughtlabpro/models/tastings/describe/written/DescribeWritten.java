/*
 * Carries the written descriptions for one tasting sample. The identifying fields (tasting id,
 * brand, batch, sample id and tags) are final. The five section texts for visual, aroma, taste,
 * mouthfeel and overall are mutable and may be null. The parcel constructor reads the fields in
 * the exact order writeToParcel writes them, so adding or moving a field means editing both
 * together.
 */
package com.norvonix.draughtlabpro.models.tastings.describe.written;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.tag.Tag;
import com.google.common.collect.ImmutableList;
import com.quaveria.androidcommon.components.utility.ImmutableHelper;

public class DescribeWritten implements Parcelable {
    @NonNull
    public final String mTastingId;
    @NonNull
    public final Brand mBrand;
    @NonNull
    public final String mBatch;
    @NonNull
    public final String mSampleId;
    @NonNull
    public final ImmutableList<Tag> mTags;
    /**
     * The five text fields are not final, so callers can change them after construction. Each of
     * them may be null.
     */
    @Nullable
    public String mVisualText;
    @Nullable
    public String mAromaText;
    @Nullable
    public String mTasteText;
    @Nullable
    public String mMouthfeelText;
    @Nullable
    public String mOverallText;

    public DescribeWritten(@NonNull String tastingId,
                           @NonNull Brand brand,
                           @NonNull String batch,
                           @NonNull String sampleId,
                           @NonNull ImmutableList<Tag> tags,
                           @Nullable String visualText,
                           @Nullable String aromaText,
                           @Nullable String tasteText,
                           @Nullable String mouthfeelText,
                           @Nullable String overallText) {

        // References are stored as given. The tag list is an ImmutableList, and any of the five
        // texts may be null.
        this.mTastingId = tastingId;
        this.mBrand = brand;
        this.mBatch = batch;
        this.mSampleId = sampleId;
        this.mTags = tags;
        this.mVisualText = visualText;
        this.mAromaText = aromaText;
        this.mTasteText = tasteText;
        this.mMouthfeelText = mouthfeelText;
        this.mOverallText = overallText;

    }

    private DescribeWritten(@NonNull Parcel in) {
        mTastingId = in.readString();
        // The brand is written with writeValue, so it is read with readValue. The class loader
        // passed here lets the brand's class be found when it is rebuilt.
        mBrand = (Brand) in.readValue(Brand.class.getClassLoader());
        mBatch = in.readString();
        mSampleId = in.readString();
        mTags = ImmutableHelper.readImmutableListFromParcel(in, Tag.class.getClassLoader(), ImmutableList.of());
        // readString returns null for a string that was written as null, so a missing section text
        // comes back as null.
        mVisualText = in.readString();
        mAromaText = in.readString();
        mTasteText = in.readString();
        mMouthfeelText = in.readString();
        mOverallText = in.readString();
    }

    public static final Creator<DescribeWritten> CREATOR = new Creator<DescribeWritten>() {
        @Override
        public DescribeWritten createFromParcel(Parcel in) {
            return new DescribeWritten(in);
        }

        @Override
        public DescribeWritten[] newArray(int size) {
            return new DescribeWritten[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This write order is the parcel format: the id and brand, then the batch and sample id,
        // then the tag list, then the five section texts, which must match the read order in the
        // parcel constructor.
        dest.writeString(mTastingId);
        dest.writeValue(mBrand);
        dest.writeString(mBatch);
        dest.writeString(mSampleId);
        ImmutableHelper.writeToParcel(mTags, dest);
        dest.writeString(mVisualText);
        dest.writeString(mAromaText);
        dest.writeString(mTasteText);
        dest.writeString(mMouthfeelText);
        dest.writeString(mOverallText);
    }
}
