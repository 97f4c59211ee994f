/*
 * Binds a PanelEditSampleViewModel to a frame layout holding a selectable row. The row has a
 * checkbox, a brand image, a label, three text views and a drag-handle icon. setModel and change
 * notifications from the observed model set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads the model once, derives
 * visibility and label values, and pushes everything to the views in one pass. The row and the
 * checkbox share one reusable click listener that forwards taps to the model's onSelect.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public class FragmentPanelEditItemSampleBindingImpl extends FragmentPanelEditItemSampleBinding  {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * mapBindings collects only the nine tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Drag handle: executeBindings gives it the model's touch listener and hides it in edit mode.
     */
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView8;
    // listeners
    private OnClickListenerImpl mModelOnSelectListener;

    /**
     * Maps exactly 9 views under root into an array and hands it to the private constructor.
     */
    public FragmentPanelEditItemSampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 reserves slot 0 for observing the model. Each view's mapping tag
     * is cleared, the root is tagged so a later bind on the same view can find this binding, and
     * invalidateAll schedules the first bind.
     */
    private FragmentPanelEditItemSampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.mikepenz.iconics.view.IconicsImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it, which drops any pending derived bits. That is harmless
     * because executeBindings tests 0x3, so either 0x1 or 0x2 recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set. The field starts as all ones, so it is already true
     * before invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 11 is accepted, and any other id returns false. An object for id 11 that is
     * not a PanelEditSampleViewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.panels.PanelEditSampleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the observer from the old model to the new one, or drops it for
     * null, before the field is replaced. From then on, only the current model's notifications
     * mark this binding dirty. The 0x1 bit then forces a full rebind.
     */
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.panels.PanelEditSampleViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Only local field 0, the model registered in setModel, is observed, so any other id is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.panels.PanelEditSampleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty and returns true. A notification for any other field
     * id returns false and schedules no rebind from here.
     */
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.panels.PanelEditSampleViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed inside the lock, so a change arriving while views are being
     * updated sets fresh bits and gets its own later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at false, null or 0, so a null model still binds. Traced: mBlind and
        // mEditMode are false, so the checkbox is GONE, the drag handle VISIBLE and the label text
        // "HIDE TAGS". mHideTags also stays false, so the label itself is GONE; texts are null and
        // click listeners are cleared.
        com.norvonix.draughtlabpro.viewmodels.panels.PanelEditSampleViewModel model = mModel;
        boolean modelIsChecked = false;
        boolean modelMBlind = false;
        boolean modelMHideTags = false;
        android.view.View.OnClickListener modelOnSelectAndroidViewViewOnClickListener = null;
        android.view.View.OnLongClickListener modelMLongClickListener = null;
        boolean modelMEditMode = false;
        java.lang.String modelBrandGetName = null;
        com.norvonix.draughtlabpro.models.brand.Brand modelBrand = null;
        java.lang.String modelMTestName = null;
        int modelMEditModeViewGONEViewVISIBLE = 0;
        int modelMEditModeViewVISIBLEViewGONE = 0;
        android.net.Uri modelBrandGetImage = null;
        java.lang.String modelBrandInitials = null;
        java.lang.String modelMBatch = null;
        java.lang.String modelMBlindJavaLangStringBLINDJavaLangStringHIDETAGS = null;
        android.view.View.OnTouchListener modelMDragHandleTouchListener = null;
        int modelBrandColor = 0;

        // 0x3 covers both the model bit 0x1 and the invalidate bit 0x2. Every value below is
        // computed inside this same test, so any rebind recomputes all of them together.
        if ((dirtyFlags & 0x3L) != 0) {



                // The onSelect listener is created once and then only retargeted with
                // setValue(model). When the model is null this block is skipped, the local stays
                // null, and the row and checkbox lose their click listener.
                if (model != null) {
                    // read model.checked
                    modelIsChecked = model.isChecked();
                    // read model.mBlind
                    modelMBlind = model.mBlind;
                    // read model::onSelect((android.view.View)) == (null)
                    modelOnSelectAndroidViewViewOnClickListener = (((mModelOnSelectListener == null) ? (mModelOnSelectListener = new OnClickListenerImpl()) : mModelOnSelectListener).setValue(model));
                    // read model.mLongClickListener
                    modelMLongClickListener = model.mLongClickListener;
                    // read model.mEditMode
                    modelMEditMode = model.mEditMode;
                    // read model.mTestName
                    modelMTestName = model.mTestName;
                    // read model.mDragHandleTouchListener
                    modelMDragHandleTouchListener = model.mDragHandleTouchListener;
                    // read model.mBrandColor
                    modelBrandColor = model.mBrandColor;
                    // read model.mBatch
                    modelMBatch = model.mBatch;
                    // read model.mBrand
                    modelBrand = model.mBrand;
                }
                // A false mBlind sets 0x10 among other bits. Below, that bit alone decides whether
                // mHideTags has to be read.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelMBlind) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelMEditMode) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read model.mBlind ? "BLIND" : "HIDE TAGS"
                modelMBlindJavaLangStringBLINDJavaLangStringHIDETAGS = ((modelMBlind) ? ("BLIND") : ("HIDE TAGS"));
                // read model.mEditMode ? View.GONE : View.VISIBLE
                modelMEditModeViewGONEViewVISIBLE = ((modelMEditMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.mEditMode ? View.VISIBLE : View.GONE
                modelMEditModeViewVISIBLEViewGONE = ((modelMEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Brand name, initials and image URI are read only when a brand exists. Without one,
            // the image adapter receives a null URI and null initials.
            if (modelBrand != null) {
                // read model.mBrand.getName()
                modelBrandGetName = modelBrand.getName();
                // read model.mBrand.getInitials()
                modelBrandInitials = modelBrand.getInitials();
                // read model.mBrand.getImage()
                modelBrandGetImage = modelBrand.getImage();
            }
        }

        // mHideTags is only needed when the sample is not blind
        if ((dirtyFlags & 0x10L) != 0) {

            // With a null model the value stays false even though 0x10 is set.
            if (model != null) {
                // read model.mHideTags
                modelMHideTags = model.mHideTags;
            }
        }

        // Visibility of the label mboundView4. With mBlind true it is VISIBLE showing "BLIND"
        // whatever mHideTags holds. With mBlind false and mHideTags true it is VISIBLE showing
        // "HIDE TAGS". With both false it is GONE.
        int modelMBlindBooleanTrueModelMHideTagsViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read model.mBlind ? true : model.mHideTags
                    modelMHideTags = ((modelMBlind) ? (true) : (modelMHideTags));
            // Records the branch taken as bit 0x800 or 0x400, matching the flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelMHideTags) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read (model.mBlind ? true : model.mHideTags) ? View.VISIBLE : View.GONE
                modelMBlindBooleanTrueModelMHideTagsViewVISIBLEViewGONE = ((modelMHideTags) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Row and checkbox receive the same listener, so a tap on either calls onSelect with the
        // tapped view; only the row gets the long-click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            this.mboundView1.setOnLongClickListener(modelMLongClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, modelIsChecked);
            this.mboundView2.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            this.mboundView2.setVisibility(modelMEditModeViewVISIBLEViewGONE);
            // The brand image gets the brand URI plus a fallback drawn from the brand colour, the
            // inverse text colour, the extra-large text size, a light sans-serif font and the
            // brand initials. The header binding passes the same boolean arguments for each of its
            // brand images.
            com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView3, modelBrandGetImage, false, false, false, false, true, modelBrandColor, getColorFromResource(mboundView3, R.color.textColorInverse), this.mboundView3.getResources().getDimension(R.dimen.text_size_extra_large), "sans-serif-light", modelBrandInitials, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelMBlindJavaLangStringBLINDJavaLangStringHIDETAGS);
            this.mboundView4.setVisibility(modelMBlindBooleanTrueModelMHideTagsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelBrandGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelMBatch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelMTestName);
            // The drag handle's visibility is the opposite of the checkbox's. Edit mode shows the
            // checkbox and hides the handle; otherwise the handle shows and the checkbox is GONE.
            this.mboundView8.setVisibility(modelMEditModeViewGONEViewVISIBLE);
            this.mboundView8.setOnTouchListener(modelMDragHandleTouchListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L): model.mBlind false
        flag 3 (0x8L), flag 5 (0x20L): model.mBlind true
        flag 6 (0x40L), flag 8 (0x100L): model.mEditMode false
        flag 7 (0x80L), flag 9 (0x200L): model.mEditMode true
        flag 10 (0x400L): model.mBlind ? true : model.mHideTags is false
        flag 11 (0x800L): model.mBlind ? true : model.mHideTags is true
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that taps are forwarded to, replaced on each bind through setValue.
         */
        private com.norvonix.draughtlabpro.viewmodels.panels.PanelEditSampleViewModel value;
        /**
         * Returns null for a null model, so the binder installs no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.panels.PanelEditSampleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Relies on value being non-null, which holds whenever this instance was actually
         * installed on a view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelect(arg0); 
        }
    }

}
