/*
 * Turns a taster count into its plural-aware display string once, at construction. The count is
 * used both to pick the plural form and as the format argument, and subclasses handle selection.
 */
package com.norvonix.draughtlabpro.fragments.common.item;

import android.content.Context;
import android.view.View;

import com.norvonix.draughtlabpro.R;

public abstract class CommonItemRatingTastersBindingModel {
    public final String mTastersString;

    protected CommonItemRatingTastersBindingModel(Context context, int numberOfTasters) {
        mTastersString = context.getResources().getQuantityString(
                R.plurals.common_rating_tasters,
                numberOfTasters,
                numberOfTasters
        );
    }

    public abstract void onSelect(View v);
}
