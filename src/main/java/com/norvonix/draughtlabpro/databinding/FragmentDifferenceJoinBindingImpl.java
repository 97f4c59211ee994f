/*
 * Keeps one EditText holding a join code in two-way sync with a DifferenceJoinViewModel. setModel
 * marks the binding dirty and schedules a rebind. executeBindings then copies the model's
 * mJoinCode, its editor-action listener and a text-change callback onto the field, and the inverse
 * listener writes typed text back into model.mJoinCode. A long bit mask, mDirtyFlags, records what
 * needs rebinding and is guarded by synchronizing on this; bit 0x1 means the model was replaced
 * and bit 0x2 means a full invalidation. The model is never registered as an observable, so
 * changes made inside it reach the view only after setModel or invalidateAll runs again.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.viewmodels.difference.rating.DifferenceJoinViewModel;

public class FragmentDifferenceJoinBindingImpl extends FragmentDifferenceJoinBinding  {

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
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.EditText joinCodeInput;
    // listeners
    private OnTextChangedImpl mOnTextChanged;
    // Inverse Binding Event Handlers

        private androidx.databinding.InverseBindingListener mTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // Runs after each user edit. It reads the field's current text and stores it directly
            // in the model's field without calling setModel, so no dirty bit is set and no rebind
            // follows. If no model is set, the typed text is dropped.
            @Override
            public void onChange() {
                // Inverse of model.mJoinCode
                //         is model.mJoinCode = (java.lang.String) callbackArg_0
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(joinCodeInput);
                // localize variables for thread safety
                // model
                com.norvonix.draughtlabpro.viewmodels.difference.rating.DifferenceJoinViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // The model was copied into a local first, so a concurrent setModel cannot swap it
                // between this null check and the write below.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.mJoinCode = ((java.lang.String) (callbackArg_0));
                }
            }
        };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a two-slot array (slot 0 the LinearLayout,
     * slot 1 the EditText), which the private constructor then unpacks.
     */
    public FragmentDifferenceJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDifferenceJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this binding is registered for change notifications.
        super(bindingComponent, root, 0
        );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the marker tags that mapBindings used to locate these views.
        this.contentLayout.setTag(null);
        this.joinCodeInput = (android.widget.EditText) bindings[1];
        this.joinCodeInput.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit here makes the first pass apply the current model, or blank
        // the field if none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: pending bits are replaced by 0x2, which still
            // falls inside the 0x3 mask that executeBindings tests, so everything is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a bit set by setModel or invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id this binding accepts. Any other id is ignored and reported by
        // returning false; a wrong object type under id 11 fails at the cast.
        if (11 == variableId) {
            setModel((DifferenceJoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DifferenceJoinViewModel Model) {
        // The field is written before the dirty bit is set, so a bind pass that reads mModel after
        // clearing the flags sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 11 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setModel arriving mid-bind sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.norvonix.draughtlabpro.viewmodels.difference.rating.DifferenceJoinViewModel model = mModel;
        android.widget.TextView.OnEditorActionListener modelMListener = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.mJoinCode
        java.lang.String modelJoinCode = null;
        com.norvonix.draughtlabpro.databinding.FragmentDifferenceJoinBindingImpl.OnTextChangedImpl modelOnTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // 0x3 covers both the model bit and the full-invalidation bit. With a null model the
        // locals stay null, which clears the text and removes both the editor-action listener and
        // the text callback.
        if ((dirtyFlags & 0x3L) != 0) {



                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelMListener = model.mListener;

                    // One OnTextChangedImpl is created lazily and reused; setValue only retargets
                    // it at the current model.
                    if (mOnTextChanged == null) {
                        mOnTextChanged = new OnTextChangedImpl();
                    }
                    modelOnTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mOnTextChanged.setValue(model);


                    modelJoinCode = model.mJoinCode;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinCodeInput, modelJoinCode);
            this.joinCodeInput.setOnEditorActionListener(modelMListener);
            // Passing mTextAttrChanged last is what makes the field two-way: on each edit the
            // adapter's watcher calls the model's onTextChange first and then the inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.joinCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)modelOnTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public  static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private DifferenceJoinViewModel value;
        /**
         * Returns null for a null model, so the adapter gets no callback at all rather than one
         * whose onTextChanged would dereference null.
         */
        public OnTextChangedImpl setValue( DifferenceJoinViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the four TextWatcher arguments (text, start, before, count) unchanged.
            this.value.onTextChange(arg0,arg1,arg2,arg3); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): model
//   flag 1 (0x2L): null
// end
