/*
 * Immutable holder for one taster comment row. It carries the taster, the taster's resolved
 * profile colour, the true-to-brand flag and the comment text, all fixed at construction.
 */
package com.norvonix.draughtlabpro.viewmodels.release.results;

import androidx.annotation.ColorInt;

import com.norvonix.draughtlabpro.models.taster.Taster;

public class ReleaseResultsCommentViewModel {

    // Public fields
    public final Taster mTaster;
    public final @ColorInt int mTasterProfileColor;
    public final boolean mTrueToBrand;
    /**
     * Stored exactly as passed in; nothing here checks it for null or empty.
     */
    public final String mComment;

    // Constructor
    public ReleaseResultsCommentViewModel(Taster taster,
                                          @ColorInt int tasterProfileColor,
                                          boolean trueToBrand,
                                          String comment) {
        this.mTaster = taster;
        this.mTasterProfileColor = tasterProfileColor;
        this.mTrueToBrand = trueToBrand;
        this.mComment = comment;
    }
}
