/*
 * Row model for choosing a flavor attribute during training rating. It shows the flavor's name,
 * initials and colours, plus a label listing the sample numbers already tied to that flavor.
 * Colours come from resource ids that FlavorColor maps from the flavor, resolved through the
 * context.
 */
package com.norvonix.draughtlabpro.viewmodels.training.rating;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;
import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;

import java.util.List;

public abstract class TrainingRatingAttributeSelectorAttributeViewModel {

    // Instance Variables
    private final Context mContext;
    private final Flavor mFlavor;
    /**
     * The list is kept by reference, so getLabel reflects whatever the list holds at the moment it
     * is called.
     */
    private final List<Integer> mSelections;

    // Constructor
    protected TrainingRatingAttributeSelectorAttributeViewModel(Context context,
                                                                Flavor flavor,
                                                                List<Integer> selections) {
        mContext = context;
        mFlavor = flavor;
        mSelections = selections;
    }

    // Public methods
    public String getLabel() {
        // For example, selections [1, 3] give "(Sample 1, Sample 3)". A null entry becomes an
        // empty string, so [1, null] gives "(Sample 1, )". An empty list gives null instead of
        // "()".
        if (!mSelections.isEmpty()) {
            return "(" + Joiner.on(", ")
                    .join(FluentIterable.from(mSelections)
                            .transform(integer -> integer != null ? "Sample " + integer : "")) + ")";
        } else {
            return null;
        }
    }
    public String getName() {
        return this.mFlavor.getName();
    }
    public String getInitials() {
        return this.mFlavor.getInitials();
    }
    public @ColorInt int getColor() {
        // FlavorColor gives a colour resource id for the flavor, and the context resolves that id
        // to the colour value.
        return mContext.getResources().getColor(
                FlavorColor.INSTANCE.flavorPrimaryColorResId(this.mFlavor)
        );
    }
    public @ColorInt int getTextColor() {
        return mContext.getResources().getColor(
                FlavorColor.INSTANCE.flavorPrimaryTextColorResId(this.mFlavor)
        );
    }

    // On spec: onSelect
    public abstract void onSelect(View view);
}
