/*
 * Shows a user image row: the first image view loads the model's image URI, and taps on the two
 * image views call the model's expand and delete handlers. setModel and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only what they cover. Tap listeners are made once and report back through
 * _internalCallbackOnClick with the id given to each.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter;

public class CommonItemUserImageBindingImpl extends CommonItemUserImageBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views IDs
    private static final SparseIntArray sViewsWithIds = null;

    // Change mask to force rebind if any variable changes
    private long mDirtyFlags = -1;

    // Click callbacks and unnamed bound views
    private final android.view.View.OnClickListener mCallback1;
    private final AppCompatImageView mboundView2;
    private final android.view.View.OnClickListener mCallback2;

    // Binding Impl constructor
    public CommonItemUserImageBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // With no id table, the three views are found by their layout tags: slot 0 is the root
        // container, slot 1 the image that is loaded, and slot 2 the second image view.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    private CommonItemUserImageBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
            , (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0]
        );
        // The tags used for lookup are cleared once the views are mapped.
        appCompatImageView.setTag(null);
        container.setTag(null);
        mboundView2 = (AppCompatImageView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(rootView);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        mCallback1 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x1, but 0x2 alone still passes the
            // 0x3 image check, so the image is still reloaded.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (11 == variableId) {
                setModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setModel that lands during this pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel model = mModel;
        com.norvonix.draughtlabpro.models.common.ImageResource modelImage = null;
        boolean modelSkipCache = false;
        android.net.Uri modelImageUri = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, or a model whose image is null, the uri stays null and skipCache
                // stays false, and these defaults are still passed to the image loader.
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.skipCache
                    modelSkipCache = model.getSkipCache();
                }


                if (modelImage != null) {
                    // read model.image.uri
                    modelImageUri = modelImage.getUri();
                }
        }
        // Listeners are attached only on a full rebind; after setModel alone the flags are 0x1,
        // 0x1 & 0x2 is 0, and only the image is reloaded.
        if ((dirtyFlags & 0x2L) != 0) {

            this.appCompatImageView.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            GlideImageViewBindingAdapter.setImageUriWithAlt(this.appCompatImageView, modelImageUri, modelSkipCache, false, false, true, false, null, null, null, null, null, null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once per tap; with no model the tap does nothing, and an id other than
        // 1 or 2 matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onUserImageExpand();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onUserImageDelete();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
