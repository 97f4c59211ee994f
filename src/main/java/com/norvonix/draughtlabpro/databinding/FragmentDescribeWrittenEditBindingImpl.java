/*
 * Binds a text prompt and a multi-line EditText to a DescribeWrittenEditViewModel, two-way on the
 * EditText's text. Model-to-view: setModel sets bit 0x1, and executeBindings copies mPrompt,
 * getDescription() and mListener into the views. View-to-model: the inverse listener pushes each
 * text edit into setDescription. Nothing inside the model is observed, so changes to the model's
 * fields show only after setModel or invalidateAll. Bit 0x2 marks a full refresh, which also
 * applies the fixed EditText settings and attaches the text watcher.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDescribeWrittenEditBindingImpl extends FragmentDescribeWrittenEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no views looked up by id, so its three views come from
        // tagged slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;

    /**
     * Fires on each text change of the EditText, reading the current text as a String; with no
     * model set, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.description
            //         is model.setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // model
            com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenEditViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setDescription(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * The constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDescribeWrittenEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDescribeWrittenEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the model is never registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; it satisfies both masks tested in
                // executeBindings.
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
        // Variable id 11 is the one setModel reports; other ids return false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenEditViewModel Model) {
        // Nothing is registered here, so only this call and invalidateAll cause the views to
        // reread the model.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.TextView.OnEditorActionListener modelListener = null;
        java.lang.String modelPrompt = null;
        java.lang.String modelDescription = null;
        com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenEditViewModel model = mModel;

        // Example: setModel(null) sets 0x1, so 0x3 matches, every value stays null, and both text
        // views are cleared and the editor action listener removed.
        if (((dirtyFlags & 0x3L) != 0) && (model != null)) {

                // read model.mListener
                modelListener = model.mListener;
                // read model.mPrompt
                modelPrompt = model.mPrompt;
                // read model.description
                modelDescription = model.getDescription();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelPrompt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDescription);
            this.mboundView2.setOnEditorActionListener(modelListener);
        }
        // Runs only on a full refresh: a plain setModel sets 0x1, which fails this test, so the
        // watcher is attached once rather than on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setMaxLines(20);
            this.mboundView2.setHorizontallyScrolling(false);
            // The only callback passed is the inverse listener, which is what routes typing back
            // into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
}
