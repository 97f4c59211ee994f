/*
 * Immutable holder that passes a picker title's string resource id to binding; the text itself is
 * resolved by the reader.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import androidx.annotation.StringRes;

/**
 * View Model For Flavor Picker
 */

public class FlavorPickerTitleViewModel {

    public final int mTitleResourceId;

    public FlavorPickerTitleViewModel (@StringRes int title_resource_id) {
        mTitleResourceId = title_resource_id;
    }

}
