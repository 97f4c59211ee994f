/*
 * Two-way binding of a comment EditText to the item model. setModel registers the model as local
 * field 0, sets dirty bit 0x1 and requests a rebind; executeBindings then copies
 * model.getComment() into the EditText and installs a TextWatcher that forwards each text change
 * to the model's onCommentChange and fires an inverse listener writing the text back through
 * setComment. Model notifications reach onFieldChange, and only field id 0 marks the binding dirty
 * again.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel;

public class CommonItemRatingCommentBindingImpl extends CommonItemRatingCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only commentsTitle is found by id; it lands in slot 2 of the bindings array, after the
        // root (0) and the EditText (1).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentsTitle, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    // listeners
    private OnTextChangedImpl mModelOnCommentChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the text changes: reads the current EditText text as a String and passes it
        // to setComment; with no model set, the typed text lives only in the view.
        @Override
        public void onChange() {
            // Inverse of model.comment
            //         is model.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setComment(((java.lang.String) callbackArg_0));
            }
        }
    };

    public CommonItemRatingCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: the LinearLayout root, the EditText and commentsTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonItemRatingCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved here; setModel fills slot 0 with the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks bit 0x2 so the first executeBindings runs even before a model is set, emptying the
        // text and installing the watcher.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is recognised and routed to setModel; any other id leaves the
        // binding unchanged and returns false.
        if (11 == variableId) {
            setModel((CommonItemRatingCommentBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CommonItemRatingCommentBindingModel Model) {
        // Registering the model makes its later change notifications arrive at onFieldChange with
        // localFieldId 0.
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
                return onChangeModel((CommonItemRatingCommentBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CommonItemRatingCommentBindingModel Model, int fieldId) {
        // A change reported with field id 0 sets bit 0x1 and returns true so a rebind follows;
        // other field ids return false and the views keep their current values.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a flag set by another thread during binding
            // survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnTextChangedImpl modelOnCommentChange = null;
        java.lang.String modelComment = null;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel model = mModel;

        // Bits 0x1 (model) and 0x2 (full invalidation) both lead here; after setModel alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so text and watcher are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // One OnTextChangedImpl is created lazily and reused with only its target swapped;
                // with a null model the callback and modelComment both stay null, which empties
                // the EditText.
                if (model != null) {
                    // read model::onCommentChange
                    modelOnCommentChange = (((mModelOnCommentChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mModelOnCommentChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mModelOnCommentChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(model));
                }


                if (model != null) {
                    // read model.comment
                    modelComment = model.getComment();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelComment);
            // The inverse listener reads mModel when it fires, so passing it on every pass keeps
            // edits flowing to whichever model is current.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)modelOnCommentChange, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel value;
        public OnTextChangedImpl setValue(com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel value) {
            this.value = value;
            // Returning null for a null model means no on-text-changed callback is installed, so
            // onTextChanged is only reached with a non-null value.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) { 
            this.value.onCommentChange(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
