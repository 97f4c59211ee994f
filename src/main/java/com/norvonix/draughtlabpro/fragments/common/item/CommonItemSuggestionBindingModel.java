/*
 * Holds the style, title and text for a suggestion item, with selection left to subclasses.
 */
package com.norvonix.draughtlabpro.fragments.common.item;

import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class CommonItemSuggestionBindingModel {

    /**
     * Source retention means tools check the LIGHT (0) and DARK (1) constraint only at build time,
     * not at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Style.LIGHT, Style.DARK})
    public @interface Style {
        int LIGHT = 0;
        int DARK = 1;
    }

    public final int mStyle;
    public final String mTitle;
    public final String mText;

    public CommonItemSuggestionBindingModel(int style, String title, String text) {
        mStyle = style;
        mTitle = title;
        mText = text;
    }

    public abstract void onSelect(View v);
}
