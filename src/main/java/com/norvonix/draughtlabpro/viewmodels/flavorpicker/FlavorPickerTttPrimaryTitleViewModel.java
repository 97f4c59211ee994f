/*
 * Holds a title label with fixed brand dark gray background and inverse text colours. The colours
 * are resolved once to ARGB ints at construction, so bound views need no Context but won't pick up
 * later resource changes.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.R;

/**
 * TTT Primary Panel Title View Model
 */

public class FlavorPickerTttPrimaryTitleViewModel {

    public final String mLabel;

    public final int mColor;

    public final int mTextColor;

    public FlavorPickerTttPrimaryTitleViewModel(@NonNull Context context,
                                                @NonNull String label)
    {
        mLabel = label;
        mColor = ContextCompat.getColor(context, R.color.colorBrandDarkGray);
        mTextColor = ContextCompat.getColor(context, R.color.textColorInverse);
    }

}
