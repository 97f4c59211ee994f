package com.norvonix.draughtlabpro.models.flavormap.scales;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;

public final class HedonicScale extends Scale {

    private final String mNullable = "Unset";

    public static final HedonicScale mDefaultScale = new HedonicScale();

    private final ImmutableList<String> mValues = ImmutableList.of(
            "Like Extremely",
            "Like Very Much",
            "Like Moderately",
            "Like Slightly",
            "Neither Like Nor Dislike",
            "Dislike Slightly",
            "Dislike Moderately",
            "Dislike Very Much",
            "Dislike Extremely");

    private HedonicScale () { }

    @Override
    public int getSize () { return mValues.size(); }

    @Override
    public int getMinimumIndex () { return 0; }

    @Override
    public int getMaximumIndex () { return mValues.size() - 1; }

    @Override
    public int getDefaultIndex () { return 4; }

    @NonNull
    public ScaleStringValue getValue (int index) {
        // A negative index keeps its own index in the result and is flagged as null with the label
        // "Unset".
        if (index < 0) {
            return new ScaleStringValue(index, mNullable, true);
        } else if (index <= getMaximumIndex()) {
            return new ScaleStringValue(index, mValues.get(index), false);
        } else {
            // An index above 8, such as 9, falls back to index 4, "Neither Like Nor Dislike".
            return getDefaultValue();
        }
    }

    @NonNull
    public ScaleStringValue getDefaultValue () { return getValue(getDefaultIndex()); }

    @NonNull
    @Override
    public String getDescription (int index) { return getValue(index).mValue; }

    public int toDomainValue (@NonNull ScaleValue<String> scaleValue) {
        // Reverses the order so that liking scores higher. Index 0 gives 9, index 4 gives 5, and
        // index 8 gives 1. An unset (negative) index is treated as the default index.
        int index = scaleValue.mIndex < 0 ? getDefaultIndex() : scaleValue.mIndex;
        return (getMaximumIndex() - index) + 1;
    }

    @Override
    public boolean matchesQuery (@NonNull String query) {
        // This scale never matches a search query.
        return false;
    }

}
