/*
 * Connects the category header view model to a LinearLayout holding a title TextView and an edit
 * ImageView. Calling setModel or invalidateAll only records dirty bits and requests a rebind.
 * executeBindings later reads the model's title resource, edit flag and edit handler and pushes
 * them onto the views. Bit 0x1 marks a new model and bit 0x2 marks a full invalidation, and both
 * lead to the same full refresh. The model is not observed, so changes to its fields after binding
 * reach the views only through another setModel or invalidateAll.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDescribeRatingItemCategoryHeaderBindingImpl extends FragmentDescribeRatingItemCategoryHeaderBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelOnEditAndroidViewViewOnClickListener;

    public FragmentDescribeRatingItemCategoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array. Slots 0 to 2 hold the layout, the title and the
        // edit icon, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDescribeRatingItemCategoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // The tags are cleared once the views are mapped, and setRootTag then ties this binding to
        // the root view.
        setRootTag(root);
        // Forces a first full pass, so the views show the model's state, or the defaults while no
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them in. 0x2 on its own still passes the 0x3
                // test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the binding variable id of "model"
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingCategoryHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingCategoryHeaderViewModel Model) {
        // No observer is registered on the model, so only a new setModel call or invalidateAll
        // refreshes the views.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that its model property (id 11) changed, before the
        // views are updated.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A setModel call during the pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int modelTitleResourceId = 0;
        boolean modelShowEdit = false;
        com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingCategoryHeaderViewModel model = mModel;
        android.view.View.OnClickListener modelOnEditAndroidViewViewOnClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowEditViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the listener stays null and the icon ends up GONE. One
                // OnClickListenerImpl is created on first use and reused, and setValue points it
                // at the current model.
                if (model != null) {
                    // read Model.titleResourceId
                    modelTitleResourceId = model.mTitleResourceId;
                    // read Model.showEdit
                    modelShowEdit = model.mShowEdit;
                    // read Model::onEdit
                    modelOnEditAndroidViewViewOnClickListener = (((mModelOnEditAndroidViewViewOnClickListener == null) ? (mModelOnEditAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnEditAndroidViewViewOnClickListener).setValue(model));
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showEdit)
                androidxDatabindingViewDataBindingSafeUnboxModelShowEditViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(modelShowEdit)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This uses the same mask as the read step, so every dirty pass pushes all three values
        // even if only one of them changed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setText(modelTitleResourceId);
            this.mboundView2.setOnClickListener(modelOnEditAndroidViewViewOnClickListener);
            // true shows the icon (VISIBLE). false hides it and removes it from the layout (GONE).
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowEditViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model that clicks are forwarded to. It is retargeted on each binding pass that has a
         * model.
         */
        private com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingCategoryHeaderViewModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingCategoryHeaderViewModel value) {
            this.value = value;
            // Returning null for a null model means the icon gets no listener at all, instead of
            // one that would forward to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onEdit.
            this.value.onEdit(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
