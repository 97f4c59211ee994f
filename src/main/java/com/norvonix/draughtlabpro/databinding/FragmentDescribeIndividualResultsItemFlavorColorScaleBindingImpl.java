/*
 * Binds a color-scale flavor results row: a CircleView with the flavor color, a TextView with the
 * flavor's display name, a TextView with the intensity description and a RectangleView whose fill
 * depends on the intensity. Dirty bits 0x1 (model set or changed) and 0x2 (invalidateAll) trigger
 * a rebind as in the plain flavor row. executeBindings also derives bits 0x4 and 0x8 in its local
 * copy of the flags to choose between the model's own color and the disabled text color for the
 * rectangle. A lock on this guards mDirtyFlags across setModel, onFieldChange and executeBindings.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaveria.androidcommon.BR;
import com.norvonix.draughtlabpro.R;

public class FragmentDescribeIndividualResultsItemFlavorColorScaleBindingImpl extends FragmentDescribeIndividualResultsItemFlavorColorScaleBinding  {

    /**
     * Both are null, so mapBindings collects no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.CircleView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.RectangleView mboundView4;

    /**
     * The 5 sizes the bindings array to the five views read from indexes 0 to 4 in the private
     * constructor.
     */
    public FragmentDescribeIndividualResultsItemFlavorColorScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDescribeIndividualResultsItemFlavorColorScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, slot 0, is set aside for the model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's binding tag once the view has been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.norvonix.draughtlabpro.ui.views.RectangleView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root so a later bind on that view returns it.
        setRootTag(root);
        // Forces an initial pass so all five views get values before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2; mask 0x3 in executeBindings still rebinds
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until a binding pass consumes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the only one accepted and is cast to the color-scale model; other ids
        // return false untouched.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorColorScaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorColorScaleViewModel Model) {
        // Shifts the slot 0 observer to the new model, or drops it for null, before mModel
        // changes.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 11 changed, then queues a binding pass.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorColorScaleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorColorScaleViewModel Model, int fieldId) {
        // Only a whole-object notice marks the model dirty; single-property notices return false
        // and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the shared flags while holding the lock lets changes during this pass queue
            // a new one instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.models.flavormap.scales.ScaleBeerColorValue modelIntensity = null;
        java.lang.String comNorvonixDraughtlabproModelsFlavormapFlavorGetDisplayName = null;
        java.lang.String modelIntensityGetDescription = null;
        com.norvonix.draughtlabpro.models.flavormap.Flavor modelRatedFlavorColorScaleFlavor = null;
        boolean modelIntensityIsNull = false;
        com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResultsColorScale modelRatedFlavorColorScale = null;
        com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorColorScaleViewModel model = mModel;
        int modelColor = 0;
        int modelFlavorColor = 0;

        // Runs when bit 0x1 or 0x2 is set; all the locals above keep their null, false or 0
        // defaults otherwise.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves intensity, flavor color and rated scale at their defaults,
                // so the texts come out null and the circle color 0.
                if (model != null) {
                    // read model.intensity
                    modelIntensity = model.getIntensity();
                    // read model.flavorColor
                    modelFlavorColor = model.mFlavorColor;
                    // read model.ratedFlavorColorScale
                    modelRatedFlavorColorScale = model.mRatedFlavorColorScale;
                }


                // A null intensity leaves the description null and modelIntensityIsNull false, so
                // it is treated like a present, non-null-flagged value.
                if (modelIntensity != null) {
                    // read model.intensity.description
                    modelIntensityGetDescription = modelIntensity.getDescription();
                    // read model.intensity.isNull
                    modelIntensityIsNull = modelIntensity.mIsNull;
                }
            // Bits 0x4 and 0x8 are set only in the local dirtyFlags, never in mDirtyFlags, and
            // exactly one is added whenever this block runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIntensityIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Flavor and display name are each null-checked, so a missing scale or flavor
                // gives a null name.
                if (modelRatedFlavorColorScale != null) {
                    // read model.ratedFlavorColorScale.flavor
                    modelRatedFlavorColorScaleFlavor = modelRatedFlavorColorScale.mFlavor;
                }


                if (modelRatedFlavorColorScaleFlavor != null) {
                    // read model.ratedFlavorColorScale.flavor.displayName
                    comNorvonixDraughtlabproModelsFlavormapFlavorGetDisplayName = modelRatedFlavorColorScaleFlavor.getDisplayName();
                }
        }

        // Bit 0x4 means the intensity is not null-flagged, so model.color is fetched only then and
        // never for a null-flagged intensity.
        if ((dirtyFlags & 0x4L) != 0) {

                if (model != null) {
                    // read model.color
                    modelColor = model.mColor;
                }
        }

        // Example: intensity with mIsNull true sets 0x8, modelColor stays 0 and is replaced by
        // R.color.textColorDisabled resolved against mboundView4; with mIsNull false, 0x4 reads
        // model.mColor and it is kept. A null model also lands on 0x4 and gives color 0.
        if ((dirtyFlags & 0x3L) != 0) {

                // read model.intensity.isNull ? @color/textColorDisabled : model.color
                modelColor = (modelIntensityIsNull) ? (getColorFromResource(mboundView4, R.color.textColorDisabled)) : (modelColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setFillColor(modelFlavorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, comNorvonixDraughtlabproModelsFlavormapFlavorGetDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelIntensityGetDescription);
            // The rectangle receives the color chosen above, either the model's color or the
            // disabled color.
            this.mboundView4.setFillColor(modelColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.intensity.isNull == false, model.color is read
        flag 3 (0x8L): model.intensity.isNull == true
    flag mapping end*/
}
