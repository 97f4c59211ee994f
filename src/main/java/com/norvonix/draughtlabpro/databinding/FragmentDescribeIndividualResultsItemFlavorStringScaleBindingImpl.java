/*
 * Binds a string-scale flavor results row: a CircleView filled with the flavor color and two
 * AutofitTextView views, one for the flavor's display name and one for the intensity description,
 * whose line limit also comes from the model. setModel observes the model in slot 0 and sets bit
 * 0x1, invalidateAll sets bit 0x2, and a whole-object notice from the model sets 0x1 again through
 * onFieldChange. executeBindings copies and clears mDirtyFlags under the lock, reads each value
 * along its null-checked chain and applies all of them when either bit is present.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaveria.androidcommon.BR;

public class FragmentDescribeIndividualResultsItemFlavorStringScaleBindingImpl extends FragmentDescribeIndividualResultsItemFlavorStringScaleBinding  {

    /**
     * Both null: mapBindings has no included layouts and no id-only views to gather.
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
    private final me.grantland.widget.AutofitTextView mboundView2;
    /**
     * Receives both a max-lines limit and the description text in each binding pass.
     */
    @NonNull
    private final me.grantland.widget.AutofitTextView mboundView3;

    /**
     * The 4 sizes the bindings array to the four views taken from indexes 0 to 3 below.
     */
    public FragmentDescribeIndividualResultsItemFlavorStringScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDescribeIndividualResultsItemFlavorStringScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, slot 0, for the model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the view's binding tag from the layout after the view is stored in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (me.grantland.widget.AutofitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (me.grantland.widget.AutofitTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Guarantees an initial pass, so the row is filled even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2; the 0x3 test in executeBindings still rebinds
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any change until a binding pass zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 alone reaches setModel, with a cast to the string-scale model; any other id yields
        // false and no change.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorStringScaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorStringScaleViewModel Model) {
        // Transfers the slot 0 observer to the new model, or clears it when Model is null, before
        // storing it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 11 to this binding's listeners and then schedules executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots other than 0 do not exist here and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorStringScaleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorStringScaleViewModel Model, int fieldId) {
        // A whole-object notice alone marks the model dirty; single-property notices are ignored
        // and return false.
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
            // Reading and resetting together under the lock keeps a concurrent setModel's bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String comNorvonixDraughtlabproModelsFlavormapFlavorGetDisplayName = null;
        com.norvonix.draughtlabpro.models.flavormap.Flavor modelRatedFlavorStringScaleFlavor = null;
        java.lang.String modelIntensityGetDescription = null;
        com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue modelIntensity = null;
        com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorStringScaleViewModel model = mModel;
        int modelStringScaleMaxLines = 0;
        int modelFlavorColor = 0;
        com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResultsStringScale modelRatedFlavorStringScale = null;

        // Bit 0x1 or 0x2 enables the reads; without them the locals keep defaults and no view is
        // updated.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.intensity
                    modelIntensity = model.getIntensity();
                    // read model.flavorColor
                    modelFlavorColor = model.mFlavorColor;
                    // read model.stringScaleMaxLines
                    modelStringScaleMaxLines = model.mStringScaleMaxLines;
                    // read model.ratedFlavorStringScale
                    modelRatedFlavorStringScale = model.mRatedFlavorStringScale;
                }


                // A null intensity gives a null description, clearing the second text view.
                if (modelIntensity != null) {
                    // read model.intensity.description
                    modelIntensityGetDescription = modelIntensity.getDescription();
                }


                // Scale and flavor are each null-checked, so either missing yields a null display
                // name.
                if (modelRatedFlavorStringScale != null) {
                    // read model.ratedFlavorStringScale.flavor
                    modelRatedFlavorStringScaleFlavor = modelRatedFlavorStringScale.mFlavor;
                }


                if (modelRatedFlavorStringScaleFlavor != null) {
                    // read model.ratedFlavorStringScale.flavor.displayName
                    comNorvonixDraughtlabproModelsFlavormapFlavorGetDisplayName = modelRatedFlavorStringScaleFlavor.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setFillColor(modelFlavorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, comNorvonixDraughtlabproModelsFlavormapFlavorGetDisplayName);
            // Max lines is applied before the description text; a null model sends setMaxLines(0)
            // together with a null description.
            this.mboundView3.setMaxLines(modelStringScaleMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelIntensityGetDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
