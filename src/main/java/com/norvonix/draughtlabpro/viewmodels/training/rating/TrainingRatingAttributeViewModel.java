/*
 * Row model for one sample slot in a training rating. The slot's position gives its label and
 * whether it is first. The attribute's flavor, when one has been picked, gives the name, initials
 * and colours. Each flavor getter checks for a missing flavor on its own, so an unset slot shows
 * blank text and zero colours instead of failing.
 */
package com.norvonix.draughtlabpro.viewmodels.training.rating;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRatingAttribute;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;

public abstract class TrainingRatingAttributeViewModel {

    // Instance Variables
    private final Context mContext;
    private final TrainingRatingAttribute mAttribute;
    /**
     * A zero-based position in the list of samples.
     */
    private final int mIndex;

    // Constructor
    protected TrainingRatingAttributeViewModel(Context context,
                                               TrainingRatingAttribute attribute,
                                               int index) {
        this.mContext = context;
        this.mAttribute = attribute;
        this.mIndex = index;
    }

    // Public methods
    public boolean getIsFirst() {
        // Only position 0 counts as first.
        return this.mIndex == 0;
    }
    public String getLabel() {
        // The label is one-based; for example, index 2 formats the sample title with 3.
        return String.format(mContext.getString(R.string.training_rating_sample_title), this.mIndex + 1);
    }
    public boolean getIsSet() {
        // A slot counts as set once its attribute holds a flavor.
        return this.mAttribute.getFlavor() != null;
    }
    public String getName() {
        // An unset slot gives empty strings for the name and the initials, not null.
        return this.mAttribute.getFlavor() != null
                ? this.mAttribute.getFlavor().getName()
                : "";
    }
    public String getInitials() {
        return this.mAttribute.getFlavor() != null
                ? this.mAttribute.getFlavor().getInitials()
                : "";
    }
    public @ColorInt int getColor() {
        // An unset slot gives 0, which as an ARGB colour is fully transparent.
        return this.mAttribute.getFlavor() != null
                ? mContext.getResources().getColor(
                        FlavorColor.INSTANCE.flavorPrimaryColorResId(
                                this.mAttribute.getFlavor()))
                : 0;
    }
    public @ColorInt int getTextColor() {
        return this.mAttribute.getFlavor() != null
                ? mContext.getResources().getColor(
                        FlavorColor.INSTANCE.flavorPrimaryTextColorResId(
                                this.mAttribute.getFlavor()))
                : 0;
    }

    // On spec: onSelect
    public abstract void onSelect(View view);
}
