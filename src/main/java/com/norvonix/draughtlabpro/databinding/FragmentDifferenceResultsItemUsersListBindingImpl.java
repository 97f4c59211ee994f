/*
 * Shows one taster row of difference results from a DifferenceTasterListBindingModel: an initials
 * circle in the taster's color, name, code, status, comment or no-comment text, and up to four
 * sample circles. A tap anywhere on the row calls the model's openIndividualResults. setModel and
 * the change listeners for the model and four sample-info objects only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits and refreshes just the views
 * whose bits are set. Every mask it tests contains the listener bit 0x20, so invalidateAll, which
 * sets only that bit, refreshes everything.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonix.draughtlabpro.R;

/**
 * Implementing the callback Listener lets mCallback3 hand row taps to _internalCallbackOnClick.
 */
public class FragmentDifferenceResultsItemUsersListBindingImpl extends FragmentDifferenceResultsItemUsersListBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without bound expressions are listed here, placing the comment box at slot 11
        // and the sample container at slot 12 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.CommentBox, 11);
        sViewsWithIds.put(R.id.sample_circles_container, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentDifferenceResultsItemUsersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12: the root at 0, bound views at 1 to 10 and the two
        // id-only views at 11 and 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDifferenceResultsItemUsersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match registration slots 0 to 4: the model, then the sample infos for
        // indices 0, 1, 3 and 2 in that order.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[11]
            , (com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleAlternateCircleView) bindings[6]
            , (com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleAlternateCircleView) bindings[7]
            , (com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleAlternateCircleView) bindings[8]
            , (com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleAlternateCircleView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.norvonix.draughtlabpro.ui.views.TextCircleView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each bound view carried from the layout once it has been mapped.
        this.rootLayout.setTag(null);
        this.sample1.setTag(null);
        this.sample2.setTag(null);
        this.sample3.setTag(null);
        this.sample4.setTag(null);
        this.textCircleView.setTag(null);
        this.userCommentText.setTag(null);
        this.userListUserCode.setTag(null);
        this.userListUserName.setTag(null);
        this.userListUserStatus.setTag(null);
        this.userNoCommentText.setTag(null);
        // Links this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        // Needed so the first binding pass fills every view and sets the row click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR loses nothing, because bit 0x20 alone already
                // selects every branch of executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist here, so pending work is just this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id for the model; any other id leaves the binding unchanged and
        // returns false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.difference.results.DifferenceTasterListBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.difference.results.DifferenceTasterListBindingModel Model) {
        // Moves observation to the new model so its later changes arrive as localFieldId 0 in
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every value mask (0x21, 0x23, 0x25, 0x29, 0x31), so a new model
            // re-reads all fields and all four sample infos, while the click listener, which reads
            // mModel at tap time, is left as it is.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's model property know it changed; 11 matches the id
        // checked in setVariable.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; slot 3 holds sample info index 3
        // and slot 4 index 2, matching bits 0x8 and 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.fragments.difference.results.DifferenceTasterListBindingModel) object, fieldId);
            case 1 :
                return onChangeSampleInfo0((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel) object, fieldId);
            case 2 :
                return onChangeSampleInfo1((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel) object, fieldId);
            case 3 :
                return onChangeSampleInfo3((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel) object, fieldId);
            case 4 :
                return onChangeSampleInfo2((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.difference.results.DifferenceTasterListBindingModel Model, int fieldId) {
        // Only fieldId 0, a notice that the whole object changed, marks the model dirty; any other
        // property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, sample info index 0, maps to bit 0x2; the next three handlers follow the same rule
     * with bits 0x4, 0x8 and 0x10.
     */
    private boolean onChangeSampleInfo0(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel SampleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSampleInfo1(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel SampleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSampleInfo3(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel SampleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSampleInfo2(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel SampleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSelectionValidVisibility = 0;
        com.norvonix.draughtlabpro.fragments.difference.results.DifferenceTasterListBindingModel model = mModel;
        int modelNoCommentVisibility = 0;
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel sampleInfo1 = null;
        java.lang.String modelTasterName = null;
        java.lang.String modelInitials = null;
        java.lang.String modelTasterComment = null;
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel sampleInfo0 = null;
        java.lang.String modelTasterCode = null;
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel sampleInfo2 = null;
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel sampleInfo3 = null;
        java.lang.String modelStatus = null;
        int modelIsTasterCommentPresent = 0;
        int modelTasterColor = 0;
        boolean sample3Status = false;
        boolean sample4Status = false;

        // 0x3f is every bit, 0x1 through 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x21L) != 0) {
                    // With a null model all values keep their defaults: null texts, fill color 0
                    // and visibility 0, which is View.VISIBLE, so every text view stays shown.
                    if (model != null) {
                        // read model.selectionValidVisibility()
                        modelSelectionValidVisibility = model.selectionValidVisibility();
                        // read model.getTasterName()
                        modelTasterName = model.getTasterName();
                        // read model.getStatus()
                        modelStatus = model.getStatus();
                        // read model.noCommentVisibility()
                        modelNoCommentVisibility = model.noCommentVisibility();
                        // read model.getInitials()
                        modelInitials = model.getInitials();
                        // read model.getTasterCode()
                        modelTasterCode = model.getTasterCode();
                        // read model.getTasterComment()
                        modelTasterComment = model.getTasterComment();
                        // read model.isTasterCommentPresent()
                        modelIsTasterCommentPresent = model.isTasterCommentPresent();
                        // read model.getTasterColor()
                        modelTasterColor = model.getTasterColor();
                    }
                }
                // 0x23 is model, sample 0 or listener; even when only the sample object itself
                // changed, it is fetched again from the model here.
                if ((dirtyFlags & 0x23L) != 0) {
                    if (model != null) {
                        // read model.getSampleInfo(0)
                        sampleInfo0 = model.getSampleInfo(0);
                    }
                    // Re-registers slot 1 on whatever object getSampleInfo(0) now returns, so a
                    // replaced sample object is the one observed from now on.
                    updateRegistration(1, sampleInfo0);
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (model != null) {
                        // read model.getSampleInfo(1)
                        sampleInfo1 = model.getSampleInfo(1);
                    }
                    updateRegistration(2, sampleInfo1);
                }
                // Index 3 uses slot 3 and bit 0x8 (mask 0x29); the fourth circle's visibility flag
                // is true only when this info is non-null.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (model != null) {
                        // read model.getSampleInfo(3)
                        sampleInfo3 = model.getSampleInfo(3);
                    }
                    updateRegistration(3, sampleInfo3);
                    if (sampleInfo3 != null) {
                        sample4Status = true;
                    }
                }
                // Index 2 uses slot 4 and bit 0x10 (mask 0x31); for example, a model with no third
                // sample info gives sample3Status false.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.getSampleInfo(2)
                        sampleInfo2 = model.getSampleInfo(2);
                    }
                    updateRegistration(4, sampleInfo2);
                    if (sampleInfo2 != null) {
                        sample3Status = true;
                    }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only when bit 0x20 is pending, that is after invalidateAll; a later setModel
            // needs no new listener since the tap reads mModel.
            this.rootLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The first two circles get no visibility binding; only the third and fourth depend on
            // their info being present.
            this.sample1.setBindingModel(sampleInfo0);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.sample2.setBindingModel(sampleInfo1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.sample3, sample3Status);
            this.sample3.setBindingModel(sampleInfo2);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.sample4, sample4Status);
            this.sample4.setBindingModel(sampleInfo3);
        }
        // The int results of selectionValidVisibility, noCommentVisibility and
        // isTasterCommentPresent go straight to setVisibility, so they must be View visibility
        // constants.
        if ((dirtyFlags & 0x21L) != 0) {
            this.textCircleView.setFillColor(modelTasterColor);
            this.textCircleView.setLabelText(modelInitials);
            this.userCommentText.setVisibility(modelIsTasterCommentPresent);
            TextViewBindingAdapter.setText(this.userCommentText, modelTasterComment);
            TextViewBindingAdapter.setText(this.userListUserCode, modelTasterCode);
            TextViewBindingAdapter.setText(this.userListUserName, modelTasterName);
            TextViewBindingAdapter.setText(this.userListUserStatus, modelStatus);
            this.userListUserStatus.setVisibility(modelSelectionValidVisibility);
            this.userNoCommentText.setVisibility(modelNoCommentVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.norvonix.draughtlabpro.fragments.difference.results.DifferenceTasterListBindingModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // With no model bound, a tap does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.openIndividualResults();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): sampleInfo[0]
        flag 2 (0x4L): sampleInfo[1]
        flag 3 (0x8L): sampleInfo[3]
        flag 4 (0x10L): sampleInfo[2]
        flag 5 (0x20L): listener binding
    flag mapping end*/
}
