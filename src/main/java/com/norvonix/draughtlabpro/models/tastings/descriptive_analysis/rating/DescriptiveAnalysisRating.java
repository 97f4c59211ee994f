/*
 * Holds a descriptive-analysis rating of a sample: identifying data fixed at construction, plus a
 * list of rated attributes and a comment that stay editable. A new rating builds one scaled
 * attribute per baseline attribute, while the full constructor and the Parcel constructor restore
 * saved state. Dirty tracking combines the rating's own flag, raised by setComment, with each
 * attribute's flag, so isDirty and clearIsDirty cover the whole tree. isValid reports whether
 * every scaled attribute has an intensity not flagged mIsNull.
 */
package com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline;
import com.norvonix.draughtlabpro.models.brand.ScaledBaselineAttribute;
import com.norvonix.draughtlabpro.models.tag.Tag;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.quaveria.androidcommon.components.utility.GuidHelper;
import com.quaveria.androidcommon.components.utility.ImmutableHelper;

import java.util.Collections;
import java.util.Set;

@SuppressWarnings({"OptionalUsedAsFieldOrParameterType", "UnstableApiUsage"})
public class DescriptiveAnalysisRating implements Parcelable
{
    // Reads fields in exactly the order writeToParcel writes them, so adding, removing or
    // reordering a field in one place without the other shifts every later read.
    private DescriptiveAnalysisRating(Parcel in)
    {
        mTastingId = in.readString();
        mBrand = (Brand)in.readValue(Brand.class.getClassLoader());
        mBlind = in.readByte() != 0;
        mHideTags = in.readByte() != 0;
        mExclude = in.readByte() != 0;
        mScaledBaseline = (ScaledBaseline)in.readValue(ScaledBaseline.class.getClassLoader());
        mBatch = in.readString();
        mSampleId = in.readString();
        mTags = ImmutableHelper.readSetFromParcel(in, Tag.class.getClassLoader(), Collections.emptySet());
        mAttributes = ImmutableHelper.readImmutableListFromParcel(in, RatedAttribute.class.getClassLoader(), ImmutableList.of());
        mComment = in.readString();
        mIsDirty = in.readByte() != 0;
    }

    public final static Parcelable.Creator<DescriptiveAnalysisRating> CREATOR = new Creator<DescriptiveAnalysisRating>() {
        @SuppressWarnings({"unused", "RedundantSuppression"})
        public DescriptiveAnalysisRating createFromParcel(Parcel in) {
            return new DescriptiveAnalysisRating(in);
        }

        public DescriptiveAnalysisRating[] newArray(int size) {
            return (new DescriptiveAnalysisRating[size]);
        }
    };

    // region Constructors

    public DescriptiveAnalysisRating(String tastingId, Brand brand, boolean blind, boolean hideTags, boolean exclude, ScaledBaseline scaledBaseline, String batch, String sampleId, Set<Tag> tags) {

        // A null id means a new rating and gets a fresh GUID, while a non-null id is kept as is.
        if (tastingId == null) {
            mTastingId = GuidHelper.INSTANCE.newGuid();
        } else {
            mTastingId = tastingId;
        }

        mBrand = brand;
        mBlind = blind;
        mHideTags = hideTags;
        mExclude = exclude;

        mScaledBaseline = scaledBaseline;

        mBatch = batch;
        mSampleId = sampleId;

        mTags = tags;

        // Each baseline attribute becomes a RatedAttributeScaled in baseline order, so a baseline
        // with three attributes gives a three-item list. scaledBaseline must be non-null, or this
        // loop throws NullPointerException.
        ImmutableList.Builder<RatedAttribute> builder = new ImmutableList.Builder<>();
        
        for(ScaledBaselineAttribute attribute : scaledBaseline.mAttributes)
        {
            builder.add(RatedAttribute.createRatedAttribute(attribute));
        }
        
        mAttributes = builder.build();
    }

    // Unlike the other constructor, this one stores tastingId even when it is null and takes
    // attributes and comment as given. The rating starts clean.
    public DescriptiveAnalysisRating(String tastingId, Brand brand, boolean blind, boolean hideTags, boolean exclude, ScaledBaseline scaledBaseline, String batch, String sampleId, Set<Tag> tags, ImmutableList<RatedAttribute> attributes, String comment) {

        mTastingId = tastingId;
        mBrand = brand;
        mBlind = blind;
        mHideTags = hideTags;
        mExclude = exclude;

        mScaledBaseline = scaledBaseline;

        mBatch = batch;
        mSampleId = sampleId;

        mTags = tags;

        mAttributes = attributes;

        mComment = comment;
    }

    // endregion

    // region Public Properties

    public String getTastingId() {
        return mTastingId;
    }

    public Brand getBrand() {
        return mBrand;
    }

    public ScaledBaseline getScaledBaseline() {
        return mScaledBaseline;
    }

    public boolean getBlind() {
        return mBlind;
    }

    public boolean getHideTags() {
        return mHideTags;
    }

    public String getBatch() {
        return mBatch;
    }

    public String getSampleId() {
        return mSampleId;
    }

    public Set<Tag> getTags() {
        return mTags;
    }

    public ImmutableList<RatedAttribute> getAttributes() {
        return mAttributes;
    }

    public void setComment(String comment) {
        mComment = comment;

        // Marks the rating dirty on every call, even when the new comment equals the old one.
        mIsDirty = true;
    }

    public String getComment() {
        return mComment;
    }

    // endregion

    // region Public Methods

    public boolean isValid() {

        // Non-scaled attributes never make the rating invalid. An empty list finds nothing and
        // counts as valid. Two scaled attributes with one intensity still flagged mIsNull return
        // false.
        Optional<RatedAttribute> result = Iterables.tryFind(getAttributes(), (attribute) -> {

            if (attribute instanceof RatedAttributeScaled) {
                RatedAttributeScaled scaleAttribute = (RatedAttributeScaled) attribute;

                return scaleAttribute.getIntensity().mIsNull;
            }

            return false;
        });

        return !result.isPresent();
    }

    public boolean isDirty() {
        // Attribute flags stay on the attributes themselves, so a change to any single one makes
        // the whole rating dirty.
        return mIsDirty || Iterables.any(mAttributes, RatedAttribute::isDirty);
    }

    public void clearIsDirty() {

        mIsDirty = false;

        for(RatedAttribute attribute : mAttributes) {
            attribute.clearIsDirty();
        }
    }

    // endregion

    // region Parcelable Members

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {

        // Booleans travel as one byte each, 1 for true and 0 for false. The dirty flag is written
        // too, so unsaved edits still count after a restore.
        dest.writeString(mTastingId);
        dest.writeValue(mBrand);
        dest.writeByte((byte) (mBlind ? 0x01 : 0x00));
        dest.writeByte((byte) (mHideTags ? 0x01 : 0x00));
        dest.writeByte((byte) (mExclude ? 0x01 : 0x00));
        dest.writeValue(mScaledBaseline);
        dest.writeString(mBatch);
        dest.writeString(mSampleId);

        ImmutableHelper.writeToParcel(mTags, dest);
        ImmutableHelper.writeToParcel(mAttributes, dest);

        dest.writeString(mComment);
        dest.writeByte((byte) (mIsDirty ? 0x01 : 0x00));
    }

    // endregion

    // region Private Properties

    private String mComment = "";
    private boolean mIsDirty = false;

    private final String mTastingId;
    private final Brand mBrand;
    private final ScaledBaseline mScaledBaseline;

    private final boolean mBlind;
    private final boolean mHideTags;
    private final boolean mExclude;

    private final String mBatch;
    private final String mSampleId;

    private final Set<Tag> mTags;

    private final ImmutableList<RatedAttribute>mAttributes;

    // endregion
}
