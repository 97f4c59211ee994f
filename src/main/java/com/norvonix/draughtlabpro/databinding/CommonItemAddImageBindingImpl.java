/*
 * Wires the icon and text of common_item_add_image so that a tap on either calls onAddImageClick
 * on the current model. Two callbacks are created once, with source ids 1 and 2, and route back
 * into _internalCallbackOnClick. That method reads mModel at click time, so the model never has to
 * be rebound for clicks to reach it. executeBindings only attaches these listeners, because
 * nothing shown in the views depends on model data.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.fragments.common.item.CommonItemAddImageBindingModel;
import com.norvonix.draughtlabpro.generated.callback.OnClickListener;
import com.mikepenz.iconics.view.IconicsImageView;

public class CommonItemAddImageBindingImpl extends CommonItemAddImageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Custom Callbacks
    private final View.OnClickListener textClickListener;
    private final View.OnClickListener iconClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CommonItemAddImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: index 0 is the root ConstraintLayout, 1 the icon and 2 the text,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonItemAddImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IconicsImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        this.textClickListener = new OnClickListener(this, 2);
        this.iconClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 makes executeBindings attach the listeners, so this call is what
                // puts them on the views.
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
            setModel((CommonItemAddImageBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CommonItemAddImageBindingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit leads to a rebind pass that changes no view, since clicks read mModel
            // when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonItemAddImageBindingModel model = mModel;
        // Tests only 0x2: a new model does not need the listeners set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.icon.setOnClickListener(this.iconClickListener);
            this.text.setOnClickListener(this.textClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        CommonItemAddImageBindingModel model = mModel;



        // Both ids lead to the same onAddImageClick call. A tap while no model is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onAddImageClick();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onAddImageClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
