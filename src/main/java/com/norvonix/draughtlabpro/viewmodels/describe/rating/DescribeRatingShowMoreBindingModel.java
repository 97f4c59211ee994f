/*
 * Carries the message string resource for a show-more row; subclasses decide what a tap does
 * through onShowMore.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.rating;

import android.view.View;

import androidx.annotation.StringRes;

public abstract class DescribeRatingShowMoreBindingModel {

    @StringRes public final int mMsgResourceId;

    protected DescribeRatingShowMoreBindingModel(@StringRes int msgResourceId ) {
        mMsgResourceId = msgResourceId;
    }

    public abstract void onShowMore(View view);
}
