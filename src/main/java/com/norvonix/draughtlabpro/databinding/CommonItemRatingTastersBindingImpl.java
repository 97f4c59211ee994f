/*
 * Binds a rating-tasters list item. A LinearLayout forwards its clicks to the model's onSelect,
 * and a TextView shows the model's tasters string. setModel and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits and pushes
 * the model's values into both views. Bit 0x1 marks a new model and bit 0x2 a full invalidation;
 * either one leads to the same refresh. onFieldChange returns false, so only setModel or
 * invalidateAll lead to a refresh.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommonItemRatingTastersBindingImpl extends CommonItemRatingTastersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout tastersLayout;
    @NonNull
    private final android.widget.TextView tastersText;
    // variables
    private OnClickListenerImpl onSelectListener;

    public CommonItemRatingTastersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 views of the layout into an array: index 0 is the root
        // LinearLayout and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonItemRatingTastersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field slots mean this binding observes no objects, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.tastersLayout = (android.widget.LinearLayout) bindings[0];
        this.tastersLayout.setTag(null);
        this.tastersText = (android.widget.TextView) bindings[1];
        this.tastersText.setTag(null);
        setRootTag(root);
        // Scheduling the first bind here fills the views even before a model is set, leaving null
        // text and no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces the initial all-ones value with just
                // the invalidate bit 0x2.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable (id 11, the same id passed to notifyPropertyChanged in setModel)
        // is handled; any other id returns false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingTastersBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingTastersBindingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a setModel arriving during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingTastersBindingModel model = mModel;
        java.lang.String modelTastersString = null;
        OnClickListenerImpl modelOnSelectAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the model bit and the invalidate bit. With a null model both locals
        // stay null, so the text is cleared and the click listener removed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.tastersString
                    modelTastersString = model.mTastersString;
                    // read model::onSelect
                    modelOnSelectAndroidViewViewOnClickListener = (((onSelectListener == null) ? (onSelectListener = new OnClickListenerImpl()) : onSelectListener).setValue(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tastersLayout.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tastersText, modelTastersString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingTastersBindingModel value;
        /**
         * Returning null for a null model makes setOnClickListener receive null, so the layout
         * gets no click handler instead of one that would dereference a null value.
         */
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingTastersBindingModel value) {
            this.value = value;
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
        flag 1 (0x2L): null
    flag mapping end*/
}
