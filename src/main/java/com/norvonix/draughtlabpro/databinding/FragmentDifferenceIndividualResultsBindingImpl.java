/*
 * Binds the individual difference-results layout to its model: setModel and the model's change
 * callbacks set bits in a dirty mask, and executeBindings later reads that mask once, pulls values
 * from the model and pushes them into views. Five observables are tracked, the model itself and
 * the four sample-info objects it returns for indexes 0 to 3, each on its own bit, plus one bit
 * for a full rebind. A nested rating-exclude binding is kept in step for invalidation, lifecycle
 * and execution. Edits to the comments text flow back into the model through an inverse listener.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quaveria.androidcommon.BR;
import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter;

public class FragmentDifferenceIndividualResultsBindingImpl extends FragmentDifferenceIndividualResultsBinding {

    /**
     * Describes one included layout: slot 1 (the inner ConstraintLayout) hosts the rating-exclude
     * layout, whose binding is stored at index 17 of the 18-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"common_item_rating_exclude"},
            new int[] {17},
            new int[] {R.layout.common_item_rating_exclude});
        // No views are looked up by id alone; every view field below comes from a tagged slot in
        // the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included rating-exclude layout; its visibility, model and execution are
     * driven from this class.
     */
    @Nullable
    private final com.norvonix.draughtlabpro.databinding.CommonItemRatingExcludeBinding mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener commentsTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.comments
            //         is model.setComments((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comments);
            com.norvonix.draughtlabpro.fragments.difference.results.DifferenceIndividualResultsBindingModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setComments(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Constructor
    public FragmentDifferenceIndividualResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 18 tagged views and the include of the inflated root into an array, then hands
        // it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDifferenceIndividualResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one registration slot each for the model (slot 0) and
        // the sample infos (slots 1 to 4); the array indexes pick each public view field, e.g.
        // slot 2 becomes circleView.
        super(bindingComponent, root, 5
            , (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleCircleView) bindings[11]
            , (com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleCircleView) bindings[12]
            , (com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleCircleView) bindings[13]
            , (com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleCircleView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags used to locate each view during mapping.
        this.circleView.setTag(null);
        this.comments.setTag(null);
        this.commentsTitle.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView17 = (com.norvonix.draughtlabpro.databinding.CommonItemRatingExcludeBinding) bindings[17];
        // Registers the include as a child binding so it follows this binding's rebinds.
        setContainedBinding(this.mboundView17);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.messageText.setTag(null);
        this.sample1.setTag(null);
        this.sample2.setTag(null);
        this.sample3.setTag(null);
        this.sample4.setTag(null);
        this.sampleCirclesContainer.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind; without it neither model values nor the text watcher
        // would reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x20, which every mask in executeBindings
                // includes, so the next pass rewrites all views and installs the text watcher; the
                // include is invalidated too.
                mDirtyFlags = 0x20L;
        }
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any own bit is set or the include still has unbound changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11, the same id passed to notifyPropertyChanged in setModel, is
        // accepted; any other id leaves state untouched and returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.difference.results.DifferenceIndividualResultsBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.difference.results.DifferenceIndividualResultsBindingModel Model) {
        // Moves observation slot 0 to the new model, dropping the listener on the old one; a null
        // model leaves the slot unregistered.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings except the text-watcher one, so a new
            // model refreshes all text, visibility and sample circles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Posts the rebind rather than running it, so several setters called before the next frame
        // share one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include too, so it observes under the same lifecycle.
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from registration slot localFieldId to its handler; slots 3 and 4 hold
        // the sample infos for indexes 3 and 2, so their handlers set bits 0x8 and 0x10. Unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel(((com.norvonix.draughtlabpro.fragments.difference.results.DifferenceIndividualResultsBindingModel) object), fieldId);
            case 1 :
                return onChangeModelGetSampleInfoInt0(((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel) object), fieldId);
            case 2 :
                return onChangeModelGetSampleInfoInt1(((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel) object), fieldId);
            case 3 :
                return onChangeModelGetSampleInfoInt3(((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel) object), fieldId);
            case 4 :
                return onChangeModelGetSampleInfoInt2(((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.difference.results.DifferenceIndividualResultsBindingModel Model, int fieldId) {
        // Only a change of all properties (BR._all) is acted on; a single-property change returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetSampleInfoInt0(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel ModelGetSampleInfoInt, int fieldId) {
        // Bit 0x2 reaches only the sample1 block (mask 0x23), so a change to sample info 0 rebinds
        // that circle alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetSampleInfoInt1(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel ModelGetSampleInfoInt, int fieldId) {
        // Bit 0x4 triggers just the sample2 block (mask 0x25).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetSampleInfoInt3(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel ModelGetSampleInfoInt, int fieldId) {
        // Bit 0x8 drives the sample4 block (mask 0x29), since this slot tracks getSampleInfo(3).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetSampleInfoInt2(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel ModelGetSampleInfoInt, int fieldId) {
        // Bit 0x10 drives the sample3 block (mask 0x31), since this slot tracks getSampleInfo(2).
        if (fieldId == BR._all) {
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
        // Takes and clears the mask under the lock, so a change arriving mid-pass sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.fragments.difference.results.DifferenceIndividualResultsBindingModel model = mModel;
        // Locals default to null, false or 0, which is what the views receive when no model is
        // set.
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading = false;
        com.norvonix.draughtlabpro.fragments.common.results.CommonRatingExcludeBindingModel modelCommonItemRatingExcludeBindingModel = null;
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel modelGetSampleInfo1 = null;
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel modelGetSampleInfo3 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowTetradIcon = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading1 = false;
        java.lang.String modelComments = null;
        java.lang.String modelSubtitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowTwoAfcIcon = false;
        java.lang.String modelTitle = null;
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel modelGetSampleInfo0 = null;
        java.lang.CharSequence modelDescription = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelMyResults = 0;
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel modelGetSampleInfo2 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowTriangleIcon = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelGetSampleInfo3JavaLangObjectNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelGetSampleInfo2JavaLangObjectNull = false;

        // 0x3f covers all six bits, so this reading phase runs whenever any flag is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Re-reads sample info 0 on a new model, a full rebind or its own change, then moves
            // slot 1 to the object just read so later changes to it are observed; a null result
            // leaves the slot unregistered.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (model != null) {
                        // read model.getSampleInfo(0)
                        modelGetSampleInfo0 = model.getSampleInfo(0);
                    }
                    updateRegistration(1, modelGetSampleInfo0);
            }
            // Model-level values are read only for bit 0x1 or 0x20; a change to a sample info
            // alone (say 0x10) skips this block, and the texts and visibilities keep their old
            // values.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (model != null) {
                        // read model.commonItemRatingExcludeBindingModel
                        modelCommonItemRatingExcludeBindingModel = model.getCommonItemRatingExcludeBindingModel();
                        // read model.showTetradIcon
                        androidxDatabindingViewDataBindingSafeUnboxModelShowTetradIcon = model.showTetradIcon();
                        // read model.description
                        modelDescription = model.getDescription();
                        // read model.isMyResults
                        androidxDatabindingViewDataBindingSafeUnboxModelMyResults = model.isMyResults();
                        // read model.showTriangleIcon
                        androidxDatabindingViewDataBindingSafeUnboxModelShowTriangleIcon = model.showTriangleIcon();
                        // read model.comments
                        modelComments = model.getComments();
                        // read model.subtitle
                        modelSubtitle = model.getSubtitle();
                        // read model.showTwoAfcIcon
                        androidxDatabindingViewDataBindingSafeUnboxModelShowTwoAfcIcon = model.showTwoAfcIcon();
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model.loading
                        androidxDatabindingViewDataBindingSafeUnboxModelLoading1 = model.isLoading();
                    }
                    // read !model.loading
                androidxDatabindingViewDataBindingSafeUnboxModelLoading = !androidxDatabindingViewDataBindingSafeUnboxModelLoading1;
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (model != null) {
                        // read model.getSampleInfo(1)
                        modelGetSampleInfo1 = model.getSampleInfo(1);
                    }
                    updateRegistration(2, modelGetSampleInfo1);
            }
            // Index 3 feeds slot 3 and the sample4 view; its non-null test becomes the visibility
            // flag for sample4.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.getSampleInfo(3)
                        modelGetSampleInfo3 = model.getSampleInfo(3);
                    }
                    updateRegistration(3, modelGetSampleInfo3);


                    // read (model.getSampleInfo(3)) != (null)
                androidxDatabindingViewDataBindingSafeUnboxModelGetSampleInfo3JavaLangObjectNull = (modelGetSampleInfo3) != (null);
            }
            // Index 2 feeds slot 4 and the sample3 view; as with index 3, its non-null test
            // becomes the visibility flag for sample3.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.getSampleInfo(2)
                        modelGetSampleInfo2 = model.getSampleInfo(2);
                    }
                    updateRegistration(4, modelGetSampleInfo2);


                    // read (model.getSampleInfo(2)) != (null)
                androidxDatabindingViewDataBindingSafeUnboxModelGetSampleInfo2JavaLangObjectNull = (modelGetSampleInfo2) != (null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // The loading flag splits the screen: the progress bar gets loading itself, while the
            // circle, texts, comments and sample container get its negation. With no model,
            // loading reads as false, so content views get true and the progress bar false.
            VisibilityBindingAdapter.goneUnless(this.circleView, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comments, modelComments);
            VisibilityBindingAdapter.goneUnless(this.comments, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            VisibilityBindingAdapter.goneUnless(this.commentsTitle, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            // The int from isMyResults goes straight to setVisibility, so it must be a View
            // visibility constant (VISIBLE, INVISIBLE or GONE).
            this.mboundView17.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelMyResults);
            // Hands the include its own model; its views update when executeBindingsOn runs at the
            // end of this pass.
            this.mboundView17.setModel(modelCommonItemRatingExcludeBindingModel);
            // Each icon ImageView follows its own show flag from the model.
            VisibilityBindingAdapter.goneUnless(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxModelShowTwoAfcIcon);
            VisibilityBindingAdapter.goneUnless(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxModelShowTriangleIcon);
            VisibilityBindingAdapter.goneUnless(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxModelShowTetradIcon);
            VisibilityBindingAdapter.goneUnless(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxModelLoading1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, modelDescription);
            VisibilityBindingAdapter.goneUnless(this.messageText, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            VisibilityBindingAdapter.goneUnless(this.sampleCirclesContainer, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, modelSubtitle);
            VisibilityBindingAdapter.goneUnless(this.subtitle, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
            VisibilityBindingAdapter.goneUnless(this.title, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on a full rebind (bit 0x20), so the listener is attached once rather
            // than on every model change; it feeds commentsTextAttrChanged on each text edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comments, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentsTextAttrChanged);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Receives null when there is no model or no sample info at index 0; unlike sample3
            // and sample4, its visibility is not bound here.
            this.sample1.setBindingModel(modelGetSampleInfo0);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.sample2.setBindingModel(modelGetSampleInfo1);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // sample4's visibility follows whether sample info 3 exists, so a result with fewer
            // than four samples need not show that circle.
            VisibilityBindingAdapter.goneUnless(this.sample4, androidxDatabindingViewDataBindingSafeUnboxModelGetSampleInfo3JavaLangObjectNull);
            this.sample4.setBindingModel(modelGetSampleInfo3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            VisibilityBindingAdapter.goneUnless(this.sample3, androidxDatabindingViewDataBindingSafeUnboxModelGetSampleInfo2JavaLangObjectNull);
            this.sample3.setBindingModel(modelGetSampleInfo2);
        }
        // Runs the include's pending bindings after its model was set above, so it updates in the
        // same pass.
        executeBindingsOn(mboundView17);
    }
}
