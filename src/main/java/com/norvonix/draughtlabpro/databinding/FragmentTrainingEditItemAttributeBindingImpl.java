/*
 * Binds one attribute row of the training edit list to its view model. The constructor casts the
 * eight mapped views, wires two click callbacks and requests a full bind. setModel registers the
 * model for observation, sets a dirty bit and requests a rebind. A model property change does the
 * same through onFieldChange. executeBindings then copies the model's colors, texts, visibility
 * rules and listeners into the views in one pass. Clicks on the row and on the intensity text go
 * through _internalCallbackOnClick to whatever model is current at click time.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

/**
 * Dirty bit 0x1 marks a change of a variable or of an observed model, 0x2 a full invalidation; either
 * rebinds every expression.
 */
public class FragmentTrainingEditItemAttributeBindingImpl extends FragmentTrainingEditItemAttributeBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.TextCircleView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView7;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentTrainingEditItemAttributeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of views mapped, indexed 0 to 7 as cast below. No views are looked up by
        // id and no layouts are included, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTrainingEditItemAttributeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-object slot; setModel registers the model in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (com.norvonix.draughtlabpro.ui.views.TextCircleView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView7 = (com.mikepenz.iconics.view.IconicsImageView) bindings[7];
        // Clears each mapped view's tag once the mapping step has read it.
        mboundView0.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        mboundView3.setTag(null);
        mboundView4.setTag(null);
        mboundView5.setTag(null);
        mboundView6.setTag(null);
        mboundView7.setTag(null);
        // Each callback keeps its source id, 1 for the row and 2 for the intensity text, and
        // _internalCallbackOnClick switches on that id.
        mCallback1 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mboundView0.setOnClickListener(mCallback1);
        mCallback2 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        mboundView6.setOnClickListener(mCallback2);
        setRootTag(root);
        // Schedules the first bind. The views stay empty until a model is set, because
        // executeBindings does nothing while the model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x2 on its own already makes executeBindings rebind
            // everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setModel, field change or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted, the same id setModel notifies. Any other id returns
        // false and changes nothing.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.training.test.TrainingEditAttributeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.training.test.TrainingEditAttributeViewModel Model) {
        // Registers the new model in slot 0 before storing it, so the model's later property
        // changes reach onFieldChange and trigger a rebind.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // The views change only when executeBindings runs, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed model or value rebinds everything.
        synchronized(this) {
            // Returning true tells the base class the change counts, so a rebind follows.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock. A change flagged while binding runs then
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.training.test.TrainingEditAttributeViewModel model = mModel;
        // The mask covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // every expression below is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model nothing is reset, so the views keep whatever the previous model
            // put in them.
            if (model != null) {
                mboundView0.setOnLongClickListener(model.mLongClickListener);
                mboundView1.setChecked(model.isChecked());
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView1, model.mEditMode);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, model.mLabel);
                mboundView3.setFillColor(model.getColor());
                mboundView3.setLabelText(model.getInitials());
                mboundView3.setLabelTextColor(model.getTextColor());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, model.getName());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, model.mRelatedFlavorsString);
                // Visibility depends on the string being null, not empty, so an empty string still
                // leaves the view shown.
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView5, model.mRelatedFlavorsString != null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView6, model.mIntensityString);
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.invisibleUnless(mboundView6, model.mIntensityString != null);
                // Builds a fresh drawable on every bind: the reorder icon, tinted with the brand
                // dark gray color resource, at 24 dp.
                mboundView7.setIcon(new com.mikepenz.iconics.IconicsDrawable(mboundView7.getContext()).icon(com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic.Icon.gmi_reorder).colorRes(com.norvonix.draughtlabpro.R.color.colorBrandDarkGray).sizeDp(24));
                // The drag handle passes raw touch events to the model's listener instead of using
                // a click callback.
                mboundView7.setOnTouchListener(model.mDragHandleTouchListener);
            }
        }
    }

    /**
     * Called by both callback objects with their source id and the clicked view. mModel is read at
     * click time, so a click always reaches the current model.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        com.norvonix.draughtlabpro.viewmodels.training.test.TrainingEditAttributeViewModel model = mModel;
        // With no model set, the click is dropped.
        if (!(model != null)) {
            return;
        }
        // An id other than 1 or 2 falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                model.onSelect(callbackArg_0);
                break;
            }
            case 2: {
                model.toggleIntensity(callbackArg_0);
                break;
            }
        }
    }
}
