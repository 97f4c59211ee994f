/*
 * Binds a CommonItemActionBindingModel to the single TextView of common_item_action: the text
 * comes from the model's command resource and clicks go to the model's onSelect. setModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and pushes the model's values into the view. One click listener object is kept
 * and pointed at each new model rather than rebuilt.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.fragments.common.item.CommonItemActionBindingModel;

public class CommonItemActionBindingImpl extends CommonItemActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView actionText;
    // variables
    private OnClickListenerImpl modelClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CommonItemActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view, so index 0 is the root itself, which the private constructor casts to the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommonItemActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.actionText = (TextView) bindings[0];
        this.actionText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first binding pass runs even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than OR-ing. A pending model bit is dropped,
                // but 0x2 alone still satisfies the 0x3 mask in executeBindings, so the same work
                // is done.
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
            setModel((CommonItemActionBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CommonItemActionBindingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs in the model bit so a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. If setModel runs during the pass, it sets
            // its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelCommand = 0;
        CommonItemActionBindingModel model = mModel;
        OnClickListenerImpl modelOnSelectCommonItemActionBindingModelAndroidViewViewOnClickListener = null;

        // 0x3 is the model bit plus the invalidate bit, so the view refreshes on either. With a
        // null model, command stays 0 and the listener stays null, which removes any earlier click
        // handler.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.command
                    modelCommand = model.mCommand;
                    // read model::onSelect
                    modelOnSelectCommonItemActionBindingModelAndroidViewViewOnClickListener = (((modelClickListener == null) ? (modelClickListener = new OnClickListenerImpl()) : modelClickListener).setValue(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionText.setOnClickListener(modelOnSelectCommonItemActionBindingModelAndroidViewViewOnClickListener);
            this.actionText.setText(modelCommand);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private CommonItemActionBindingModel value;
        public OnClickListenerImpl setValue(CommonItemActionBindingModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener rather than one that
            // would call onSelect on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSelect(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
