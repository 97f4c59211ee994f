/*
 * Binds one colour-scale rating row. The model's rated flavor name goes to one label, its
 * intensity description to another, and a fill colour to the RectangleView; a tap anywhere on the
 * row goes to the model's onEditFlavor. Changes arrive through setModel or through notifications
 * from the observed model, and both set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock and writes the views in one pass. The click
 * listener object is kept in a field and reused across rebinds, with only its target model
 * swapped.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.R;

public class FragmentDescribeRatingItemFlavorColorScaleBindingImpl extends FragmentDescribeRatingItemFlavorColorScaleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 4 to 6 are found by their resource id rather than by a binding tag, and these
        // indices are the bindings array slots that the constructor casts into the three guide
        // Space fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widthGuide, 4);
        sViewsWithIds.put(R.id.widthGuide2, 5);
        sViewsWithIds.put(R.id.widthGuide3, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mModelOnEditFlavorAndroidViewViewOnClickListener;

    public FragmentDescribeRatingItemFlavorColorScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once into an array of 7 slots: 0 is the root ConstraintLayout, 1
        // to 3 are the two labels and the colour view, and 4 to 6 are the guide spaces. The array
        // is then handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDescribeRatingItemFlavorColorScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; setModel uses slot 0 to watch the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.norvonix.draughtlabpro.ui.views.RectangleView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[6]
            );
        // The bound views are now held in fields, so the tags used to find them are cleared.
        this.colorName.setTag(null);
        this.colorView.setTag(null);
        this.flavorName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind, so a new row shows its model-less defaults until setModel is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every write in
                // executeBindings is gated on mask 0x3, so bit 0x2 alone forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is recognised and routed to setModel; any other id leaves the
        // binding untouched and returns false, so the caller knows it was not handled.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorColorScaleBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorColorScaleBindingModel Model) {
        // Moves observation in slot 0 to the new model, so its later change notifications reach
        // onFieldChange; passing null stops observing the previous model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to observers of this binding, then queues a rebind instead
        // of binding at once.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id falls through to false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorColorScaleBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorColorScaleBindingModel Model, int fieldId) {
        // Only field id 0 marks the row dirty; notifications for any other property id of the
        // model return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRatedFlavorColorScaleIntensityDescription = null;
        com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorColorScaleBindingModel model = mModel;
        OnClickListenerImpl modelOnEditFlavorAndroidViewViewOnClickListener = null;
        boolean modelRatedFlavorColorScaleIntensityIsNull = false;
        com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorColorScale modelRatedFlavorColorScale = null;
        com.norvonix.draughtlabpro.models.flavormap.scales.ScaleBeerColorValue modelRatedFlavorColorScaleIntensity = null;
        java.lang.String modelRatedFlavorColorScaleFlavorDisplayName = null;
        int modelColor = 0;
        int colorViewFillColor = 0;
        com.norvonix.draughtlabpro.models.flavormap.Flavor modelRatedFlavorColorScaleFlavor = null;

        // Each read is guarded in turn. A null model, rated scale or intensity leaves every later
        // local at its default (null text, false, 0), and those defaults are what get written to
        // the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model::onEditFlavor
                    modelOnEditFlavorAndroidViewViewOnClickListener = ((mModelOnEditFlavorAndroidViewViewOnClickListener == null) ? (mModelOnEditFlavorAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnEditFlavorAndroidViewViewOnClickListener).setValue(model);
                    // read model.mRatedFlavorColorScale
                    modelRatedFlavorColorScale = model.mRatedFlavorColorScale;
                }


                if (modelRatedFlavorColorScale != null) {
                    // read model.mRatedFlavorColorScale.intensity
                    modelRatedFlavorColorScaleIntensity = modelRatedFlavorColorScale.getIntensity();
                    // read model.mRatedFlavorColorScale.mFlavor
                    modelRatedFlavorColorScaleFlavor = modelRatedFlavorColorScale.mFlavor;
                }


                if (modelRatedFlavorColorScaleIntensity != null) {
                    // read model.mRatedFlavorColorScale.intensity.mIsNull
                    modelRatedFlavorColorScaleIntensityIsNull = modelRatedFlavorColorScaleIntensity.mIsNull;
                    // read model.mRatedFlavorColorScale.intensity.description
                    modelRatedFlavorColorScaleIntensityDescription = modelRatedFlavorColorScaleIntensity.getDescription();
                }
            // Picks which branch of the fill-colour expression is live: bit 0x8 when the intensity
            // reports mIsNull, otherwise 0x4. For example, flags 0x1 with mIsNull false become
            // 0x5, so model.mColor is read below; with mIsNull true they become 0x9 and mColor is
            // skipped. A missing intensity object leaves mIsNull false, so it also takes the 0x4
            // branch.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRatedFlavorColorScaleIntensityIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (modelRatedFlavorColorScaleFlavor != null) {
                    // read model.mRatedFlavorColorScale.mFlavor.displayName
                    modelRatedFlavorColorScaleFlavorDisplayName = modelRatedFlavorColorScaleFlavor.getDisplayName();
                }
        }

        // model.mColor is needed only when the colour branch is live, so it is read only under bit
        // 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

                if (model != null) {
                    // read model.mColor
                    modelColor = model.mColor;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // a missing intensity is drawn in the disabled text colour
                colorViewFillColor = ((modelRatedFlavorColorScaleIntensityIsNull) ? (getColorFromResource(this.colorView, R.color.textColorDisabled)) : (modelColor));
        }

        // All four views are written together whenever the model changed or a full rebind was
        // requested; a null listener removes any earlier click handler from the row.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorName, modelRatedFlavorColorScaleIntensityDescription);
                this.colorView.setFillColor(colorViewFillColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flavorName, modelRatedFlavorColorScaleFlavorDisplayName);
                this.mboundView0.setOnClickListener(modelOnEditFlavorAndroidViewViewOnClickListener);
        }
    }
// Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorColorScaleBindingModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorColorScaleBindingModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all, rather
            // than one with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditFlavor(arg0);
        }
    }
// dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.mRatedFlavorColorScale.intensity.mIsNull ? @color/textColorDisabled : model.mColor
        flag 3 (0x8L): model.mRatedFlavorColorScale.intensity.mIsNull ? @color/textColorDisabled : model.mColor
    flag mapping end*/
}
