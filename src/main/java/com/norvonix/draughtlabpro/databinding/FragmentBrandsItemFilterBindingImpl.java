/*
 * Binds a filter bar to a BrandsItemFilterBindingModel: four Buttons in two pairs plus a clear
 * TextView. In each pair the two buttons show the same label and opposite visibility. One button
 * shows while its filter is off, the other while it is on, and both call the same model handler.
 * The model is never registered for observation: the slot count is 0 and onFieldChange returns
 * false. The views therefore refresh only when setModel or invalidateAll runs. As in the brand
 * row, the listeners are attached only on the full-refresh bit 0x2.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.generated.callback.OnClickListener;

public class FragmentBrandsItemFilterBindingImpl extends FragmentBrandsItemFilterBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback44;

    public FragmentBrandsItemFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the array for the root and the five bound children, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBrandsItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot count of 0 means no observable object is watched.
        super(bindingComponent, root, 0
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 4);
        mCallback48 = new OnClickListener(this, 5);
        mCallback45 = new OnClickListener(this, 2);
        mCallback46 = new OnClickListener(this, 3);
        // Source ids: 1 goes to button 1, 2 to button 2, 3 to button 3, 4 to button 4 and 5 to the
        // clear TextView, as attached in executeBindings.
        mCallback44 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so this single bit forces both the listener and
                // the value updates.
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
        // Id 11 is the model variable, the same id that setModel notifies. Other ids are refused
        // with false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.brands.BrandsItemFilterBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.brands.BrandsItemFilterBindingModel Model) {
        // The model is stored without updateRegistration, so changes inside it do not mark this
        // binding dirty. Callers must call setModel again or invalidateAll to show new state.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: both labels are null and every flag is
        // false.
        java.lang.String modelFlavorMapFilterLabelViewGetContext = null;
        boolean modelFlavorMapFilterEnabled = false;
        boolean modelFlavorMapFilterEnabledInverted = false;
        java.lang.String modelTagFilterLabelViewGetContext = null;
        boolean modelTagFilterEnabled = false;
        boolean modelTagFilterEnabledInverted = false;
        boolean modelClearEnabled = false;

        com.norvonix.draughtlabpro.fragments.brands.BrandsItemFilterBindingModel Model = mModel;

        // The inverted flags are computed even without a model. A null model makes them true, so
        // buttons 1 and 3 show with null labels while 2 and 4 hide.
        if ((dirtyFlags & 0x3L) != 0) {

                // Both labels are built with the root view's context, so they are resolved against
                // that context's resources on each pass.
                if (Model != null) {
                    // read Model.tagFilterEnabled
                    modelTagFilterEnabled = Model.isTagFilterEnabled();
                    // read Model.tagFilterLabel(ViewGetContext())
                    modelTagFilterLabelViewGetContext = Model.tagFilterLabel(getRoot().getContext());
                    // read Model.clearEnabled
                    modelClearEnabled = Model.isClearEnabled();
                    // read Model.flavorMapFilterLabel(ViewGetContext())
                    modelFlavorMapFilterLabelViewGetContext = Model.flavorMapFilterLabel(getRoot().getContext());
                    // read Model.flavorMapFilterEnabled
                    modelFlavorMapFilterEnabled = Model.isFlavorMapFilterEnabled();
                }


                // read !Model.tagFilterEnabled
                modelTagFilterEnabledInverted = !modelTagFilterEnabled;
                // read !Model.flavorMapFilterEnabled
                modelFlavorMapFilterEnabledInverted = !modelFlavorMapFilterEnabled;
        }
        // The five listener objects are fixed, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback44);
            this.mboundView2.setOnClickListener(mCallback45);
            this.mboundView3.setOnClickListener(mCallback46);
            this.mboundView4.setOnClickListener(mCallback47);
            this.mboundView5.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelFlavorMapFilterLabelViewGetContext);
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView1, modelFlavorMapFilterEnabledInverted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFlavorMapFilterLabelViewGetContext);
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView2, modelFlavorMapFilterEnabled);
            // Example: with tagFilterEnabled true, button 3 is hidden and button 4 shows the tag
            // label. With flavorMapFilterEnabled false, button 1 shows and button 2 is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTagFilterLabelViewGetContext);
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView3, modelTagFilterEnabledInverted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTagFilterLabelViewGetContext);
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView4, modelTagFilterEnabled);
            // The clear TextView's enabled state follows clearEnabled; its click listener stays
            // attached either way.
            this.mboundView5.setEnabled(modelClearEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean modelNotNull = false;
        // Model
        com.norvonix.draughtlabpro.fragments.brands.BrandsItemFilterBindingModel Model = mModel;
        // Ids 1 and 2 both reach onFlavorMapFilter, ids 3 and 4 both reach onTagFilter, and id 5
        // reaches onClear. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // Model != null
                modelNotNull = (Model) != (null);
                // A click while no model is set is ignored.
                if (modelNotNull) {

                    Model.onFlavorMapFilter();
                }
                break;
            }
            case 2: {
                // Model != null
                modelNotNull = (Model) != (null);
                if (modelNotNull) {


                    Model.onFlavorMapFilter();
                }
                break;
            }
            case 3: {
                // Model != null
                modelNotNull = (Model) != (null);
                if (modelNotNull) {


                    Model.onTagFilter();
                }
                break;
            }
            case 4: {
                // Model != null
                modelNotNull = (Model) != (null);
                if (modelNotNull) {


                    Model.onTagFilter();
                }
                break;
            }
            case 5: {
                // Model != null
                modelNotNull = (Model) != (null);
                if (modelNotNull) {


                    Model.onClear();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so there is never a field change to act on.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
