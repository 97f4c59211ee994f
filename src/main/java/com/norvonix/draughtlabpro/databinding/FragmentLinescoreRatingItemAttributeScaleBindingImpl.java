/*
 * Binds a LineScoreRatedAttributeBindingModel to the attribute scale views. setModel, or a change
 * reported by the observed model, sets a dirty bit and requests a rebind; executeBindings later
 * copies the model's values into the texts, the visibilities and the IntensitySeekBar. mDirtyFlags
 * is the shared state: 0x1 marks a model change and 0x2 a full refresh. executeBindings takes and
 * clears the flags under the instance lock, so a change that arrives during a pass is kept for the
 * next one. The constructor ends with invalidateAll, so the first pass also applies the seek bar's
 * fixed tint and its unset-at-zero setting.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public class FragmentLinescoreRatingItemAttributeScaleBindingImpl extends FragmentLinescoreRatingItemAttributeScaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 8 to 10, after the bound
        // views in slots 0 to 7. This is why mapBindings is asked for eleven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attributeNameContainer, 8);
        sViewsWithIds.put(R.id.space1, 9);
        sViewsWithIds.put(R.id.space2, 10);
    }
    /**
     * The root ConstraintLayout, taken from slot 0. It has no public field, so outside the
     * constructor nothing here touches it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLinescoreRatingItemAttributeScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLinescoreRatingItemAttributeScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the model, registered as
        // field 0 in setModel. Array indices follow the slot layout, for example bindings[7] is
        // the IntensitySeekBar and bindings[8] is the name container.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.norvonix.draughtlabpro.ui.views.IntensitySeekBar) bindings[7]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the bound views are cleared once mapping is done. setRootTag then marks the root
        // so that this binding can be looked up from its root view.
        this.attributeName.setTag(null);
        this.descriptionText.setTag(null);
        this.highAnchor.setTag(null);
        this.lowAnchor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekbar.setTag(null);
        this.unsetText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing drops the 0x1 bit. This is harmless because 0x2
                // alone passes the 0x3 test in executeBindings, so the model values are still
                // rebound.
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
        // 11 is the id of the "model" variable
        if (11 == variableId) {
            // An object of another type passed with id 11 fails the cast with a
            // ClassCastException. null is accepted and clears the model.
            setModel((com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRatedAttributeBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRatedAttributeBindingModel Model) {
        // Registers the model as observed local field 0, so its change callbacks reach
        // onFieldChange. Any model previously held in that slot is unregistered.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the new model to listeners of this binding, then schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRatedAttributeBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRatedAttributeBindingModel Model, int fieldId) {
        // field id 0 means any property of the model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to one named property returns false and sets no dirty bit, so the views are not
        // refreshed for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNumericalValue = null;
        com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRatedAttributeBindingModel model = mModel;
        com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreAttribute ratedAttributeAttribute = null;
        java.lang.String modelLowAnchorValue = null;
        boolean modelIsUnset = false;
        com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue ratedAttributeIntensity = null;
        java.lang.String ratedAttributeAttributeName = null;
        java.lang.String ratedAttributeIntensityValue = null;
        com.norvonix.draughtlabpro.models.tastings.linescore.rating.RatedLineScoreAttribute modelRatedAttribute = null;
        com.norvonix.draughtlabpro.models.tastings.linescore.LineScoreScale modelScale = null;
        int modelIsUnsetViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelHighAnchorValue = null;
        android.widget.SeekBar.OnSeekBarChangeListener modelListener = null;
        int modelIsUnsetViewINVISIBLEViewVISIBLE = 0;

        // Either 0x1 or 0x2 causes every model-derived value to be read again. With a null model
        // each read is skipped, so the defaults above are bound: null texts, and unset false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.numericalValue
                    modelNumericalValue = model.getNumericalValue();
                    // read model.scale
                    modelScale = model.getScale();
                    // read model.listener
                    modelListener = model.getListener();
                    // read model.unset
                    modelIsUnset = model.isUnset();
                    // read model.lowAnchorValue
                    modelLowAnchorValue = model.getLowAnchorValue();
                    // read model.ratedAttribute
                    modelRatedAttribute = model.getRatedAttribute();
                    // read model.highAnchorValue
                    modelHighAnchorValue = model.getHighAnchorValue();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsUnset) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.isUnset() ? View.VISIBLE : View.INVISIBLE
                modelIsUnsetViewVISIBLEViewINVISIBLE = ((modelIsUnset) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read model.isUnset() ? View.INVISIBLE : View.VISIBLE
                modelIsUnsetViewINVISIBLEViewVISIBLE = ((modelIsUnset) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));



                // Each step of the chain is null-checked. If part of the rated attribute is
                // missing, the name, the intensity and the intensity text stay null instead of
                // throwing.
                if (modelRatedAttribute != null) {
                    // read model.ratedAttribute.attribute
                    ratedAttributeAttribute = modelRatedAttribute.getAttribute();
                    // read model.ratedAttribute.intensity
                    ratedAttributeIntensity = modelRatedAttribute.getIntensity();
                }


                if (ratedAttributeAttribute != null) {
                    // read model.ratedAttribute.attribute.name
                    ratedAttributeAttributeName = ratedAttributeAttribute.getName();
                }
                if (ratedAttributeIntensity != null) {
                    // read model.ratedAttribute.intensity.value
                    ratedAttributeIntensityValue = ratedAttributeIntensity.mValue;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attributeName, ratedAttributeAttributeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, ratedAttributeIntensityValue);
            this.descriptionText.setVisibility(modelIsUnsetViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highAnchor, modelHighAnchorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowAnchor, modelLowAnchorValue);
            com.norvonix.draughtlabpro.ui.bindings.IntensitySeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbar, modelListener);
            com.norvonix.draughtlabpro.ui.bindings.IntensitySeekBarBindingAdapter.setIntensityScale(this.seekbar, modelScale, ratedAttributeIntensity);
            this.unsetText.setVisibility(modelIsUnsetViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelNumericalValue);
            this.valueText.setVisibility(modelIsUnsetViewINVISIBLEViewVISIBLE);
        }
        // Bit 0x2 comes from invalidateAll, so the textColorPrimary tint and unset-at-zero are
        // applied on the first pass and on each later full invalidation, but not on plain model
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.norvonix.draughtlabpro.ui.bindings.IntensitySeekBarBindingAdapter.setSeekBarTint(this.seekbar, getColorFromResource(seekbar, R.color.textColorPrimary));
            com.norvonix.draughtlabpro.ui.bindings.IntensitySeekBarBindingAdapter.setUnsetAtZero(this.seekbar, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
