/*
 * Fills a results category row from its model. The category's string resource goes to a title
 * view, and one of two icons is shown depending on whether the model is true to target. The
 * comment text view appears only when that text is non-empty, and a further view appears only when
 * the comment is null or empty. No observable slot is registered, so only setModel and
 * invalidateAll mark the row dirty; edits inside the model after setModel show up only after one
 * of those is called again.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentReleaseIndividualResultsItemCategoryBindingImpl extends FragmentReleaseIndividualResultsItemCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Title whose text is loaded from the model's category, used as a string resource id.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Icon visible only when trueToTarget is true.
     */
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView2;
    /**
     * Icon visible only when trueToTarget is false, so exactly one of the two icons shows.
     */
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView3;
    /**
     * Shows commentText and is visible only when commentText is non-empty.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visible only when comment is null or empty; its text is not set here.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentReleaseIndividualResultsItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 6 views by index into the array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReleaseIndividualResultsItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: the model is never registered, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            );
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.mikepenz.iconics.view.IconicsImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.mikepenz.iconics.view.IconicsImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the only one this layout accepts; other ids return false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsCategoryBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsCategoryBindingModel Model) {
        // Only stores the reference and sets bit 0x1, with no updateRegistration call, so the
        // model's own change notifications are not observed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots registered, no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets updates made during this pass set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsCategoryBindingModel model = mModel;
        // read model.comment
        java.lang.String modelComment = null;
        // read model.commentText
        java.lang.String modelCommentText = null;
        // read model.category
        int modelCategory = 0;
        // read model.trueToTarget
        boolean modelTrueToTarget = false;
        // read model.trueToTarget ? View.VISIBLE : View.GONE
        int modelTrueToTargetViewVISIBLEViewGONE = 0;
        // read model.trueToTarget ? View.GONE : View.VISIBLE
        int modelTrueToTargetViewGONEViewVISIBLE = 0;
        // read com.google.common.base.Strings.isNullOrEmpty(model.comment)
        boolean modelCommentIsNullOrEmpty = false;
        // read !com.google.common.base.Strings.isNullOrEmpty(model.commentText)
        boolean modelCommentTextIsNullOrEmptyInverse = false;
        // read com.google.common.base.Strings.isNullOrEmpty(model.comment) ? View.VISIBLE : View.GONE
        int modelCommentIsNullOrEmptyViewVISIBLEViewGONE = 0;
        // read !com.google.common.base.Strings.isNullOrEmpty(model.commentText) ? View.VISIBLE : View.GONE
        int modelCommentTextIsNullOrEmptyInverseViewVISIBLEViewGONE = 0;
        // read com.google.common.base.Strings.isNullOrEmpty(model.commentText)
        boolean modelCommentTextIsNullOrEmpty = false;

        // Either bit 0x1 or 0x2 forces every model value to be re-read; with a null model they
        // keep their defaults of category 0, trueToTarget false and both strings null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelComment = model.getComment();
                    modelCommentText = model.getCommentText();
                    modelCategory = model.getCategory();
                    modelTrueToTarget = model.getTrueToTarget();
                }
                modelTrueToTargetViewVISIBLEViewGONE = ((modelTrueToTarget) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelTrueToTargetViewGONEViewVISIBLE = ((modelTrueToTarget) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Guava's Strings.isNullOrEmpty treats null and the empty string alike, so a null
                // model hides the comment text view and shows the last view.
                modelCommentIsNullOrEmpty = com.google.common.base.Strings.isNullOrEmpty(modelComment);
                modelCommentTextIsNullOrEmpty = com.google.common.base.Strings.isNullOrEmpty(modelCommentText);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (modelTrueToTarget) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (modelCommentIsNullOrEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (!modelTrueToTarget) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read com.google.common.base.Strings.isNullOrEmpty(model.comment) ? View.VISIBLE : View.GONE
                modelCommentIsNullOrEmptyViewVISIBLEViewGONE = ((modelCommentIsNullOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !com.google.common.base.Strings.isNullOrEmpty(model.commentText)
                modelCommentTextIsNullOrEmptyInverse = !modelCommentTextIsNullOrEmpty;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (modelCommentTextIsNullOrEmptyInverse) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read !com.google.common.base.Strings.isNullOrEmpty(model.commentText) ? View.VISIBLE : View.GONE
                modelCommentTextIsNullOrEmptyInverseViewVISIBLEViewGONE = ((modelCommentTextIsNullOrEmptyInverse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked example: trueToTarget true, comment empty and commentText "Hoppy" give the first
        // icon VISIBLE and the second GONE, the comment view showing "Hoppy" and VISIBLE, and the
        // last view VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // setText with an int looks up the string resource with that id, so getCategory
                // must return a valid string resource id.
                this.mboundView1.setText(modelCategory);
                this.mboundView2.setVisibility(modelTrueToTargetViewVISIBLEViewGONE);
                this.mboundView3.setVisibility(modelTrueToTargetViewGONEViewVISIBLE);
                // The text is written even when the view is about to be hidden, so it is already
                // current if it becomes visible.
                TextViewBindingAdapter.setText(this.mboundView4, modelCommentText);
                this.mboundView4.setVisibility(modelCommentTextIsNullOrEmptyInverseViewVISIBLEViewGONE);
                // Keyed on comment, not commentText; the two come from separate getters and can
                // disagree.
                this.mboundView5.setVisibility(modelCommentIsNullOrEmptyViewVISIBLEViewGONE);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
