/*
 * Binds a FlavorPickerPrimaryViewModel into one flavor item: a circle filled with the flavor color
 * that calls the model's onSelect when tapped, and a name text with the model's line limit and
 * text color. setModel and whole-model change notices set bit 0x1, while invalidateAll sets bit
 * 0x2. executeBindings refreshes the model-driven values when either bit is set, using mask 0x3.
 * It applies the ripple to the circle only when bit 0x2 is set, so only after invalidateAll.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentFlavorPickerItemPrimaryBindingImpl extends FragmentFlavorPickerItemPrimaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.CircleView circleView;
    @NonNull
    private final me.grantland.widget.AutofitTextView nameText;

    public FragmentFlavorPickerItemPrimaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the ripple frame at 0, the circle at 1 and the name text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFlavorPickerItemPrimaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the model in registration slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.circleView = (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[1];
        this.circleView.setTag(null);
        this.nameText = (me.grantland.widget.AutofitTextView) bindings[2];
        this.nameText.setTag(null);
        this.rippleFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also covered by mask 0x3, so the first pass sets every value as well as the
                // ripple.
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
        // 11 is the model variable id; other ids return false and change nothing.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerPrimaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerPrimaryViewModel Model) {
        // Moves observation to the new model, whose changes then arrive as localFieldId 0.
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
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerPrimaryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerPrimaryViewModel Model, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the model dirty; other property ids return
        // false.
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
            // Taking and clearing under the lock lets changes made during the pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.models.flavormap.Flavor modelFlavor = null;
        int modelFlavorColor = 0;
        int modelFlavorTextColor = 0;
        int modelNameMaxLines = 0;
        com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerPrimaryViewModel model = mModel;
        OnClickListenerImpl modelOnSelectAndroidViewViewOnClickListener = null;
        java.lang.String modelFlavorDisplayName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the circle gets fill color 0 and no click listener, and the
                // name gets zero max lines, null text and text color 0.
                if (model != null) {
                    // read model.mFlavorColor
                    modelFlavorColor = model.mFlavorColor;
                    // read model.mFlavorTextColor
                    modelFlavorTextColor = model.mFlavorTextColor;
                    // read model.mNameMaxLines
                    modelNameMaxLines = model.mNameMaxLines;
                    // read model::onSelect
                    modelOnSelectAndroidViewViewOnClickListener = (((mModelOnSelectAndroidViewViewOnClickListener == null) ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectAndroidViewViewOnClickListener).setValue(model));
                    // read model.mFlavor
                    modelFlavor = model.mFlavor;
                }

                // The name stays null when the model has no flavor.
                if (modelFlavor != null) {
                    // read model.mFlavor.displayName
                    modelFlavorDisplayName = modelFlavor.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.circleView.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            this.circleView.setFillColor(modelFlavorColor);
            this.nameText.setMaxLines(modelNameMaxLines);
            TextViewBindingAdapter.setText(this.nameText, modelFlavorDisplayName);
            this.nameText.setTextColor(modelFlavorTextColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Not repeated on model changes: it runs only on a pass with bit 0x2 pending, that is
            // after invalidateAll.
            com.quaveria.androidcommon.ui.listeners.RippleForegroundListener.setRipple(this.circleView, com.norvonix.draughtlabpro.R.id.ripple_frame);
        }
    }
    // callback impls
    private OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;
    /**
     * Forwards clicks to the model it was last given.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerPrimaryViewModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerPrimaryViewModel value) {
            this.value = value;
            // Returning null for a null model leaves the circle with no listener rather than one
            // holding no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelect(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): android.databinding.stateless
    flag mapping end*/
}
