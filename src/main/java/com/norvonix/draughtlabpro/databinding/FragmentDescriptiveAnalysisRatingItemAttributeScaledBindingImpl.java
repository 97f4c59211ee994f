/*
 * Binds one scaled attribute rating row. It reads from a rating model: the attribute name and
 * category, the low and high anchor labels, a formatted value, two visibility switches, and the
 * seek bar's listener, tint, scale and current intensity. It writes these to six text views and an
 * intensity seek bar. setModel, invalidateAll and model change events only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * re-reads the whole model and rewrites every bound view in one pass.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * <p>
 * This class is a LayoutBinder. It contains the declarative logic for binding the
 * view ui to the actual xml ui.
 */
public class FragmentDescriptiveAnalysisRatingItemAttributeScaledBindingImpl extends FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by resource id instead of by binding tag; each id is mapped to its
        // slot in the bindings array, which puts the three spacers at slots 8, 9 and 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvonix.draughtlabpro.R.id.space, 8);
        sViewsWithIds.put(com.norvonix.draughtlabpro.R.id.space1, 9);
        sViewsWithIds.put(com.norvonix.draughtlabpro.R.id.space2, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree and fills an 11-slot array: slot 0 is the root
     * ConstraintLayout, slots 1 to 7 are the tagged views and slots 8 to 10 are the spacers found
     * by id.
     */
    public FragmentDescriptiveAnalysisRatingItemAttributeScaledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentDescriptiveAnalysisRatingItemAttributeScaledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only the model, watched as local field 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (com.norvonix.draughtlabpro.ui.views.IntensitySeekBar) bindings[7]
                , (android.widget.Space) bindings[8]
                , (android.widget.Space) bindings[9]
                , (android.widget.Space) bindings[10]
                , (android.widget.TextView) bindings[3]
        );
        // Once each view has been found, its binding tag is cleared; setRootTag then marks the
        // root with this binding so a later bind on the same root reuses it.
        this.attributeCategory.setTag(null);
        this.attributeName.setTag(null);
        this.descriptionText.setTag(null);
        this.highText.setTag(null);
        this.lowText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekbar.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no model set yet it writes null texts and hides the two
        // conditional views.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags: 0x2 alone falls inside the 0x3 mask in
     * executeBindings, so the next pass re-reads everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the field starts as all ones, so a new binding reports
     * pending work until its first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 11 is accepted, and its value is cast to the rating model, so an object of
     * another type under that id throws ClassCastException; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.descriptiveanalysis.rating.DescriptiveAnalysisRatingAttributeScaledBindingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.descriptiveanalysis.rating.DescriptiveAnalysisRatingAttributeScaledBindingModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.descriptiveanalysis.rating.DescriptiveAnalysisRatingAttributeScaledBindingModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change event with field id 0 marks the model dirty and returns true; events for any
     * other field id are ignored, so the row is not refreshed for them.
     */
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.descriptiveanalysis.rating.DescriptiveAnalysisRatingAttributeScaledBindingModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags inside the lock means a change arriving while views are
     * written sets fresh bits and schedules another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.descriptiveanalysis.rating.DescriptiveAnalysisRatingAttributeScaledBindingModel model = mModel;
        java.lang.String attributeCategoryString = null;
        java.lang.String modelScaleValue = null;
        java.lang.String modelHighAnchor = null;
        java.lang.String modelLowAnchor = null;
        java.lang.String modelMRatedAttributeScaledName = null;
        int descriptionTextVisibility = 0;
        int valueTextVisibility = 0;
        boolean modelShowValue = false;
        boolean modelUnset = false;
        com.norvonix.draughtlabpro.models.flavormap.scales.OtherScale modelScale = null;
        com.norvonix.draughtlabpro.models.flavormap.Flavor.Category modelMRatedAttributeScaledCategory = null;
        com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue modelMRatedAttributeScaledIntensity = null;
        android.widget.SeekBar.OnSeekBarChangeListener modelListener = null;
        int modelIntensitySeekBarTint = 0;
        com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.RatedAttributeScaled modelMRatedAttributeScaled = null;

        // Mask 0x3 joins the model bit and the invalidate-all bit; either one causes the same full
        // re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every local keeps its default: null strings, false flags, zero
            // tint, and null listener, scale and intensity.
            if (model != null) {
                // read model.mRatedAttributeScaled
                modelMRatedAttributeScaled = model.getMRatedAttributeScaled();
                // read model.showValue
                modelShowValue = model.getShowValue();
                // read model.mScale
                modelScale = model.mScale;
                // read model.scaleValue
                modelScaleValue = model.getScaleValue();
                // read model.highAnchor
                modelHighAnchor = model.getHighAnchor();
                // read model.unset
                modelUnset = model.isUnset();
                // read model.mListener
                modelListener = model.mListener;
                // read model.mRatedAttributeScaled
                modelMRatedAttributeScaled = model.getMRatedAttributeScaled();
                // read model.mIntensitySeekBarTint
                modelIntensitySeekBarTint = model.mIntensitySeekBarTint;
                // read model.lowAnchor
                modelLowAnchor = model.getLowAnchor();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelShowValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelUnset) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Category, intensity and name stay null when the model or its rated attribute is
            // null.
            if (modelMRatedAttributeScaled != null) {
                // read model.mRatedAttributeScaled.mCategory
                modelMRatedAttributeScaledCategory = modelMRatedAttributeScaled.mCategory;
                // read model.mRatedAttributeScaled.intensity
                modelMRatedAttributeScaledIntensity = modelMRatedAttributeScaled.getIntensity();
                // read model.mRatedAttributeScaled.mName
                modelMRatedAttributeScaledName = modelMRatedAttributeScaled.mName;
            }

            // INVISIBLE keeps the view's layout space, unlike GONE, so toggling showValue or unset
            // does not move the other views.
            valueTextVisibility = (modelShowValue) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            descriptionTextVisibility = (modelUnset) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;

            // read ("(") + (model.mRatedAttributeScaled.mCategory.name()) + (")")
            attributeCategoryString = ("(") + ((modelMRatedAttributeScaledCategory != null) ? modelMRatedAttributeScaledCategory.name() : null) + (")");
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attributeCategory, attributeCategoryString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attributeName, modelMRatedAttributeScaledName);
            this.descriptionText.setVisibility(descriptionTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highText, modelHighAnchor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowText, modelLowAnchor);
            // Listener, tint, scale and current intensity reach the seek bar through three calls
            // to the seek bar binding adapter; all are null or zero when the model is null.
            com.norvonix.draughtlabpro.ui.bindings.IntensitySeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbar, modelListener);
            com.norvonix.draughtlabpro.ui.bindings.IntensitySeekBarBindingAdapter.setSeekBarTint(this.seekbar, modelIntensitySeekBarTint);
            com.norvonix.draughtlabpro.ui.bindings.IntensitySeekBarBindingAdapter.setIntensityScale(this.seekbar, modelScale, modelMRatedAttributeScaledIntensity);
            // The value text is written even while hidden, so it is already current when showValue
            // makes it visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelScaleValue);
            this.valueText.setVisibility(valueTextVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
