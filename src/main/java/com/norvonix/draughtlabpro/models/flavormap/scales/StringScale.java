/*
 * Builds a scale from a fixed list of labels, with an optional extra unset label. With an unset
 * label the scale gains a position at index -1, which is both the minimum and the default; without
 * one, indexes start at 0 and the default is the middle entry. getValue turns an index into a
 * ScaleStringValue, and matchesQuery searches the labels.
 */
package com.norvonix.draughtlabpro.models.flavormap.scales;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.Locale;

public class StringScale extends Scale {

    private final String mNullable;

    private final ImmutableList<String> mValues;

    public StringScale (ImmutableList<String> values, @Nullable String nullable) {
        mValues = values;
        mNullable = nullable;
    }

    @Override
    public int getSize () {
        return mValues.size() + ((mNullable != null) ? 1 : 0);
    }

    @Override
    public int getMinimumIndex () {
        return (mNullable != null) ? -1 : 0;
    }

    @Override
    public int getMaximumIndex () {
        return mValues.size() - 1;
    }

    @Override
    public int getDefaultIndex () {
        // Without an unset label the middle is found by integer division, so five labels give
        // index 2 and four labels also give index 2.
        return (mNullable != null) ? -1 : (mValues.size() / 2);
    }

    @NonNull
    public ScaleStringValue getValue (int index) {
        if (index < 0) {
            // When there is no unset label, a negative index still returns an unset value, with an
            // empty label.
            return new ScaleStringValue(index, Strings.nullToEmpty(mNullable), true);
        } else if (index <= getMaximumIndex()) {
            return new ScaleStringValue(index, mValues.get(index), false);
        } else {
            // Indexes above the last label fall back to the default, which is the unset value when
            // an unset label exists.
            return getDefaultValue();
        }
    }

    @NonNull
    public ScaleStringValue getDefaultValue () { return getValue(getDefaultIndex()); }

    @NonNull
    @Override
    public String getDescription (int index) {
        if (index < 0) {
            return mNullable != null ? mNullable : "";
        } else {
            // Unlike getValue, this does not clamp an index above the last label, and such an
            // index throws IndexOutOfBoundsException.
            return mValues.get(index);
        }
    }

    @Override
    public boolean matchesQuery (@NonNull String query) {
        // Only the labels are lowercased, using the default locale, and the query is used as
        // given, so a query containing uppercase letters finds no match. The unset label is never
        // searched.
        return FluentIterable
                .from(mValues)
                .anyMatch(value -> value != null && value
                        .toLowerCase(Locale.getDefault())
                        .contains(query));
    }

}
