/*
 * Drives the main sample-circle row from its model and routes taps back into it. setModel and
 * change callbacks from the registered model set dirty bits and request a rebind. executeBindings
 * then copies the model's id, code, designation, colours, clickability and flag visibility into
 * the mapped views. One click listener, created in the constructor, calls the model's onSelect
 * when the root is tapped. It reads mModel at tap time, so it follows later setModel calls. Bits
 * 0x1 (model changed) and 0x2 (full refresh) each trigger the same update block.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvonix.draughtlabpro.R;

public class DifferenceSampleInfoCircleBindingImpl extends DifferenceSampleInfoCircleBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no views mapped by id alone, each view is reached through its
     * binding tag.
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
    /**
     * Text view in slot 2 that has no public field. It shows the designation and is passed to
     * goneUnless together with the flag rectangle.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public DifferenceSampleInfoCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six views by binding tag: slot 0 is the root, 1 the flag rectangle, 2 the
        // designation text, 3 the circle, 4 the number text and 5 the code text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DifferenceSampleInfoCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for observing the model.
        super(bindingComponent, root, 1
            , (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.norvonix.draughtlabpro.ui.views.RectangleView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sampleCircle.setTag(null);
        this.sampleCode.setTag(null);
        this.sampleFlag.setTag(null);
        this.sampleNum.setTag(null);
        // Links the root view back to this binding after the per-view tags have been cleared.
        setRootTag(root);
        // listeners
        mCallback30 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass. Until a model is set, that pass applies the null-model
        // defaults, including clickable false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2; that bit alone reaches every assignment in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted and other ids return false. For id 11, a non-null value of the
        // wrong type fails the cast with ClassCastException.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel Model) {
        // Moves observation from the previous model to this one, so only the current model's
        // changes mark the binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Binding is deferred to the next rebind pass; a caller that needs the views updated at
        // once can call executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel Model, int fieldId) {
        // Only field id 0 marks the model dirty. A notification for any other property id returns
        // false without scheduling anything.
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
        synchronized(this) {
            // Snapshots and clears under the lock, so bits set during the update start another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelFlagColorRootGetContext = 0;
        boolean modelSelected = false;
        java.lang.String modelSampleCode = null;
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel Model = mModel;
        java.lang.String modelSampleDesignation = null;
        int modelGetCircleStrokeColorRootGetContext = 0;
        java.lang.String modelSampleId = null;
        boolean modelClickable = false;
        boolean modelShowFlag = false;
        int sampleNumAndroidColorTextColorInverseSelectableSampleNumAndroidColorTextColorDefaultSelectable = 0;
        int sampleCodeAndroidColorTextColorInverseSelectableSampleCodeAndroidColorTextColorDefaultSelectable = 0;
        int sampleCircleAndroidColorWhiteSampleCircleColorBrandRed = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves texts null, colours 0, and clickable, showFlag and selected
                // false. The row is then not tappable, goneUnless receives false for both flag
                // views, and the unselected colours are used.
                if (Model != null) {
                    // read model.sampleId
                    modelSampleId = Model.getSampleId();
                    // read model.clickable
                    modelClickable = Model.getClickable();
                    // read model.showFlag
                    modelShowFlag = Model.getShowFlag();
                    // read model.sampleCode
                    modelSampleCode = Model.getSampleCode();
                    // read model.getCircleStrokeColor(getRoot().getContext())
                    modelGetCircleStrokeColorRootGetContext = Model.getCircleStrokeColor(getRoot().getContext());
                    // read model.sampleDesignation
                    modelSampleDesignation = Model.getSampleDesignation();
                    // read model.getFlagColor(getRoot().getContext())
                    modelFlagColorRootGetContext = Model.getFlagColor(getRoot().getContext());
                    // read model.selected
                    modelSelected = Model.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.selected ? @color/text_color_inverse_selectable : @color/text_color_default_selectable
                sampleNumAndroidColorTextColorInverseSelectableSampleNumAndroidColorTextColorDefaultSelectable = ((modelSelected) ? (getColorFromResource(sampleNum, R.color.text_color_inverse_selectable)) : (getColorFromResource(sampleNum, R.color.text_color_default_selectable)));
                // read model.selected ? @color/text_color_inverse_selectable : @color/text_color_default_selectable
                sampleCodeAndroidColorTextColorInverseSelectableSampleCodeAndroidColorTextColorDefaultSelectable = ((modelSelected) ? (getColorFromResource(sampleCode, R.color.text_color_inverse_selectable)) : (getColorFromResource(sampleCode, R.color.text_color_default_selectable)));
                // read model.selected ? @color/colorBrandRed : @android:color/white
                sampleCircleAndroidColorWhiteSampleCircleColorBrandRed = ((modelSelected) ? (getColorFromResource(sampleCircle, R.color.colorBrandRed)) : (getColorFromResource(sampleCircle, android.R.color.white)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener is always attached and the model's clickable flag is applied with it,
            // so clickable false turns taps off without detaching the listener.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback30, modelClickable);
            // The secondary text shows the designation, while sampleNum below shows the sample id.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelSampleDesignation);
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView2, modelShowFlag);
            // Example: selected true gives a colorBrandRed fill with inverse-selectable code and
            // number text, while selected false gives a white fill with default-selectable text.
            // Stroke and flag colours come from model methods called with the root's context.
            this.sampleCircle.setFillColor(sampleCircleAndroidColorWhiteSampleCircleColorBrandRed);
            this.sampleCircle.setStrokeColor(modelGetCircleStrokeColorRootGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sampleCode, modelSampleCode);
            this.sampleCode.setTextColor(sampleCodeAndroidColorTextColorInverseSelectableSampleCodeAndroidColorTextColorDefaultSelectable);
            this.sampleFlag.setFillColor(modelFlagColorRootGetContext);
            // The flag rectangle and the designation text both follow the same showFlag value.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.sampleFlag, modelShowFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sampleNum, modelSampleId);
            this.sampleNum.setTextColor(sampleNumAndroidColorTextColorInverseSelectableSampleNumAndroidColorTextColorDefaultSelectable);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model != null
        boolean modelJavaLangObjectNull = false;
        // Model
        com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel Model = mModel;



        // The model is read when the tap happens, not when bindings ran. A tap after
        // setModel(null) therefore does nothing, and a tap after a model swap reaches the new
        // model. sourceId is not consulted because the only listener is created with id 1.
        modelJavaLangObjectNull = (Model) != (null);
        if (modelJavaLangObjectNull) {




            // The binding changes no flags here, so the views only refresh if the model then
            // reports a change for field id 0, or if setModel or invalidateAll is called.
            Model.onSelect();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
