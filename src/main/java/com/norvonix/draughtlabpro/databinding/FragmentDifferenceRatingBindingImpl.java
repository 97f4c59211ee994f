/*
 * Drives the difference-rating screen from a DifferenceRatingBindingModel and a comment model. It
 * observes the model and up to four per-sample info objects, turns each change into a bit in
 * mDirtyFlags, and in executeBindings recomputes only the views whose bits are set. The model sets
 * the title, the instructions, which of three icons show, a loading state that swaps a progress
 * bar with the content, and the four sample circles; the third and fourth circles hide when their
 * info is null. The comment model goes to an included CommonItemRatingCommentBinding, whose
 * invalidation, pending state, lifecycle owner and execution are chained to this binding's.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel;
import com.norvonix.draughtlabpro.viewmodels.difference.rating.DifferenceRatingBindingModel;

public class FragmentDifferenceRatingBindingImpl extends FragmentDifferenceRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots. Slot 6, the content LinearLayout, holds the included comment
        // layout, and its binding lands in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(6, 
            new String[] {"common_item_rating_comment"},
            new int[] {13},
            new int[] {R.layout.common_item_rating_comment});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.ImageView twoAfcIcon;
    @NonNull
    private final android.widget.ImageView triangleIcon;
    @NonNull
    private final android.widget.ImageView tetradIcon;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ProgressBar loadingIndicator;
    @NonNull
    private final android.widget.LinearLayout contentContainer;
    @NonNull
    private final com.norvonix.draughtlabpro.databinding.CommonItemRatingCommentBinding commentBinding;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentDifferenceRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-entry array indexed by the slot numbers in the view tags, so
        // every index used below must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDifferenceRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: 0 the model, 4 the comments, and 1, 2, 5, 3 the sample infos for
        // indexes 0, 1, 2, 3. The same numbers are used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[7]
            , (com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleCircleView) bindings[9]
            , (com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleCircleView) bindings[10]
            , (com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleCircleView) bindings[11]
            , (com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleCircleView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        this.instructions.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.twoAfcIcon = (android.widget.ImageView) bindings[1];
        this.twoAfcIcon.setTag(null);
        this.triangleIcon = (android.widget.ImageView) bindings[2];
        this.triangleIcon.setTag(null);
        this.tetradIcon = (android.widget.ImageView) bindings[3];
        this.tetradIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[5];
        this.loadingIndicator.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[6];
        this.contentContainer.setTag(null);
        this.commentBinding = (com.norvonix.draughtlabpro.databinding.CommonItemRatingCommentBinding) bindings[13];
        // Registers this binding as the child's container, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(this.commentBinding);
        this.sample1.setTag(null);
        this.sample2.setTag(null);
        this.sample3.setTag(null);
        this.sample4.setTag(null);
        this.sampleCirclesContainer.setTag(null);
        setRootTag(root);
        // Ensures the first bind pass applies every view, including the defaults of an unset
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit. Every mask tested in executeBindings includes
                // it, so all views are rebound, and the child is invalidated as well.
                mDirtyFlags = 0x40L;
        }
        commentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included comment binding also counts as pending here.
        if (commentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 selects the model and 2 the comments; any other id returns false.
        if (11 == variableId) {
            setModel((DifferenceRatingBindingModel) variable);
        }
        else if (2 == variableId) {
            setComments((CommonItemRatingCommentBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DifferenceRatingBindingModel Model) {
        // Moves the slot-0 observer to the new model, so its change notifications arrive in
        // onFieldChange with localFieldId 0; a null model simply unregisters it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setComments(@Nullable CommonItemRatingCommentBindingModel Comments) {
        // Slot 4 is observed the same way, and 0x10 is the only bit besides full invalidation that
        // pushes a new model into the comment child.
        updateRegistration(4, Comments);
        this.mComments = Comments;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner as this one.
        commentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, and slot n sets bit 1 << n. For example, slot 3
        // sets 0x8 for sample info 3, and slot 5 sets 0x20 for sample info 2.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DifferenceRatingBindingModel) object, fieldId);
            case 1 :
                return onChangeSampleInfo0((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel) object, fieldId);
            case 2 :
                return onChangeSampleInfo1((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel) object, fieldId);
            case 3 :
                return onChangeSampleInfo3((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel) object, fieldId);
            case 4 :
                return onChangeComments((CommonItemRatingCommentBindingModel) object, fieldId);
            case 5 :
                return onChangeSampleInfo2((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DifferenceRatingBindingModel Model, int fieldId) {
        // Only fieldId 0, the whole-object change notification, sets a bit; a notification for any
        // single property returns false and marks nothing dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSampleInfo0(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel SampleInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSampleInfo1(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel SampleInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSampleInfo3(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel SampleInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeComments(CommonItemRatingCommentBindingModel Comments, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSampleInfo2(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel SampleInfo, int fieldId) {
        // Same pattern: bit 0x20 ends up driving sample3, because slot 5 holds getSampleInfo(2).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.norvonix.draughtlabpro.viewmodels.difference.rating.DifferenceRatingBindingModel model = mModel;
        // comments
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel comments = mComments;
        // model.getSampleInfo(0)
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel modelSampleInfo0 = null;
        // model.getSampleInfo(1)
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel modelSampleInfo1 = null;
        // model.getSampleInfo(2)
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel modelSampleInfo2 = null;
        // model.getSampleInfo(3)
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel modelSampleInfo3 = null;
        // model.getSampleInfo(2) != null
        boolean modelSampleInfo2JavaLangObjectNull = false;
        // model.getSampleInfo(3) != null
        boolean modelSampleInfo3JavaLangObjectNull = false;
        // model.title
        int modelTitle = 0;
        // model.instructions
        java.lang.String modelInstructions = null;
        // model.showTetradIcon
        boolean modelShowTetradIcon = false;
        // model.showTriangleIcon
        boolean modelShowTriangleIcon = false;
        // model.showTwoAfcIcon
        boolean modelShowTwoAfcIcon = false;
        // model.isLoading
        boolean modelIsLoading = false;
        int modelShowTetradIconViewVISIBLEViewGONE = 0;
        int modelShowTriangleIconViewVISIBLEViewGONE = 0;
        int modelShowTwoAfcIconViewVISIBLEViewGONE = 0;
        int modelIsLoadingViewVISIBLEViewGONE = 0;
        // isLoading produces two opposite values. When it is true, the progress bar gets VISIBLE
        // (0) and the content container gets GONE (8); when false, the reverse.
        int modelIsLoadingViewGONEViewVISIBLE = 0;
        // !model.isLoading
        boolean modelIsLoadingNot = false;

        // 0x6f is the union of every model-related bit (0x1, 0x2, 0x4, 0x8, 0x20, 0x40), so a
        // comments-only change (0x10) skips all model reads.
        if ((dirtyFlags & 0x6fL) != 0) {

            // Sample info 0 is re-read when the model, the info itself or everything changed.
            // Re-registering slot 1 follows a new instance if one is returned, and unregisters
            // when it is null.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (model != null) {
                        // read model.getSampleInfo(0)
                        modelSampleInfo0 = model.getSampleInfo(0);
                    }
                    updateRegistration(1, modelSampleInfo0);
            }
            // Title, instructions, icon flags and loading are read only on the model bit or full
            // invalidation; a change to a sample info alone leaves them untouched.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (model != null) {
                        // read model.showTetradIcon
                        modelShowTetradIcon = model.getShowTetradIcon();
                        // read model.showTriangleIcon
                        modelShowTriangleIcon = model.getShowTriangleIcon();
                        // read model.showTwoAfcIcon
                        modelShowTwoAfcIcon = model.getShowTwoAfcIcon();
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model.isLoading
                        modelIsLoading = model.getIsLoading();
                        // read model.instructions
                        modelInstructions = model.getInstructions();
                    }
                if((dirtyFlags & 0x41L) != 0) {
                    if(modelShowTetradIcon) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(modelShowTriangleIcon) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(modelShowTwoAfcIcon) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(modelIsLoading) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // read model.showTetradIcon ? View.VISIBLE : View.GONE
                modelShowTetradIconViewVISIBLEViewGONE = ((modelShowTetradIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.showTriangleIcon ? View.VISIBLE : View.GONE
                modelShowTriangleIconViewVISIBLEViewGONE = ((modelShowTriangleIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.showTwoAfcIcon ? View.VISIBLE : View.GONE
                modelShowTwoAfcIconViewVISIBLEViewGONE = ((modelShowTwoAfcIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.isLoading ? View.VISIBLE : View.GONE
                modelIsLoadingViewVISIBLEViewGONE = ((modelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.isLoading ? View.GONE : View.VISIBLE
                modelIsLoadingViewGONEViewVISIBLE = ((modelIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !model.isLoading
                modelIsLoadingNot = !modelIsLoading;
            }
            // 0x45 covers the model, sample info 1 (slot 2, bit 0x4) and full invalidation.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (model != null) {
                        // read model.getSampleInfo(1)
                        modelSampleInfo1 = model.getSampleInfo(1);
                    }
                    updateRegistration(2, modelSampleInfo1);
            }
            // 0x49 covers sample info 3, which sits in slot 3 with bit 0x8; its null test later
            // decides whether the fourth circle is shown.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (model != null) {
                        // read model.getSampleInfo(3)
                        modelSampleInfo3 = model.getSampleInfo(3);
                    }
                    // This runs even when model is null, so clearing the model also drops the
                    // observer on the old info object.
                    updateRegistration(3, modelSampleInfo3);

                    // read model.getSampleInfo(3) != null
                    modelSampleInfo3JavaLangObjectNull = (modelSampleInfo3) != (null);
            }
            // 0x61 covers sample info 2, which sits in slot 5 with bit 0x20; its null test
            // controls the third circle.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.getSampleInfo(2)
                        modelSampleInfo2 = model.getSampleInfo(2);
                    }
                    updateRegistration(5, modelSampleInfo2);

                    // read model.getSampleInfo(2) != null
                    modelSampleInfo2JavaLangObjectNull = (modelSampleInfo2) != (null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {

            // With a null model all three icons and the loading bar become GONE, while the content
            // container stays VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructions, modelInstructions);
            this.twoAfcIcon.setVisibility(modelShowTwoAfcIconViewVISIBLEViewGONE);
            this.triangleIcon.setVisibility(modelShowTriangleIconViewVISIBLEViewGONE);
            this.tetradIcon.setVisibility(modelShowTetradIconViewVISIBLEViewGONE);
            // getTitle returns an int, so this overload treats it as a string resource id.
            this.titleText.setText(modelTitle);
            this.loadingIndicator.setVisibility(modelIsLoadingViewVISIBLEViewGONE);
            this.contentContainer.setVisibility(modelIsLoadingViewGONEViewVISIBLE);
            // Receives !isLoading, the same condition that makes contentContainer visible.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.sampleCirclesContainer, modelIsLoadingNot);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Only the child's model is replaced here; the child renders it in executeBindingsOn
            // below.
            this.commentBinding.setModel(comments);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // sample1 and sample2 receive their info even when it is null and are never hidden by
            // this binding.
            this.sample1.setBindingModel(modelSampleInfo0);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.sample2.setBindingModel(modelSampleInfo1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // For example, a model that returns null for indexes 2 and 3 sets both flags false, so
            // only sample1 and sample2 remain shown.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.sample3, modelSampleInfo2JavaLangObjectNull);
            this.sample3.setBindingModel(modelSampleInfo2);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.sample4, modelSampleInfo3JavaLangObjectNull);
            this.sample4.setBindingModel(modelSampleInfo3);
        }
        // Called on every pass, even when the comments bit is clear, so the child applies whatever
        // bits it has pending.
        executeBindingsOn(commentBinding);
    }
}
// flag mapping
//   flag 0 (0x1L): model
//   flag 1 (0x2L): model.getSampleInfo(0)
//   flag 2 (0x4L): model.getSampleInfo(1)
//   flag 3 (0x8L): model.getSampleInfo(3)
//   flag 4 (0x10L): comments
//   flag 5 (0x20L): model.getSampleInfo(2)
//   flag 6 (0x40L): null
//   flag 7 (0x80L): model.isLoading false
//   flag 8 (0x100L): model.isLoading true
//   flag 9 (0x200L): model.isLoading false
//   flag 10 (0x400L): model.isLoading true
//   flag 11 (0x800L): model.showTriangleIcon false
//   flag 12 (0x1000L): model.showTriangleIcon true
//   flag 13 (0x2000L): model.showTwoAfcIcon false
//   flag 14 (0x4000L): model.showTwoAfcIcon true
//   flag 15 (0x8000L): model.showTetradIcon false
//   flag 16 (0x10000L): model.showTetradIcon true
// end
