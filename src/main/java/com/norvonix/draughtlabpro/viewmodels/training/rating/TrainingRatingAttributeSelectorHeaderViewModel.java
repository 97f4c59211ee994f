/*
 * Holds the title string resource for a section header in the attribute selector.
 */
package com.norvonix.draughtlabpro.viewmodels.training.rating;

import androidx.annotation.StringRes;

public class TrainingRatingAttributeSelectorHeaderViewModel {

    // Public fields
    public final @StringRes int mTitle;

    // Constructor
    public TrainingRatingAttributeSelectorHeaderViewModel(@StringRes int title) {
        this.mTitle = title;
    }
}
