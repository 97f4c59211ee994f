/*
 * Concrete binding for the release rating layout: it maps five views into slots (scroll view 0,
 * progress bar 1, frame 2, pager 3, included header binding 4) and swaps their visibility by the
 * model's loading state. `setModel` and `onChangeModel` set bit 0x1, while `invalidateAll` sets
 * 0x2. `executeBindings` takes and clears these bits under the lock, then applies views when
 * either bit is set. The included header binding receives the same model and lifecycle owner, and
 * is invalidated and executed together with this one.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentReleaseRatingBindingImpl extends FragmentReleaseRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the five binding slots; the header layout is included inside slot 2 (the
        // FrameLayout), and its binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"common_item_brand_header"},
            new int[] {4},
            new int[] {com.norvonix.draughtlabpro.R.layout.common_item_brand_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding mboundView21;

    public FragmentReleaseRatingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the root view and fills a five-element array that the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentReleaseRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, id 0, which `setModel` uses for the
        // model.
        super(bindingComponent, root, 1
            , (com.norvonix.draughtlabpro.ui.views.EnhancedViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tags left from view mapping keeps them from being found again as binding
        // tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Ensures the first `executeBindings` pass applies every view, even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any earlier bits are replaced by 0x2 alone, which
                // still passes the 0x3 mask in `executeBindings`.
                mDirtyFlags = 0x2L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this object has dirty bits or the included header has its own.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "model"
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel) variable);
        }
        else {
            // Returns false for any other id, so a caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel Model) {
        // Observes the new model in slot 0 so its change notifications reach `onFieldChange`.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable id 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same lifecycle owner as this binding.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel Model, int fieldId) {
        // field id 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library that a rebind is needed.
            return true;
        }
        // Notifications for a specific field id return false and set no dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared atomically, so a change made during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: `isLoading` counts as false, so the
        // progress bar ends up GONE and the frame and pager VISIBLE.
        boolean modelIsLoading = false;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel Model = mModel;
        int modelIsLoadingViewVISIBLEViewGONE = 0;
        int modelIsLoadingViewGONEViewVISIBLE1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read model.isLoading
                    modelIsLoading = Model.getIsLoading();
                }
                // Records which `isLoading` branch was taken in bits 0x4–0x20 of the local copy.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIsLoading) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read model.isLoading ? View.VISIBLE : View.GONE
                modelIsLoadingViewVISIBLEViewGONE = ((modelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.isLoading ? View.GONE : View.VISIBLE
                modelIsLoadingViewGONEViewVISIBLE1 = ((modelIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, when `isLoading` is true the progress bar becomes VISIBLE and both the
        // frame and the pager GONE; when it is false this is reversed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(modelIsLoadingViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(modelIsLoadingViewGONEViewVISIBLE1);
            // The header is given the same model, including null.
            this.mboundView21.setModel(Model);
            this.viewPager.setVisibility(modelIsLoadingViewGONEViewVISIBLE1);
        }
        // Runs the header's own pending bindings on every pass, whatever this binding's bits are.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flags 2-5 (0x4L-0x20L): model.isLoading branches
    flag mapping end*/
}
