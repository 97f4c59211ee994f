/*
 * Binds one string-scale rating row. The model's rated flavor name and intensity description go to
 * two labels, and its listener, tint, string scale and current intensity go to an IntensitySeekBar
 * through the IntensitySeekBarBindingAdapter methods. setModel, or an observed change of the
 * model, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and, if either the model bit or the full-rebind bit is set, rereads the model and
 * rewrites every bound view together. The description's maximum line count also comes from the
 * model.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.R;

public class FragmentDescribeRatingItemFlavorStringScaleBindingImpl extends FragmentDescribeRatingItemFlavorStringScaleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two spaces and the guideline are looked up by resource id; they are never
        // written during binding, and unlike the bound views they are not retagged below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.space2, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDescribeRatingItemFlavorStringScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 7 views in one walk: 0 is the root ConstraintLayout, 1 and 2 are the flavor and
        // description labels, 3 is the seek bar, 4 and 5 are the spaces and 6 is the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDescribeRatingItemFlavorStringScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, not index order, so description is taken
        // from slot 2, flavorName from slot 1 and the guideline from slot 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.norvonix.draughtlabpro.ui.views.IntensitySeekBar) bindings[3]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[5]
            );
        this.description.setTag(null);
        this.flavorName.setTag(null);
        this.intensitySeekBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind; with no model set yet, it writes defaults to every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 is enough to force a full pass, because the only write block
                // tests mask 0x3.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only variable this row accepts; any other id is rejected with false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorStringScaleBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorStringScaleBindingModel Model) {
        // Watches the new model in observable slot 0, so its change notifications come back
        // through onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorStringScaleBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorStringScaleBindingModel Model, int fieldId) {
        // Only a notification with field id 0 dirties the row; other property ids of the model
        // return false and trigger no rebind.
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
        // Flags are copied and zeroed under the lock, so changes that arrive mid-pass set new bits
        // and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelStringScaleMaxLines = 0;
        java.lang.String modelRatedFlavorStringScaleIntensityDescription = null;
        com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorStringScaleBindingModel model = mModel;
        com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorStringScale modelRatedFlavorStringScale = null;
        android.widget.SeekBar.OnSeekBarChangeListener modelListener = null;
        java.lang.String modelRatedFlavorStringScaleFlavorDisplayName = null;
        com.norvonix.draughtlabpro.models.flavormap.Flavor modelRatedFlavorStringScaleFlavor = null;
        com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue modelRatedFlavorStringScaleIntensity = null;
        int modelIntensitySeekBarTint = 0;
        com.norvonix.draughtlabpro.models.flavormap.scales.StringScale modelStringScale = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.mStringScaleMaxLines
                    modelStringScaleMaxLines = model.mStringScaleMaxLines;
                    // read model.mRatedFlavorStringScale
                    modelRatedFlavorStringScale = model.mRatedFlavorStringScale;
                    // read model.mListener
                    modelListener = model.mListener;
                    // read model.mIntensitySeekBarTint
                    modelIntensitySeekBarTint = model.mIntensitySeekBarTint;
                    // read model.mStringScale
                    modelStringScale = model.mStringScale;
                }


                if (modelRatedFlavorStringScale != null) {
                    // read model.mRatedFlavorStringScale.mFlavor
                    modelRatedFlavorStringScaleFlavor = modelRatedFlavorStringScale.mFlavor;
                    // read model.mRatedFlavorStringScale.intensity
                    modelRatedFlavorStringScaleIntensity = modelRatedFlavorStringScale.getIntensity();
                }


                if (modelRatedFlavorStringScaleFlavor != null) {
                    // read model.mRatedFlavorStringScale.mFlavor.displayName
                    modelRatedFlavorStringScaleFlavorDisplayName = modelRatedFlavorStringScaleFlavor.getDisplayName();
                }


                if (modelRatedFlavorStringScaleIntensity != null) {
                    // read model.mRatedFlavorStringScale.intensity.description
                    modelRatedFlavorStringScaleIntensityDescription = modelRatedFlavorStringScaleIntensity.getDescription();
                }
        }

        // All six view properties are set together whenever either bit of 0x3 is set; this row has
        // no finer tracking per field.
        if ((dirtyFlags & 0x3L) != 0) {

                this.description.setMaxLines(modelStringScaleMaxLines);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelRatedFlavorStringScaleIntensityDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flavorName, modelRatedFlavorStringScaleFlavorDisplayName);
                // The seek bar gets its change listener, then its tint, then the scale together
                // with the current intensity, all from the same model snapshot.
                com.norvonix.draughtlabpro.ui.bindings.IntensitySeekBarBindingAdapter.setOnSeekBarChangeListener(this.intensitySeekBar, modelListener);
                com.norvonix.draughtlabpro.ui.bindings.IntensitySeekBarBindingAdapter.setSeekBarTint(this.intensitySeekBar, modelIntensitySeekBarTint);
                com.norvonix.draughtlabpro.ui.bindings.IntensitySeekBarBindingAdapter.setIntensityScale(this.intensitySeekBar, modelStringScale, modelRatedFlavorStringScaleIntensity);
        }
    }
// dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
