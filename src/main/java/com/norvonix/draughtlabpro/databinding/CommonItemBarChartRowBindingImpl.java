/*
 * Binds a CommonItemBarChartRowBindingModel to one bar chart row: a ChartBarView with fill colour,
 * label and animated percentage, a colour swatch shown only when the model has one, a text label,
 * a checkbox and two touch areas whose clicks go back to the model. setModel and model property
 * notifications set bits in mDirtyFlags and request a rebind, and executeBindings swaps the mask
 * out and reapplies only the view groups whose bits are set. Click listeners are created once in
 * the constructor and dispatched by source id in _internalCallbackOnClick, which reads mModel at
 * click time. Every method that touches mDirtyFlags does so inside synchronized(this).
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.R;

public class CommonItemBarChartRowBindingImpl extends CommonItemBarChartRowBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has an id but no bound value, so mapBindings finds it by id and stores it in
        // slot 7; slots 0 to 6 hold the other views, giving the array size of 8 passed below.
        sViewsWithIds.put(R.id.divider, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    @NonNull
    private final android.view.View boundView1;
    @NonNull
    private final android.view.View boundView2;
    @NonNull
    private final me.grantland.widget.AutofitTextView boundView4;
    /**
     * Each listener wraps this binding with a fixed source id (mCallback6 is 1, mCallback7 is 2,
     * mCallback8 is 3), which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public CommonItemBarChartRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The super call needs the mapped views, so the public constructor maps them first and
        // delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonItemBarChartRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the model in slot 0; slots 6, 3, 5 and 7 become the public bar,
        // checkbox, swatch and divider, while slots 0, 1, 2 and 4 stay private below.
        super(bindingComponent, root, 1
            , (com.norvonix.draughtlabpro.ui.views.ChartBarView) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (com.norvonix.draughtlabpro.ui.views.RectangleView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Each mapped view's tag is cleared once it has been located; setRootTag then tags the
        // root so the binding can later be looked up from that view.
        this.barChartBar.setTag(null);
        this.checkbox.setTag(null);
        this.color.setTag(null);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.view.View) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.view.View) bindings[2];
        this.boundView2.setTag(null);
        this.boundView4 = (me.grantland.widget.AutofitTextView) bindings[4];
        this.boundView4.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings passes
        // them to setOnClick.
        mCallback8 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets 0x4; it falls inside both the 0x5 and 0x7 masks, so the
                // next pass reads and applies every value, and every listener here is installed
                // within that same group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: id of the "model" variable
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartRowBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartRowBindingModel Model) {
        // Registers the new model as observed field 0 so its property notifications reach
        // onFieldChange, replacing whatever that slot held before.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 marks the whole model, so every view group is refreshed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model property, id 11, changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other id falls through to false and
                // schedules nothing.
                return onChangeModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartRowBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartRowBindingModel Model, int fieldId) {
        // 0: whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.quaveria.androidcommon.BR.checked) {
            // A checked-only change sets 0x2, which the 0x7 mask picks up but 0x5 does not, so
            // only the checkbox state is updated.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Notifications for label, bar values, colour swatch or any other single property return
        // false and mark nothing; those refresh only through a whole-model notification or
        // setModel.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask together means notifications arriving during the pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at false, null and 0, so a null model gives fill colour 0, a null bar
        // label, a 0 percentage, a hidden swatch and a null label.
        boolean modelChecked = false;
        java.lang.String modelLabel = null;
        boolean modelClickable = false;
        java.lang.String modelBarLabel = null;
        boolean modelCheckable = false;
        int modelBarColor = 0;
        java.lang.Integer modelColorSwatch = null;
        float modelBarPercentage = 0;
        boolean modelColorSwatchJavaLangObjectNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelColorSwatch = 0;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartRowBindingModel model = mModel;
        boolean modelShowCheckBox = false;
        int modelColorSwatchViewGONEViewVISIBLE = 0;

        // Worked case: a checked notification leaves 0x2; 0x2 & 0x7 is nonzero so checked is read,
        // while 0x2 & 0x5 is zero so the bar, swatch, label and listeners are left as they were.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.checked
                    modelChecked = model.getChecked();
                }
            }
            // Whole-model (0x1) and full-invalidate (0x4) passes reread every other model value in
            // one go.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (model != null) {
                        // read model.clickable
                        modelClickable = model.getClickable();
                        // read model.barPercentage
                        modelBarPercentage = model.getBarPercentage();
                        // read model.checkable
                        modelCheckable = model.getCheckable();
                        // read model.colorSwatch
                        modelColorSwatch = model.getColorSwatch();
                        // read model.label
                        modelLabel = model.getLabel();
                        // read model.barLabel
                        modelBarLabel = model.getBarLabel();
                        // read model.barColor
                        modelBarColor = model.getBarColor();
                        // read model.showCheckBox
                        modelShowCheckBox = model.showCheckBox();
                    }


                    // read (model.colorSwatch) == (null)
                    modelColorSwatchJavaLangObjectNull = (modelColorSwatch) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelColorSwatchJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read (model.colorSwatch) == (null) ? View.GONE : View.VISIBLE
                    modelColorSwatchViewGONEViewVISIBLE = ((modelColorSwatchJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.colorSwatch)
                    androidxDatabindingViewDataBindingSafeUnboxModelColorSwatch = androidx.databinding.ViewDataBinding.safeUnbox(modelColorSwatch);
            }
        }
        // Runs under the same mask as the reads above, so these views keep their previous values
        // when only checked changed.
        if ((dirtyFlags & 0x5L) != 0) {

            // Fill colour and label go straight to the ChartBarView, while the percentage goes
            // through ChartBarBindingAdapter.setPercentFillAnimated.
            this.barChartBar.setFillColor(modelBarColor);
            this.barChartBar.setLabelText(modelBarLabel);
            com.norvonix.draughtlabpro.ui.bindings.ChartBarBindingAdapter.setPercentFillAnimated(this.barChartBar, modelBarPercentage);
            // Checkbox visibility comes from showCheckBox, not from checkable; checkable only sets
            // boundView1's focusability below.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.checkbox, modelShowCheckBox);
            // setOnClick installs the listener and sets clickability, and the checkbox, boundView1
            // and boundView2 all take it from clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.checkbox, mCallback8, modelClickable);
            // Worked case: a null colorSwatch gives GONE and safeUnbox turns the null into fill
            // colour 0; a colorSwatch of 5 gives VISIBLE and fill colour 5.
            this.color.setVisibility(modelColorSwatchViewGONEViewVISIBLE);
            this.color.setFillColor(androidxDatabindingViewDataBindingSafeUnboxModelColorSwatch);
            this.boundView1.setFocusable(modelCheckable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.boundView1, mCallback6, modelClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.boundView2, mCallback7, modelClickable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView4, modelLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the value
            // differs, avoiding a redundant check-change callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, modelChecked);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModel when the click happens, so a null model makes the click do
        // nothing; source 1 is boundView1 and source 3 the checkbox, both calling onSelectCheck,
        // while source 2, boundView2, calls onSelect.
        switch(sourceId) {
            case 1: {
                // model
                com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartRowBindingModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSelectCheck();
                }
                break;
            }
            case 2: {
                // model
                com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartRowBindingModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSelect();
                }
                break;
            }
            case 3: {
                // model
                com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartRowBindingModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSelectCheck();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.checked
        flag 2 (0x4L): null
        flag 3 (0x8L): model.colorSwatch == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): model.colorSwatch == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
