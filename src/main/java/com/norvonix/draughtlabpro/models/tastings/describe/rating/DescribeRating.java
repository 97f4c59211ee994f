/*
 * Holds one tasting's description of a brand: identity fields, tags, and four observable lists of
 * rated flavors, one per flavor category. The public constructors fill each list through
 * mergeWithRequired, so each required flavor of the brand's flavor map that can be rated is
 * present. They then attach observers that set the list-level dirty flag. isDirty combines that
 * flag with each entry's own RatedFlavor flag, and clearIsDirty resets both. Mutators reach the
 * right list through getFlavors, and the Parcel constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.norvonix.draughtlabpro.models.tastings.describe.rating;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap;
import com.norvonix.draughtlabpro.models.flavormap.RatedFlavorCollection;
import com.norvonix.draughtlabpro.models.tag.Tag;
import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.quaveria.androidcommon.components.utility.GuidHelper;
import com.quaveria.androidcommon.components.utility.ImmutableHelper;
import com.quaveria.androidcommon.components.utility.ObservableListHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class DescribeRating implements Parcelable {

    private final String mTastingId;
    private final Brand mBrand;
    private final boolean mBlind;
    private final boolean mHideTags;
    private final String mBatch;
    private final String mSampleId;
    private final Set<Tag> mTags;
    private final ObservableList<RatedFlavor> mVisuals;
    private final ObservableList<RatedFlavor> mAromas;
    private final ObservableList<RatedFlavor> mTastes;
    private final ObservableList<RatedFlavor> mMouthfeels;
    /**
     * Set by the list observers when a list's contents change. Edits inside an entry, such as a
     * new intensity, are tracked by that entry's own flag instead.
     */
    private boolean mIsDirty = false;

    @SuppressWarnings("Guava")
    private DescribeRating(final Parcel in) {
        mTastingId = in.readString();
        mBrand = (Brand)in.readValue(Brand.class.getClassLoader());
        mBlind = in.readByte() != 0;
        mHideTags = in.readByte() != 0;
        mBatch = in.readString();
        mSampleId = in.readString();
        mTags = ImmutableHelper.readSetFromParcel(in, Tag.class.getClassLoader(), Collections.emptySet());
        mVisuals = new ObservableArrayList<>();
        in.readList(mVisuals, RatedFlavor.class.getClassLoader());
        mAromas = new ObservableArrayList<>();
        in.readList(mAromas, RatedFlavor.class.getClassLoader());
        mTastes = new ObservableArrayList<>();
        in.readList(mTastes, RatedFlavor.class.getClassLoader());
        mMouthfeels = new ObservableArrayList<>();
        in.readList(mMouthfeels, RatedFlavor.class.getClassLoader());
        // The lists are filled and the saved flag restored before the observers below are
        // attached, so restoring does not itself mark the rating dirty.
        mIsDirty = in.readByte() != 0;

        // Mark this rating dirty whenever any flavor list changes
        ObservableListHelper.setupSimpleChangeObserver(mVisuals, () -> mIsDirty = true);
        ObservableListHelper.setupSimpleChangeObserver(mAromas, () -> mIsDirty = true);
        ObservableListHelper.setupSimpleChangeObserver(mTastes, () -> mIsDirty = true);
        ObservableListHelper.setupSimpleChangeObserver(mMouthfeels, () -> mIsDirty = true);
    }

    /**
     * Starts a new description with no stored ratings. A null tastingId gets a fresh GUID, and
     * each list ends up holding only default ratings for required flavors.
     */
    public DescribeRating(final String tastingId,
                          @NonNull final Brand brand,
                          final boolean blind,
                          final boolean hideTags,
                          final String batch,
                          final String sampleId,
                          @NonNull final Set<Tag> tags) {
        mTastingId = (tastingId == null) ?
                GuidHelper.INSTANCE.newGuid() :
                tastingId;
        mBrand = brand;
        mBlind = blind;
        mHideTags = hideTags;
        mBatch = batch;
        mSampleId = sampleId;
        mTags = tags;
        mVisuals = new ObservableArrayList<>();
        mAromas = new ObservableArrayList<>();
        mTastes = new ObservableArrayList<>();
        mMouthfeels = new ObservableArrayList<>();
        mVisuals.addAll(mergeWithRequired(brand.getFlavorMap(), Flavor.Category.VISUAL, Collections.emptyList()));
        mAromas.addAll(mergeWithRequired(brand.getFlavorMap(), Flavor.Category.AROMA, Collections.emptyList()));
        mTastes.addAll(mergeWithRequired(brand.getFlavorMap(), Flavor.Category.TASTE, Collections.emptyList()));
        // The lists are filled before the observers below are attached, so a new rating starts
        // with mIsDirty false.
        mMouthfeels.addAll(mergeWithRequired(brand.getFlavorMap(), Flavor.Category.MOUTHFEEL, Collections.emptyList()));

        // Mark this rating dirty whenever any flavor list changes
        ObservableListHelper.setupSimpleChangeObserver(mVisuals, () -> mIsDirty = true);
        ObservableListHelper.setupSimpleChangeObserver(mAromas, () -> mIsDirty = true);
        ObservableListHelper.setupSimpleChangeObserver(mTastes, () -> mIsDirty = true);
        ObservableListHelper.setupSimpleChangeObserver(mMouthfeels, () -> mIsDirty = true);
    }

    /**
     * Rebuilds a description from stored ratings. Unlike the shorter constructor, a null tastingId
     * is kept as null. Each given list is merged so that missing required flavors get default
     * ratings. The entries are copied into new observable lists, so later changes to the caller's
     * lists do not reach this rating.
     */
    public DescribeRating(final String tastingId,
                          @NonNull final Brand brand,
                          final boolean blind,
                          final boolean hideTags,
                          final String batch,
                          final String sampleId,
                          @NonNull final Set<Tag> tags,
                          @NonNull final List<RatedFlavor> visuals,
                          @NonNull final List<RatedFlavor> aromas,
                          @NonNull final List<RatedFlavor> tastes,
                          @NonNull final List<RatedFlavor> mouthfeels) {
        mTastingId = tastingId;
        mBrand = brand;
        mBlind = blind;
        mHideTags = hideTags;
        mBatch = batch;
        mSampleId = sampleId;
        mTags = tags;
        mVisuals = new ObservableArrayList<>();
        mAromas = new ObservableArrayList<>();
        mTastes = new ObservableArrayList<>();
        mMouthfeels = new ObservableArrayList<>();
        mVisuals.addAll(mergeWithRequired(brand.getFlavorMap(), Flavor.Category.VISUAL, visuals));
        mAromas.addAll(mergeWithRequired(brand.getFlavorMap(), Flavor.Category.AROMA, aromas));
        mTastes.addAll(mergeWithRequired(brand.getFlavorMap(), Flavor.Category.TASTE, tastes));
        mMouthfeels.addAll(mergeWithRequired(brand.getFlavorMap(), Flavor.Category.MOUTHFEEL, mouthfeels));

        // Mark this rating dirty whenever any flavor list changes
        ObservableListHelper.setupSimpleChangeObserver(mVisuals, () -> mIsDirty = true);
        ObservableListHelper.setupSimpleChangeObserver(mAromas, () -> mIsDirty = true);
        ObservableListHelper.setupSimpleChangeObserver(mTastes, () -> mIsDirty = true);
        ObservableListHelper.setupSimpleChangeObserver(mMouthfeels, () -> mIsDirty = true);
    }

    @SuppressWarnings("WeakerAccess")
    public String getTastingId() {
        return mTastingId;
    }

    public Brand getBrand() {
        return mBrand;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean getBlind() {
        return mBlind;
    }

    @SuppressWarnings("WeakerAccess")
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

    /**
     * Returns the live observable list, so adding or removing entries through it trips the dirty
     * observer.
     */
    public List<RatedFlavor> getVisuals() {
        return mVisuals;
    }

    public List<RatedFlavor> getAromas() {
        return mAromas;
    }

    public List<RatedFlavor> getTastes() {
        return mTastes;
    }

    public List<RatedFlavor> getMouthfeels() {
        return mMouthfeels;
    }

    /**
     * Maps a category to its list. A category outside these four cases yields null, which each
     * caller below checks.
     */
    public List<RatedFlavor> getFlavors(final Flavor.Category category) {
        switch (category) {
            case VISUAL:
                return getVisuals();
            case AROMA:
                return getAromas();
            case TASTE:
                return getTastes();
            case MOUTHFEEL:
                return getMouthfeels();
        }
        return null;
    }

    /**
     * True when any list changed or any entry reports its own change, for example a scale
     * intensity set to a new value. Evaluation stops at the first true term.
     */
    public boolean isDirty() {
        return (mIsDirty
                || Iterables.any(mVisuals, (RatedFlavor flavor) -> flavor.isDirty())
                || Iterables.any(mAromas, (RatedFlavor flavor) -> flavor.isDirty())
                || Iterables.any(mTastes, (RatedFlavor flavor) -> flavor.isDirty())
                || Iterables.any(mMouthfeels, (RatedFlavor flavor) -> flavor.isDirty()));
    }

    /**
     * Both levels must be cleared; otherwise isDirty would still report true because of one
     * entry's flag. Only entries currently in the lists are reset.
     */
    public void clearIsDirty() {
        mIsDirty = false;
        for (RatedFlavor flavor : mVisuals) {
            flavor.clearIsDirty();
        }

        for (RatedFlavor flavor : mAromas) {
            flavor.clearIsDirty();
        }

        for (RatedFlavor flavor : mTastes) {
            flavor.clearIsDirty();
        }

        for (RatedFlavor flavor : mMouthfeels) {
            flavor.clearIsDirty();
        }
    }

    @SuppressWarnings("Guava")
    public boolean hasRatedFlavor(@NonNull final Flavor flavor) {
        final List<RatedFlavor> flavors = getFlavors(flavor.getCategory());
        return flavors != null
                && Iterables.any(flavors, ratedFlavor -> ratedFlavor != null && Objects.equal(ratedFlavor.mFlavor, flavor));
    }

    /**
     * Appends without checking for duplicates. A flavor whose data type is NONE makes
     * createRatedFlavor return null, and then nothing is added.
     */
    public void addRatedFlavor(@NonNull final Flavor flavor) {
        final List<RatedFlavor> flavors = getFlavors(flavor.getCategory());
        RatedFlavor ratedFlavor = RatedFlavor.createRatedFlavor(flavor);
        if (flavors != null && ratedFlavor != null) {
            flavors.add(ratedFlavor);
        }
    }

    /**
     * Swaps in the new rating at the position of the first entry with an equal flavor, so the
     * order is kept. If no entry matches, the list is left unchanged and nothing is added.
     */
    public void replaceRatedFlavor(@NonNull final RatedFlavor ratedFlavor) {
        final List<RatedFlavor> flavors = getFlavors(ratedFlavor.mFlavor.getCategory());
        if (flavors != null) {
            for (int i = 0; i < flavors.size(); i++) {
                if (Objects.equal(flavors.get(i).mFlavor, ratedFlavor.mFlavor)) {
                    flavors.set(i, ratedFlavor);
                    break;
                }
            }
        }
    }

    public void updateRatedFlavors(@NonNull final RatedFlavorCollection ratedFlavorCollection) {
        final List<RatedFlavor> flavors = getFlavors(ratedFlavorCollection.mCategory);
        // When the collection already holds this very list, clearing it first would also empty the
        // source before addAll. The early return prevents that.
        if (flavors == ratedFlavorCollection.mRatedFlavors)
            return;

        if (flavors != null) {
            // Replaces the whole contents, so the observer sees the clear and the add, and the
            // rating becomes dirty.
            flavors.clear();
            flavors.addAll(ratedFlavorCollection.mRatedFlavors);
        }
    }

    /**
     * Example: required flavors A and B, and list [B', C']. The result is [A (new default rating),
     * B', C']. A required flavor of data type NONE is left out. Entries of list
     * must not be null, because their flavor id is read below.
     */
    @SuppressWarnings("Guava")
    private static List<RatedFlavor> mergeWithRequired(@NonNull final FlavorMap flavorMap,
                                                       @NonNull final Flavor.Category category,
                                                       @NonNull final List<RatedFlavor> list) {
        // Required flavors come first, in flavor map order. Each one reuses a matching entry from
        // list if there is one, or else gets a newly created default.
        final List<RatedFlavor> result = new ArrayList<>(
                FluentIterable
                        .from(flavorMap.get(category))
                        .filter(flavor -> flavor != null && flavor.getRequired())
                        .transform(flavor -> {
                            if (flavor != null) {
                                // Iterables.find with a null default returns null instead of
                                // throwing when nothing matches. Only the first entry with that id
                                // is used.
                                RatedFlavor found = Iterables.find(list, ratedFlavor -> ratedFlavor != null && Objects.equal(ratedFlavor.mFlavor.getId(), flavor.getId()), null);
                                if (found != null) {
                                    return found;
                                }
                                else {
                                    return RatedFlavor.createRatedFlavor(flavor);
                                }
                            }
                            return null;
                        })
                        .filter(ratedFlavor -> ratedFlavor != null)
                        .toList());

        // Appends the remaining entries in their original order. result grows as this loop runs,
        // so a later entry with an id already present is skipped. For example, [C', C''] adds only
        // C', and each id appears once.
        for (RatedFlavor ratedFlavor : list) {
            RatedFlavor matchedRequired = Iterables.find(result, required -> required != null && Objects.equal(required.mFlavor.getId(), ratedFlavor.mFlavor.getId()), null);
            if (matchedRequired == null)
                result.add(ratedFlavor);
        }

        return result;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. mIsDirty goes last, so unsaved
     * changes survive the round trip.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mTastingId);
        // writeValue stores the Brand's type along with it, which lets readValue with Brand's
        // class loader rebuild it.
        dest.writeValue(mBrand);
        dest.writeByte((byte)(mBlind ? 1 : 0));
        dest.writeByte((byte)(mHideTags ? 1 : 0));
        dest.writeString(mBatch);
        dest.writeString(mSampleId);
        ImmutableHelper.writeToParcel(mTags, dest);
        // writeList records each entry's class name, so subclass entries are read back as their
        // own subclass.
        dest.writeList(mVisuals);
        dest.writeList(mAromas);
        dest.writeList(mTastes);
        dest.writeList(mMouthfeels);
        dest.writeByte((byte)(mIsDirty ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the private Parcel constructor.
     */
    public static final Parcelable.Creator<DescribeRating> CREATOR = new Parcelable.Creator<DescribeRating>() {
        @Override
        public DescribeRating createFromParcel(final Parcel in) {
            return new DescribeRating(in);
        }

        @Override
        public DescribeRating[] newArray(final int size) {
            return new DescribeRating[size];
        }
    };
}
