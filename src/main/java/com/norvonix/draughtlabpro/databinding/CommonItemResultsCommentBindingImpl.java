/*
 * Fills a results-comment row from its model. The avatar circle takes the taster's profile color
 * and initials, one TextView the taster's name, another the quoted comment built with the root
 * view's Context, and an icon is tied to whether the model has any images. setModel registers the
 * model as observed slot 0, so a whole-object change reported through onFieldChange sets dirty bit
 * 0x1, just as a new model does. executeBindings reads and clears the flags, reads the model once
 * and writes all five view values. Clicks on the icon go through _internalCallbackOnClick to the
 * model's onImageClick.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.models.common.ImageResource;
import com.norvonix.draughtlabpro.models.taster.Taster;

import java.util.List;

public class CommonItemResultsCommentBindingImpl extends CommonItemResultsCommentBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout commentLayout;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.TextCircleView avatarCircle;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView imagesIcon;
    @NonNull
    private final android.widget.TextView quotedText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CommonItemResultsCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 collected views are the root layout, avatar, name, icon and quoted text, at
        // indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonItemResultsCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, filled by updateRegistration in setModel with the observed model.
        super(bindingComponent, root, 1
            );
        this.commentLayout = (android.widget.LinearLayout) bindings[0];
        this.commentLayout.setTag(null);
        this.avatarCircle = (com.norvonix.draughtlabpro.ui.views.TextCircleView) bindings[1];
        this.avatarCircle.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.imagesIcon = (com.mikepenz.iconics.view.IconicsImageView) bindings[3];
        this.imagesIcon.setTag(null);
        this.quotedText = (android.widget.TextView) bindings[4];
        this.quotedText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemResultsCommentBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemResultsCommentBindingModel Model) {
        // Slot 0 now follows the new model; passing null stops observation of the previous one.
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
        // Slot 0 is the only registered field, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemResultsCommentBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.common.item.CommonItemResultsCommentBindingModel Model, int fieldId) {
        // fieldId 0 stands for a change to the whole object. Notifications for a single property
        // return false and cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTasterInitials = null;
        int modelTasterProfileColor = 0;
        java.lang.CharSequence modelQuotedComment = null;
        java.lang.String modelTasterName = null;
        Taster modelTaster = null;
        List<ImageResource> modelImages = null;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemResultsCommentBindingModel model = mModel;
        boolean modelImagesSizeGt0 = false;

        // A new or changed model, or a full invalidation, refreshes every value. A null model
        // leaves color 0, null texts and an image count of 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.images
                    modelImages = model.getImages();
                    // read model.quotedComment(root.context)
                    modelQuotedComment = model.getQuotedComment(getRoot().getContext());
                    // read model.taster
                    modelTaster = model.getTaster();
                    // read model.tasterProfileColor
                    modelTasterProfileColor = model.getTasterProfileColor();
                }

                // read model.images.size()
                int modelImagesSize = modelImages != null ? modelImages.size() : 0;
                // A null taster leaves name and initials null, clearing both labels. For example,
                // a model with 2 images but no taster still has modelImagesSizeGt0 true.
                if (modelTaster != null) {
                    // read model.taster.name
                    modelTasterName = modelTaster.getName();
                    // read model.taster.initials
                    modelTasterInitials = modelTaster.getInitials();
                }
                // read model.images.size() > 0
                modelImagesSizeGt0 = modelImagesSize > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarCircle.setFillColor(modelTasterProfileColor);
            this.avatarCircle.setLabelText(modelTasterInitials);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelTasterName);
            // The icon's visibility follows modelImagesSizeGt0: false for a missing or empty list,
            // true for a list of 3 images.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.imagesIcon, modelImagesSizeGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quotedText, modelQuotedComment);
        }
        // The callback object never changes, so it is attached only on a full invalidation such as
        // the constructor's, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imagesIcon.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemResultsCommentBindingModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // A click with no model bound does nothing. sourceId is not checked because only the
        // single callback with id 1 is registered here.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onImageClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
