/*
 * Holds a header's title string resource and whether to show an edit control; subclasses decide
 * what a tap on edit does through onEdit, which receives the tapped view.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.rating;

import android.view.View;

import androidx.annotation.StringRes;

public abstract class DescribeRatingCategoryHeaderViewModel {

    @StringRes
    public final int mTitleResourceId;
    public final boolean mShowEdit;

    protected DescribeRatingCategoryHeaderViewModel(@StringRes int titleResourceId, boolean showEdit) {
        mTitleResourceId = titleResourceId;
        mShowEdit = showEdit;
    }

    public abstract void onEdit(View view);
}
