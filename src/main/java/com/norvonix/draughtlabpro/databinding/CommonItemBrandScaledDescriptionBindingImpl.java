/*
 * Binds a brand scaled-description model to seven views inside a root LinearLayout: a help text, a
 * loading row, a no-baseline text, a create-baseline control, a spider chart and a field-edit
 * control. setModel and model notifications set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots the flags and derives each visibility from the model's flags in a
 * fixed order. Loading hides both the chart and the no-baseline text. Otherwise the no-baseline
 * flag decides whether the chart shows, and each action control appears only together with its
 * parent view. Clicks on the two controls call onCreate or onEdit on whichever model is current.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandScaledDescriptionBindingModel;
import com.norvonix.draughtlabpro.generated.callback.OnClickListener;
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline;
import com.norvonix.draughtlabpro.ui.bindings.ScaledBaselinesViewAdapter;
import com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter;
import com.norvonix.draughtlabpro.ui.views.spiderchart.ScaledBaselineSpiderChartView;

public class CommonItemBrandScaledDescriptionBindingImpl extends CommonItemBrandScaledDescriptionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ScaledBaselineSpiderChartView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Listener for the field-edit view; its source id is 2, which routes to onEdit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Listener for the create-baseline view; its source id is 1, which routes to onCreate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * 0x1 means the model was replaced or notified, and 0x2 means a full rebind including
     * listeners. Higher bits are set only within executeBindings. Starting at -1L leaves every bit
     * set until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public CommonItemBrandScaledDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 7 views into bindings[0..6]; the null tables mean there
        // are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonItemBrandScaledDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, holds the model registered in setModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ScaledBaselineSpiderChartView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view, so lookups of the root return this instance.
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; the 0x3 mask in executeBindings still covers a
                // dropped 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one from an unexecuted model notification, means a bind
            // is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "model"
        if (11 == variableId) {
            // A value for id 11 that is not this model type throws ClassCastException; other ids
            // are ignored and return false.
            setModel((CommonItemBrandScaledDescriptionBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CommonItemBrandScaledDescriptionBindingModel Model) {
        // Moves slot 0's observation to the new model, or drops it when Model is null, so only the
        // current model triggers onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model property changed before the rebind is
        // requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The model in slot 0 is the only observed object; other slots return false.
                return onChangeModel((CommonItemBrandScaledDescriptionBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CommonItemBrandScaledDescriptionBindingModel Model, int fieldId) {
        // Only a whole-object change (field id 0) marks the model dirty; a notification for a
        // single property id leaves the views untouched.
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
            // Copying and clearing under the lock lets a change that arrives mid-bind set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelMaxScale = 0;
        int modelShowCreateBaselineViewVISIBLEViewGONE = 0;
        boolean modelShowFieldEdit = false;
        int modelMinScale = 0;
        int modelShowNoBaselineViewVISIBLEViewGONE = 0;
        boolean modelShowCreateBaseline = false;
        boolean modelShowNoBaseline = false;
        boolean modelShowHelpText = false;
        CommonItemBrandScaledDescriptionBindingModel Model = mModel;
        ScaledBaseline modelScaledBaseline = null;
        boolean modelShowChart = false;
        boolean modelNotLoading = false;
        boolean modelShowLoading = false;
        int modelShowFieldEditViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null model nothing is read and showLoading stays false. The chain
                    // below then ends with showChart true, so the chart is visible with a null
                    // baseline and a scale of 0 to 0.
                    if (Model != null) {
                        // read model.scaledBaseline
                        modelScaledBaseline = Model.getScaledBaseline();
                        // read model.maxScale
                        modelMaxScale = Model.getMaxScale();
                        // read model.showLoading
                        modelShowLoading = Model.getShowLoading();
                        // read model.minScale
                        modelMinScale = Model.getMinScale();
                        // read model.showHelpText
                        modelShowHelpText = Model.getShowHelpText();
                    }

                // read !model.showLoading
                modelNotLoading = !modelShowLoading;
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x8000 both mark the not-loading case, and either admits the
                // showNoBaseline read below; 0x4 and 0x4000 leave it unread.
                if(modelNotLoading) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // While loading, showNoBaseline is never fetched, and showChart keeps its false default.
        if ((dirtyFlags & 0x8008L) != 0) {

                    if (Model != null) {
                        // read model.showNoBaseline
                        modelShowNoBaseline = Model.getShowNoBaseline();
                    }
            // When not loading, the chart and the no-baseline text are complements: exactly one of
            // them is shown.
            if ((dirtyFlags & 0x8L) != 0) {

                    // read !model.showNoBaseline
                    modelShowChart = !modelShowNoBaseline;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // the chart and the "no baseline" text are shown only when not loading
                if (!modelNotLoading) {
                    modelShowChart = false;
                }
                if (!modelNotLoading) {
                    modelShowNoBaseline = false;
                }

            if ((dirtyFlags & 0x3L) != 0) {
                // 0x200, chart shown, gates the showFieldEdit read; 0x20, no-baseline text shown,
                // gates the showCreateBaseline read.
                if(modelShowChart) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelShowNoBaseline) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read model.showNoBaseline ? View.VISIBLE : View.GONE
                modelShowNoBaselineViewVISIBLEViewGONE = ((modelShowNoBaseline) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            modelShowChart = false;
            modelShowNoBaselineViewVISIBLEViewGONE = 0;
            modelShowNoBaseline = false;
        }

        // showCreateBaseline is consulted only while the no-baseline text is visible.
        if ((dirtyFlags & 0x20L) != 0) {

                if (Model != null) {
                    // read model.showCreateBaseline
                    modelShowCreateBaseline = Model.getShowCreateBaseline();
                }
        }
        // showFieldEdit is consulted only while the chart is visible.
        if ((dirtyFlags & 0x200L) != 0) {

                if (Model != null) {
                    // read model.showFieldEdit
                    modelShowFieldEdit = Model.getShowFieldEdit();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // An action control never shows without its parent view: the create control needs
                // the no-baseline text, and the field-edit control needs the chart.
                if (!modelShowNoBaseline) {
                    modelShowCreateBaseline = false;
                }
                // Trace: showLoading false, showNoBaseline false and showFieldEdit true give
                // notLoading, then 0x8, then showChart true and 0x200, and field edit becomes
                // VISIBLE. showCreateBaseline is never read, so its view is GONE.
                if (!modelShowChart) {
                    modelShowFieldEdit = false;
                }

            if ((dirtyFlags & 0x3L) != 0) {
                if(modelShowCreateBaseline) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelShowFieldEdit) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read model.showCreateBaseline ? View.VISIBLE : View.GONE
                modelShowCreateBaselineViewVISIBLEViewGONE = ((modelShowCreateBaseline) ? (View.VISIBLE) : (View.GONE));
                // read model.showFieldEdit ? View.VISIBLE : View.GONE
                modelShowFieldEditViewVISIBLEViewGONE = ((modelShowFieldEdit) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            VisibilityBindingAdapter.goneUnless(this.mboundView1, modelShowHelpText);
            // The loading row follows showLoading directly, not through the gating above.
            VisibilityBindingAdapter.goneUnless(this.mboundView2, modelShowLoading);
            this.mboundView3.setVisibility(modelShowNoBaselineViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(modelShowCreateBaselineViewVISIBLEViewGONE);
            VisibilityBindingAdapter.goneUnless(this.mboundView5, modelShowChart);
            // The chart receives data on every bind, even when it is GONE, using the model's
            // baseline and its min and max scale.
            ScaledBaselinesViewAdapter.loadData(this.mboundView5, modelScaledBaseline, modelMinScale, modelMaxScale);
            this.mboundView6.setVisibility(modelShowFieldEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are attached only on the full pass; they read mModel at click time, so
            // a model swap needs no reattachment.
            this.mboundView4.setOnClickListener(mCallback20);
            this.mboundView6.setOnClickListener(mCallback21);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // model
        CommonItemBrandScaledDescriptionBindingModel Model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is the id each listener was created with: 1 for the create view and 2 for the
        // field-edit view. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // model.onCreate()
                modelJavaLangObjectNull = (Model) != (null);
                // If no model is bound, the create click does nothing.
                if (modelJavaLangObjectNull) {


                    Model.onCreate();
                }
                break;
            }
            case 2: {
                // model.onEdit()
                modelJavaLangObjectNull = (Model) != (null);
                // If no model is bound, the edit click does nothing.
                if (modelJavaLangObjectNull) {


                    Model.onEdit();
                }
                break;
            }
        }
    }

}
