/*
 * Keeps the alternate sample circle's views in step with its model through dirty-bit bookkeeping.
 * setModel, invalidateAll and change callbacks from the registered model set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, then pushes model
 * values into the circle and the two text views. Bit 0x1 marks a model change and bit 0x2 a full
 * refresh; either bit runs the model-driven block, but only the full refresh sets the code text
 * colour. Flag updates are made inside synchronized(this), so a change from another thread cannot
 * be lost between the snapshot and the reset.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.R;

public class DifferenceSampleInfoCircleAlternateBindingImpl extends DifferenceSampleInfoCircleAlternateBinding {

    /**
     * With no included layouts and no views mapped by id alone, mapBindings reaches each view
     * through its binding tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DifferenceSampleInfoCircleAlternateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views into an array indexed by binding tag. The private constructor's
        // casts show slot 0 is the root, slot 1 the circle, slot 2 the number text and slot 3 the
        // code text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DifferenceSampleInfoCircleAlternateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for observing the model.
        super(bindingComponent, root, 1
            , (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags have served their purpose once the views are mapped, so they are
        // cleared; setRootTag then links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.sampleCircle.setTag(null);
        this.sampleCode.setTag(null);
        this.sampleNum.setTag(null);
        setRootTag(root);
        // Queues the first full pass. Because no model is set yet, that pass applies the
        // null-model defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so earlier bits are dropped. That is harmless because
                // 0x2 alone reaches every assignment in executeBindings, including the code text
                // colour that 0x1 does not reach.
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
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel Model) {
        // Moves observation from the previous model to this one. After that, property changes from
        // an old model no longer mark this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners that the model variable changed, then queues
        // executeBindings instead of binding immediately.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel Model, int fieldId) {
        // Only field id 0 marks the model dirty. A change reported for any other property id
        // returns false and leaves the views as they are.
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
        long dirtyFlags = 0;
        // Snapshots and resets under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSampleCode = null;
        int modelGetCircleStrokeColorRootGetContext = 0;
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel Model = mModel;
        java.lang.String modelSampleDesignation = null;
        int sampleNumAndroidColorTextColorInverseSelectableSampleNumAndroidColorTextColorDefaultSelectable = 0;
        int sampleCircleAndroidColorWhiteSampleCircleColorBrandRed = 0;
        boolean modelSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: null texts, stroke colour 0 and
                // selected false. Selected false then picks the unselected colours below.
                if (Model != null) {
                    // read model.sampleCode
                    modelSampleCode = Model.getSampleCode();
                    // read model.getCircleStrokeColor(getRoot().getContext())
                    modelGetCircleStrokeColorRootGetContext = Model.getCircleStrokeColor(getRoot().getContext());
                    // read model.sampleDesignation
                    modelSampleDesignation = Model.getSampleDesignation();
                    // read model.selected
                    modelSelected = Model.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.selected ? @color/text_color_inverse_selectable : @color/text_color_default_selectable
                sampleNumAndroidColorTextColorInverseSelectableSampleNumAndroidColorTextColorDefaultSelectable = ((modelSelected) ? (getColorFromResource(sampleNum, R.color.text_color_inverse_selectable)) : (getColorFromResource(sampleNum, R.color.text_color_default_selectable)));
                // read model.selected ? @color/colorBrandRed : @android:color/white
                sampleCircleAndroidColorWhiteSampleCircleColorBrandRed = ((modelSelected) ? (getColorFromResource(sampleCircle, R.color.colorBrandRed)) : (getColorFromResource(sampleCircle, android.R.color.white)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: selected true gives a colorBrandRed fill and inverse-selectable number
            // text, while selected false gives a white fill and default-selectable number text.
            // The stroke colour comes from the model's getCircleStrokeColor, called with the root
            // view's context.
            this.sampleCircle.setFillColor(sampleCircleAndroidColorWhiteSampleCircleColorBrandRed);
            this.sampleCircle.setStrokeColor(modelGetCircleStrokeColorRootGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sampleCode, modelSampleCode);
            // In this layout, sampleNum shows the model's designation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sampleNum, modelSampleDesignation);
            this.sampleNum.setTextColor(sampleNumAndroidColorTextColorInverseSelectableSampleNumAndroidColorTextColorDefaultSelectable);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full refresh (bit 0x2), so the code text colour is fixed to
            // textColorPrimary and is not reapplied when only the model changes.
            this.sampleCode.setTextColor(getColorFromResource(sampleCode, R.color.textColorPrimary));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
