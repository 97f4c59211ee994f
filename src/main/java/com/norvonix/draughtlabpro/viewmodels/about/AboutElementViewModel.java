/*
 * Holds an optional icon, a label resource id and a value string for one row, and leaves the
 * selection handler to subclasses. The three constructors differ only in how the icon is supplied.
 */
package com.norvonix.draughtlabpro.viewmodels.about;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public abstract class AboutElementViewModel
{
    public final Drawable mLabelIcon;
    public final int mLabel;
    public final String mValue;

    /**
     * A null resource id gives no icon. Otherwise the id is loaded with VectorDrawableCompat,
     * which can inflate vector drawables on API levels without built-in vector support.
     */
    protected AboutElementViewModel(Context context, @DrawableRes Integer labelIcon, int label, String value) {
        mLabelIcon = labelIcon != null ? VectorDrawableCompat.create(context.getResources(), labelIcon, null) : null;
        mLabel = label;
        mValue = value;
    }

    protected AboutElementViewModel(Context context, Drawable labelIcon, int label, String value) {
        mLabelIcon = labelIcon;
        mLabel = label;
        mValue = value;
    }

    /**
     * For rows without an icon.
     */
    protected AboutElementViewModel(Context context, int label, String value) {
        mLabelIcon = null;
        mLabel = label;
        mValue = value;
    }

    public abstract void onSelect(View view);
}
