/*
 * Keeps the describe-written screen in sync with its DescribeWrittenViewModel: a progress bar, a
 * content column holding two included item layouts, and a save button. setModel, onFieldChange and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later reads the
 * model and applies the views whose bits are set. Bit 0x1 marks a new or changed model, 0x2 the
 * header sub-model, 0x4 the description sub-model, and 0x8 a full invalidation. The model occupies
 * observable slot 0, and its two sub-models occupy slots 1 and 2.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.R;

public class FragmentDescribeWrittenBindingImpl extends FragmentDescribeWrittenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in total; the view at slot 2, the content LinearLayout, hosts the
        // header include at slot 4 and the written-description include at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"common_item_brand_header", "common_item_brand_written_description"},
            new int[] {4, 5},
            new int[] {R.layout.common_item_brand_header,
                R.layout.common_item_brand_written_description});
        // No views are looked up by id, so every view comes from the tagged slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding mboundView21;
    @NonNull
    private final com.norvonix.draughtlabpro.databinding.CommonItemBrandWrittenDescriptionBinding mboundView22;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Created lazily on the first bind with a non-null model, then reused and repointed to each
     * new model.
     */
    @Nullable
    private OnClickListenerImpl mModelOnSaveAndroidViewViewOnClickListener;

    /**
     * Starts all-ones, but the constructor's invalidateAll narrows it to 0x8 before any binding
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDescribeWrittenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDescribeWrittenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: the model and its two sub-models.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, so it is not
        // matched again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding) bindings[4];
        // Links the include to this binding so it rebinds with its parent.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.norvonix.draughtlabpro.databinding.CommonItemBrandWrittenDescriptionBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first pass that binds every view even though no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x8 alone satisfies every mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so a full refresh reaches their views.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work may also sit in the includes, since their changes can arrive without
            // touching this binding's flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the one setModel reports; any other id returns false so the caller
        // knows it was not taken.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenViewModel Model) {
        // Registering at slot 0 routes the model's change notifications to onFieldChange case 0,
        // and passing null drops the previous registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Only schedules the rebind; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes receive the same owner so their observations follow this fragment's
        // lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result tells the library to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenViewModel) object, fieldId);
            case 1 :
                return onChangeModelMCommonItemBrandHeaderBindingModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel) object, fieldId);
            case 2 :
                return onChangeModelMCommonItemBrandWrittenDescriptionBindingModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty; notifications with any other field id are
            // ignored and return false.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelMCommonItemBrandHeaderBindingModel(com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel MCommonItemBrandHeaderBindingModel, int fieldId) {
        // Sets the header bit, 0x2, so only the header include is rebound: 0x2 matches mask 0xb
        // but not 0x9 or 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMCommonItemBrandWrittenDescriptionBindingModel(com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel MCommonItemBrandWrittenDescriptionBindingModel, int fieldId) {
        // Sets the description bit, 0x4, which matches only mask 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means any change that lands during this
        // pass sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelOnSaveAndroidViewViewOnClickListener = null;
        boolean modelLoading = false;
        int contentLoadingAndroidVisibilityVisibleAndroidVisibilityGone = 0;
        int contentLoadingAndroidVisibilityGoneAndroidVisibilityVisible = 0;
        com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenViewModel model = mModel;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel modelMCommonItemBrandHeaderBindingModel = null;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel modelMCommonItemBrandWrittenDescriptionBindingModel = null;

        // 0xf covers every source bit; 0x9 means model or full refresh, 0xb adds the header bit,
        // and 0xd adds the description bit.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null model, loading stays false and the listener stays null; that
                    // shows the content, hides the progress bar and removes the save button's
                    // click handler.
                    if (model != null) {
                        // read model.onSave
                        modelOnSaveAndroidViewViewOnClickListener = (((mModelOnSaveAndroidViewViewOnClickListener == null) ? (mModelOnSaveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSaveAndroidViewViewOnClickListener).setValue(model));
                        // read model.isLoading()
                        modelLoading = model.isLoading();
                    }
                    if(modelLoading) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    // read model.isLoading() ? View.VISIBLE : View.GONE
                    contentLoadingAndroidVisibilityVisibleAndroidVisibilityGone = ((modelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.isLoading() ? View.GONE : View.VISIBLE
                    contentLoadingAndroidVisibilityGoneAndroidVisibilityVisible = ((modelLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (model != null) {
                        // read model.mCommonItemBrandHeaderBindingModel
                        modelMCommonItemBrandHeaderBindingModel = model.mCommonItemBrandHeaderBindingModel;
                    }
                    // Re-registering at slot 1 moves observation to the current header sub-model,
                    // or clears it when the model or its field is null.
                    updateRegistration(1, modelMCommonItemBrandHeaderBindingModel);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.mCommonItemBrandWrittenDescriptionBindingModel
                        modelMCommonItemBrandWrittenDescriptionBindingModel = model.mCommonItemBrandWrittenDescriptionBindingModel;
                    }
                    // The same step for the description sub-model, at slot 2.
                    updateRegistration(2, modelMCommonItemBrandWrittenDescriptionBindingModel);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setVisibility(contentLoadingAndroidVisibilityVisibleAndroidVisibilityGone);
            this.mboundView2.setVisibility(contentLoadingAndroidVisibilityGoneAndroidVisibilityVisible);
            this.mboundView3.setOnClickListener(modelOnSaveAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView21.setModel(modelMCommonItemBrandHeaderBindingModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView22.setModel(modelMCommonItemBrandWrittenDescriptionBindingModel);
        }
        // Runs any pending bindings in the includes now, so they update in this same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenViewModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenViewModel value) {
            this.value = value;
            // Returning null for a null model lets the button end up with no listener instead of
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's onSave.
            this.value.onSave(arg0);
        }
    }
}
