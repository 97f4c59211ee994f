/*
 * Defines what every rating scale provides: its size, index bounds, default index, a description
 * for each index and a search-query test. The minimum and maximum descriptions are derived by
 * passing the bound indexes to getDescription.
 */
package com.norvonix.draughtlabpro.models.flavormap.scales;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Scale {

    public abstract int getSize ();

    public abstract int getMinimumIndex ();

    public abstract int getMaximumIndex ();

    public abstract int getDefaultIndex ();

    @Nullable
    public String getMinimumDescription () {
        // When a StringScale has an unset label its minimum index is -1, so this returns that
        // label.
        return getDescription(getMinimumIndex());
    }

    @Nullable
    public String getMaximumDescription () {
        return getDescription(getMaximumIndex());
    }

    @Nullable
    public abstract String getDescription (int index);

    public abstract boolean matchesQuery (@NonNull String query);

}
