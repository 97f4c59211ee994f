/*
 * Binds one flavor view model to a three-view row: a frame whose click goes to the model's
 * onSelect, a CircleView filled with the flavor color, and a TextView showing the flavor's display
 * name with the model's text color, font size and line limit. setModel stores the model, observes
 * it through local field slot 0 and sets dirty bit 0x1, while invalidateAll sets bit 0x2. Either
 * bit makes executeBindings read every model field and push all six view properties in one pass.
 * mDirtyFlags is shared state, guarded by synchronizing on the binding itself.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;

public class FragmentFlavorPickerSecondaryItemSecondaryBindingImpl extends FragmentFlavorPickerSecondaryItemSecondaryBinding {

    /**
     * Both tables stay null, so mapBindings receives no include table and no id table and collects
     * only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.CircleView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryBindingImpl.OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;

    public FragmentFlavorPickerSecondaryItemSecondaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 3 views, indexed 0 to 2 in the order
        // the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFlavorPickerSecondaryItemSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and slot 0 holds the model that setModel registers.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped, so the root keeps the tag that
        // setRootTag sets.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views receive model values, or defaults when no model is
        // set, on the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in. executeBindings treats 0x1 and 0x2 alike, so
                // a pending 0x1 is still covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted, and the cast throws ClassCastException for a value of
        // another type. Any other id returns false and changes nothing.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryViewModel Model) {
        // Moves the change observer from the previous model to this one. Passing null leaves slot
        // 0 unobserved, and the next bind writes default values.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id 11 that setVariable accepts, then queues a rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryViewModel Model, int fieldId) {
        // Only fieldId 0 marks the model dirty and returns true. Notifications for other property
        // ids return false, so on their own they never trigger a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setModel or field change that arrives
        // mid-bind therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFlavorDisplayName = null;
        com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryViewModel model = mModel;
        float modelNameFontSize = 0f;
        int ModelNameMaxLines = 0;
        int ModelFlavorColor = 0;
        int ModelFlavorTextColor = 0;
        Flavor modelFlavor = null;
        com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryBindingImpl.OnClickListenerImpl modelOnSelectAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the model bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.nameMaxLines
                    ModelNameMaxLines = model.mNameMaxLines;
                    // read model.flavorTextColor
                    ModelFlavorTextColor = model.mFlavorTextColor;
                    // read model.flavorColor
                    ModelFlavorColor = model.mFlavorColor;
                    // read model::onSelect
                    modelOnSelectAndroidViewViewOnClickListener = (((mModelOnSelectAndroidViewViewOnClickListener == null) ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectAndroidViewViewOnClickListener).setValue(model));
                    // read model.flavor
                    modelFlavor = model.mFlavor;
                    // read model.nameFontSize
                    modelNameFontSize = model.mNameFontSize;
                }


                // A model without a flavor still binds its colors and sizes, but the name text
                // stays null.
                if (modelFlavor != null) {
                    // read model.flavor.displayName
                    modelFlavorDisplayName = modelFlavor.getDisplayName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here removes click handling from the row.
            this.mboundView0.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            this.mboundView1.setFillColor(ModelFlavorColor);
            this.mboundView2.setMaxLines(ModelNameMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFlavorDisplayName);
            this.mboundView2.setTextColor(ModelFlavorTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, modelNameFontSize);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryViewModel value;
        /**
         * Returns null when given null, so a missing model clears the click listener instead of
         * installing one that would dereference null.
         */
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model. Through executeBindings this listener is
            // installed only with a non-null value.
            value.onSelect(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
