/*
 * Binds a release-rating page to a ReleaseRatingPageBindingModel and to two included item
 * bindings, one for adding an image and one for showing user images. The setters and observed
 * model property changes set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, reads only the model values whose bits are set, pushes them
 * into the views, and then runs the included bindings. Clicks on three views go through
 * OnClickListener objects with ids 1 to 3 back into _internalCallbackOnClick, which calls model
 * methods. Edits to the comment field reach model.onCommentChange through OnTextChangedImpl.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.R;

/**
 * Implements the click Listener so that each OnClickListener created with this binding and an id
 * calls _internalCallbackOnClick with that id.
 */
public class FragmentReleaseRatingPageBindingImpl extends FragmentReleaseRatingPageBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots in total. The root, in slot 0, includes two layouts whose
        // bindings are stored in slots 8 and 9, which the constructor casts to the two included
        // binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_item_add_image", "common_item_user_image"},
            new int[] {8, 9},
            new int[] {com.norvonix.draughtlabpro.R.layout.common_item_add_image,
                com.norvonix.draughtlabpro.R.layout.common_item_user_image});
        // No view is looked up by id, so every view comes from its tagged slot index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This binding is set as the parent of the included add-image binding; it receives
     * modelAddImage and is shown only when model.showAddImage is true.
     */
    @NonNull
    private final com.norvonix.draughtlabpro.databinding.CommonItemAddImageBinding mboundView01;
    /**
     * This binding is set as the parent of the included user-image binding; it receives modelImage
     * and is shown only when model.containsImages is true.
     */
    @NonNull
    private final com.norvonix.draughtlabpro.databinding.CommonItemUserImageBinding mboundView02;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Made once when a non-null model is first bound, then reused on later rebinds with setValue
     * pointing it at the current model.
     */
    private OnTextChangedImpl mModelOnCommentChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public FragmentReleaseRatingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 must match the IncludedLayouts size and the highest index read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentReleaseRatingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot. Index 0 holds the model that setModel registers, and
        // onFieldChange receives changes for that index only.
        super(bindingComponent, root, 1
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to find the views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.norvonix.draughtlabpro.databinding.CommonItemAddImageBinding) bindings[8];
        // Links the included binding to this one so it is managed as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.norvonix.draughtlabpro.databinding.CommonItemUserImageBinding) bindings[9];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass, so every view is filled and listeners are
        // attached before first use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit rather than OR-ing it in. 0x100 is contained in every guard mask
                // in executeBindings, so the next pass rebuilds every view, including the one-time
                // click listeners.
                mDirtyFlags = 0x100L;
        }
        // Included bindings are invalidated separately because their models reach them only
        // through setModel in executeBindings.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding or either included binding still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the page model, 13 is the user-image model and 12 is the add-image
        // model. Any other id is rejected by returning false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.release.rating.ReleaseRatingPageBindingModel) variable);
        }
        else if (13 == variableId) {
            setModelImage((com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel) variable);
        }
        else if (12 == variableId) {
            setModelAddImage((com.norvonix.draughtlabpro.fragments.common.item.CommonItemAddImageBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.release.rating.ReleaseRatingPageBindingModel Model) {
        // Only the page model is observed. modelImage and modelAddImage are stored and forwarded,
        // but their own property changes are not watched here.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 11 changed, then schedules a rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setModelImage(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel ModelImage) {
        this.mModelImage = ModelImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setModelAddImage(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemAddImageBindingModel ModelAddImage) {
        this.mModelAddImage = ModelAddImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner so the included bindings follow the same lifecycle as this
        // page.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the page model, is registered, so any other slot returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.fragments.release.rating.ReleaseRatingPageBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.release.rating.ReleaseRatingPageBindingModel Model, int fieldId) {
        // Field id 0 means every property changed. It sets 0x1, which is in every model-dependent
        // mask, while each named property sets only its own bit. An unknown id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.quaveria.androidcommon.BR.trueToBrand) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.quaveria.androidcommon.BR.notTrueToBrand) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.quaveria.androidcommon.BR.showTextRequired) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.quaveria.androidcommon.BR.showAddImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.quaveria.androidcommon.BR.containsImages) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelCategoryTitle = 0;
        android.graphics.drawable.Drawable modelNotTrueToBrandViewAndroidxAppcompatContentResContextCompatGetDrawableMboundView5ContextR4drawableShapeRadioTextBrandViewAndroidxAppcompatContentResContextCompatGetDrawableMboundView5ContextR4drawableShapeRadioTextTransparent = null;
        int modelTrueToBrandViewAndroidxCoreContentContextCompatGetColorMboundView4ContextR4colorTextColorInverseSelectableViewAndroidxCoreContentContextCompatGetColorMboundView4ContextR4colorTextColorBrandSelectable = 0;
        android.text.SpannableStringBuilder modelDescription = null;
        boolean modelTrueToBrand = false;
        int modelCategoryInstruction = 0;
        boolean modelNotTrueToBrand = false;
        int modelNotTrueToBrandViewAndroidxCoreContentContextCompatGetColorMboundView5ContextR4colorTextColorInverseSelectableViewAndroidxCoreContentContextCompatGetColorMboundView5ContextR4colorTextColorBrandSelectable = 0;
        com.norvonix.draughtlabpro.fragments.release.rating.ReleaseRatingPageBindingModel model = mModel;
        java.lang.String modelComment = null;
        android.graphics.drawable.Drawable modelTrueToBrandViewAndroidxAppcompatContentResContextCompatGetDrawableMboundView4ContextR4drawableShapeRadioTextBrandViewAndroidxAppcompatContentResContextCompatGetDrawableMboundView4ContextR4drawableShapeRadioTextTransparent = null;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel modelImage = mModelImage;
        int modelShowTextRequiredViewVISIBLEViewGONE = 0;
        boolean modelShowTextRequired = false;
        boolean modelDescriptionJavaLangObjectNull = false;
        boolean modelContainsImages = false;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemAddImageBindingModel modelAddImage = mModelAddImage;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged modelOnCommentChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        boolean modelShowAddImage = false;

        // 0x1f9 is the model bit, the five property bits 0x8 to 0x80 and the full-refresh bit
        // 0x100. A change to only modelImage or modelAddImage (0x2, 0x4) skips reading the page
        // model.
        if ((dirtyFlags & 0x1f9L) != 0) {


            // 0x121 is the model bit, showTextRequired and full refresh. With a null model the
            // value stays false, so mboundView7 becomes GONE.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (model != null) {
                        // read model.showTextRequired
                        modelShowTextRequired = model.getShowTextRequired();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(modelShowTextRequired) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read !model.showTextRequired ? View.GONE : View.VISIBLE
                    modelShowTextRequiredViewVISIBLEViewGONE = ((!modelShowTextRequired) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Title, instruction, comment, description and the text listener have no property bits
            // of their own. They refresh only on setModel, a field-0 change or full invalidation,
            // not on single-property notifications.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (model != null) {
                        // read model.categoryTitle
                        modelCategoryTitle = model.getCategoryTitle();
                        // read model.categoryInstruction
                        modelCategoryInstruction = model.getCategoryInstruction();
                        // read model.comment
                        modelComment = model.getComment();
                        // read model.description
                        modelDescription = model.getDescription();
                        // read model::onCommentChange
                        modelOnCommentChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mModelOnCommentChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mModelOnCommentChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mModelOnCommentChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(model));
                    }

                    // read model.description != null
                    modelDescriptionJavaLangObjectNull = (modelDescription) != (null);
            }
            // 0x181 is the model bit, containsImages and full refresh.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.containsImages
                        modelContainsImages = model.getContainsImages();
                    }
            }
            // 0x141 is the model bit, showAddImage and full refresh.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.showAddImage
                        modelShowAddImage = model.getShowAddImage();
                    }
            }
            // 0x111 is the model bit, notTrueToBrand and full refresh. When the flag is true
            // mboundView5 gets the brand shape with the inverse text colour. When false it gets
            // the transparent shape with the brand text colour.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (model != null) {
                        // read model.notTrueToBrand
                        modelNotTrueToBrand = model.isNotTrueToBrand();
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(modelNotTrueToBrand) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read model.notTrueToBrand ? @drawable/shape_radio_text_brand : @drawable/shape_radio_text_transparent
                    modelNotTrueToBrandViewAndroidxAppcompatContentResContextCompatGetDrawableMboundView5ContextR4drawableShapeRadioTextBrandViewAndroidxAppcompatContentResContextCompatGetDrawableMboundView5ContextR4drawableShapeRadioTextTransparent = ((modelNotTrueToBrand) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.shape_radio_text_brand)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.shape_radio_text_transparent)));
                    // read model.notTrueToBrand ? @color/text_color_inverse_selectable : @color/text_color_brand_selectable
                    modelNotTrueToBrandViewAndroidxCoreContentContextCompatGetColorMboundView5ContextR4colorTextColorInverseSelectableViewAndroidxCoreContentContextCompatGetColorMboundView5ContextR4colorTextColorBrandSelectable = ((modelNotTrueToBrand) ? (getColorFromResource(mboundView5, R.color.text_color_inverse_selectable)) : (getColorFromResource(mboundView5, R.color.text_color_brand_selectable)));
            }
            // 0x109 is the model bit, trueToBrand and full refresh. The same selected and
            // unselected styling is chosen for mboundView4, making it and mboundView5 a pair of
            // choice buttons.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (model != null) {
                        // read model.trueToBrand
                        modelTrueToBrand = model.isTrueToBrand();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(modelTrueToBrand) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read model.trueToBrand ? @color/text_color_inverse_selectable : @color/text_color_brand_selectable
                    modelTrueToBrandViewAndroidxCoreContentContextCompatGetColorMboundView4ContextR4colorTextColorInverseSelectableViewAndroidxCoreContentContextCompatGetColorMboundView4ContextR4colorTextColorBrandSelectable = ((modelTrueToBrand) ? (getColorFromResource(mboundView4, R.color.text_color_inverse_selectable)) : (getColorFromResource(mboundView4, R.color.text_color_brand_selectable)));
                    // read model.trueToBrand ? @drawable/shape_radio_text_brand : @drawable/shape_radio_text_transparent
                    modelTrueToBrandViewAndroidxAppcompatContentResContextCompatGetDrawableMboundView4ContextR4drawableShapeRadioTextBrandViewAndroidxAppcompatContentResContextCompatGetDrawableMboundView4ContextR4drawableShapeRadioTextTransparent = ((modelTrueToBrand) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.shape_radio_text_brand)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.shape_radio_text_transparent)));
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // goneUnless works on the included layout's root view, not on the included binding
            // object.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless((this.mboundView01).getRoot(), modelShowAddImage);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // The included binding runs its own dirty tracking when its model is set, and it is
            // executed at the end of this pass.
            this.mboundView01.setModel(modelAddImage);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.mboundView02.setModel(modelImage);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless((this.mboundView02).getRoot(), modelContainsImages);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // categoryTitle and categoryInstruction are ints, so these calls use
            // TextView.setText(int), which treats the value as a string resource id.
            this.mboundView1.setText(modelCategoryTitle);
            this.mboundView2.setText(modelCategoryInstruction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDescription);
            // The description view is hidden whenever model.description is null.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView3, modelDescriptionJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelComment);
            // Replaces any earlier watcher on the comment field with one that forwards only
            // onTextChanged. When there is no model, the listener is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, modelOnCommentChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Only full invalidation (0x100) sets click listeners. They read mModel at click time, so
        // a new model does not need them reattached.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView3.setOnClickListener(mCallback15);
            this.mboundView4.setOnClickListener(mCallback16);
            this.mboundView5.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Uses the visibility computed under mask 0x121.
            this.mboundView7.setVisibility(modelShowTextRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, modelTrueToBrandViewAndroidxAppcompatContentResContextCompatGetDrawableMboundView4ContextR4drawableShapeRadioTextBrandViewAndroidxAppcompatContentResContextCompatGetDrawableMboundView4ContextR4drawableShapeRadioTextTransparent);
            this.mboundView4.setTextColor(modelTrueToBrandViewAndroidxCoreContentContextCompatGetColorMboundView4ContextR4colorTextColorInverseSelectableViewAndroidxCoreContentContextCompatGetColorMboundView4ContextR4colorTextColorBrandSelectable);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, modelNotTrueToBrandViewAndroidxAppcompatContentResContextCompatGetDrawableMboundView5ContextR4drawableShapeRadioTextBrandViewAndroidxAppcompatContentResContextCompatGetDrawableMboundView5ContextR4drawableShapeRadioTextTransparent);
            this.mboundView5.setTextColor(modelNotTrueToBrandViewAndroidxCoreContentContextCompatGetColorMboundView5ContextR4colorTextColorInverseSelectableViewAndroidxCoreContentContextCompatGetColorMboundView5ContextR4colorTextColorBrandSelectable);
        }
        // The included bindings run after this pass has handed them their models and visibility.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // callback impls
    private final com.norvonix.draughtlabpro.generated.callback.OnClickListener mCallback17;
    private final com.norvonix.draughtlabpro.generated.callback.OnClickListener mCallback15;
    private final com.norvonix.draughtlabpro.generated.callback.OnClickListener mCallback16;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 3 is the mboundView5 listener, which calls onSelectNo.
            case 3: {
                // localize variables for thread safety
                // model
                com.norvonix.draughtlabpro.fragments.release.rating.ReleaseRatingPageBindingModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onSelectNo();
                }
                break;
            }
            // Id 2 is the mboundView4 listener, which calls onSelectYes.
            case 2: {
                // localize variables for thread safety
                // model
                com.norvonix.draughtlabpro.fragments.release.rating.ReleaseRatingPageBindingModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onSelectYes();
                }
                break;
            }
            // Id 1 is the mboundView3 description view, which calls onInspectDescription.
            case 1: {
                // localize variables for thread safety
                // model
                com.norvonix.draughtlabpro.fragments.release.rating.ReleaseRatingPageBindingModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onInspectDescription();
                }
                break;
            }
        }
    }
    // Listeners
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The model that receives comment edits. It is replaced on each rebind through setValue.
         */
        private com.norvonix.draughtlabpro.fragments.release.rating.ReleaseRatingPageBindingModel value;
        public OnTextChangedImpl setValue(com.norvonix.draughtlabpro.fragments.release.rating.ReleaseRatingPageBindingModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no text listener instead of
            // one with nothing to call.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // Passes the edited text and change range straight to the model, which handles the
            // comment.
            value.onCommentChange(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): modelImage
        flag 2 (0x4L): modelAddImage
        flag 3 (0x8L): model.trueToBrand
        flag 4 (0x10L): model.notTrueToBrand
        flag 5 (0x20L): model.showTextRequired
        flag 6 (0x40L): model.showAddImage
        flag 7 (0x80L): model.containsImages
        flag 8 (0x100L): null
        flag 9 (0x200L): model.showTextRequired ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.showTextRequired ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.trueToBrand ? @color/text_color_inverse_selectable : @color/text_color_brand_selectable
        flag 12 (0x1000L): model.trueToBrand ? @color/text_color_inverse_selectable : @color/text_color_brand_selectable
        flag 13 (0x2000L): model.notTrueToBrand ? @color/text_color_inverse_selectable : @color/text_color_brand_selectable
        flag 14 (0x4000L): model.notTrueToBrand ? @color/text_color_inverse_selectable : @color/text_color_brand_selectable
        flag 15 (0x8000L): model.notTrueToBrand ? @drawable/shape_radio_text_brand : @drawable/shape_radio_text_transparent
        flag 16 (0x10000L): model.notTrueToBrand ? @drawable/shape_radio_text_brand : @drawable/shape_radio_text_transparent
        flag 17 (0x20000L): model.trueToBrand ? @drawable/shape_radio_text_brand : @drawable/shape_radio_text_transparent
        flag 18 (0x40000L): model.trueToBrand ? @drawable/shape_radio_text_brand : @drawable/shape_radio_text_transparent
    flag mapping end*/
}
