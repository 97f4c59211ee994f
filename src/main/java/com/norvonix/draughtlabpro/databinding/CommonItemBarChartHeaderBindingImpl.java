/*
 * Binds a CommonItemBarChartHeaderBindingModel to the header row: title text, a checkbox shown
 * only while the model is checkable, an icon shown only while it is clickable, and two touch areas
 * whose clicks go back to the model. setModel and model property notifications set bits in
 * mDirtyFlags and request a rebind; executeBindings later swaps the mask out and reapplies only
 * the view groups whose bits are set. Click listeners are created once in the constructor and
 * routed by source id through _internalCallbackOnClick, which reads mModel at click time. Every
 * method that touches mDirtyFlags does so inside synchronized(this).
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.R;

public class CommonItemBarChartHeaderBindingImpl extends CommonItemBarChartHeaderBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has an id but no bound value, so mapBindings finds it by id and puts it in
        // slot 6; slots 0 to 5 hold the other views, giving the array size of 7 passed below.
        sViewsWithIds.put(R.id.divider, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    @NonNull
    private final android.view.View boundView1;
    @NonNull
    private final android.view.View boundView2;
    @NonNull
    private final android.widget.CheckBox boundView3;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView boundView5;
    /**
     * Each listener wraps this binding with a fixed source id (mCallback34 is 1, mCallback35 is 2,
     * mCallback36 is 3), which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public CommonItemBarChartHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The super call needs the mapped views, so the public constructor maps them first and
        // delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonItemBarChartHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is the model, registered in setModel and dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each mapped view's tag is cleared once it has been located; setRootTag then tags the
        // root so the binding can later be looked up from that view.
        this.boundView0.setTag(null);
        this.boundView1 = (android.view.View) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.view.View) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.CheckBox) bindings[3];
        this.boundView3.setTag(null);
        this.boundView5 = (com.mikepenz.iconics.view.IconicsImageView) bindings[5];
        this.boundView5.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // installs them on the views.
        mCallback36 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets 0x4; it falls inside both the 0x5 and 0x7 masks, so the
                // next pass rereads every model value, and it alone triggers the checkbox listener
                // step.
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
            setModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartHeaderBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartHeaderBindingModel Model) {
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
                return onChangeModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartHeaderBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartHeaderBindingModel Model, int fieldId) {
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
        // Notifications for title, checkable, clickable or any other single property return false
        // and mark nothing; those values refresh only through a whole-model notification or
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
        // Locals start at false, null and 0, so with a null model the checkbox and icon become
        // GONE, both touch areas lose clickability and the title is set to null.
        int modelCheckableViewVISIBLEViewGONE = 0;
        boolean modelChecked = false;
        boolean modelCheckable = false;
        java.lang.String modelTitle = null;
        boolean modelClickable = false;
        int modelClickableViewVISIBLEViewGONE = 0;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartHeaderBindingModel model = mModel;

        // Worked case: a checked notification leaves 0x2; 0x2 & 0x7 is nonzero so checked is read,
        // while 0x2 & 0x5 is zero so the other reads and their view updates are skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.checked
                    modelChecked = model.getChecked();
                }
            }
            // Whole-model (0x1) and full-invalidate (0x4) passes reread checkable, title and
            // clickable.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (model != null) {
                        // read model.checkable
                        modelCheckable = model.getCheckable();
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model.clickable
                        modelClickable = model.getClickable();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelCheckable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelClickable) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read model.checkable ? View.VISIBLE : View.GONE
                modelCheckableViewVISIBLEViewGONE = ((modelCheckable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.clickable ? View.VISIBLE : View.GONE
                modelClickableViewVISIBLEViewGONE = ((modelClickable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs under the same mask as the reads above, so these views keep their previous values
        // when only checked changed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.boundView1.setFocusable(modelCheckable);
            // setOnClick installs the listener and sets clickability, so boundView1 takes clicks
            // only while the model is checkable and boundView2 only while it is clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.boundView1, mCallback34, modelCheckable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.boundView2, mCallback35, modelClickable);
            // GONE rather than INVISIBLE, so the hidden checkbox and icon take no layout space.
            this.boundView3.setVisibility(modelCheckableViewVISIBLEViewGONE);
            this.boundView5.setVisibility(modelClickableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the value
            // differs, avoiding a redundant check-change callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.boundView3, modelChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The checkbox listener does not depend on the model, so it is attached once on the
            // invalidateAll pass and skipped on later ones.
            this.boundView3.setOnClickListener(mCallback36);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModel when the click happens, so a model swapped in later receives the
        // click, and a null model makes the click do nothing.
        switch(sourceId) {
            // Source 1 is boundView1 and source 3 is the checkbox, both calling onSelectCheck;
            // source 2, boundView2, calls onSelect.
            case 1: {
                // model
                com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartHeaderBindingModel model = mModel;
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
                com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartHeaderBindingModel model = mModel;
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
                com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartHeaderBindingModel model = mModel;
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
        flag 3 (0x8L): model.clickable ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.clickable ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.checkable ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.checkable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
