/*
 * Binds one brand row to a BrandsItemBrandBindingModel and shows its brand's name, image, colour
 * and baseline marker. setModel (or setVariable with id 11) stores the model, sets dirty bit 0x1
 * and asks for a rebind. executeBindings later takes and clears the pending bits, reads the model
 * and its brand once, and pushes the values into the five views. The click listeners are attached
 * only when bit 0x2 is set, and invalidateAll sets it at construction. Taps on the row and on the
 * checkbox both reach the model's onSelect through _internalCallbackOnClick.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.generated.callback.OnClickListener;

/**
 * The OnClickListener objects held below call back into this binding with a numeric source id, so
 * one method handles every click.
 */
public class FragmentBrandsItemBrandBindingImpl extends FragmentBrandsItemBrandBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout includes no other layouts and has no id-only views,
     * so mapBindings finds only the five bound views.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final View.OnClickListener mCallback52;
    /**
     * mCallback51 carries source id 1 and goes on the row root; mCallback52 carries id 2 and goes
     * on the checkbox.
     */
    private final View.OnClickListener mCallback51;

    public FragmentBrandsItemBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the array of bound views; indices 0 to 4 match mboundView0 to mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBrandsItemBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot, which setModel fills with the model.
        super(bindingComponent, root, 1
            );
        // All bits are set until invalidateAll narrows them to the full-refresh bit.
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag after mapping stops the view from keeping the binding marker
        // that mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // This ties the binding to the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback52 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 1);
        // The first pass runs with bit 0x2. That attaches the listeners and, because the 0x3 mask
        // covers it, also applies the model values, which are defaults while the model is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x2 already falls inside every mask
                // that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has work still to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted. Any other id returns false and leaves the binding unchanged.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.brands.BrandsItemBrandBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.brands.BrandsItemBrandBindingModel Model) {
        // This moves the change listener in slot 0 from the previous model to the new one, so
        // later notifications come from the current model only.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's own model property (id 11) are told that it changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, and it always holds the model.
                return onChangeModel((com.norvonix.draughtlabpro.fragments.brands.BrandsItemBrandBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.brands.BrandsItemBrandBindingModel Model, int fieldId) {
        // Field id 0 stands for the whole object changing. Other field ids return false and leave
        // the dirty bits unchanged.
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
            // The bits are copied and cleared inside the lock, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model or its brand is null: false, 0 and null.
        boolean modelBrandHasAnyBaseline = false;
        java.lang.String modelBrandName = null;
        int modelBrandColor = 0;
        com.norvonix.draughtlabpro.models.brand.Brand modelBrand = null;
        boolean modelChecked = false;
        boolean modelEditMode = false;
        com.norvonix.draughtlabpro.fragments.brands.BrandsItemBrandBindingModel Model = mModel;
        android.view.View.OnLongClickListener modelLongClickListener = null;
        java.lang.String modelBrandInitials = null;
        android.net.Uri modelBrandImage = null;

        // Either bit triggers a read: 0x1 for a model swap or change, 0x2 for a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model.checked
                    modelChecked = Model.getChecked();
                    // read Model.editMode
                    modelEditMode = Model.getEditMode();
                    // read Model.longClickListener
                    modelLongClickListener = Model.getLongClickListener();
                    // read Model.brandColor
                    modelBrandColor = Model.getBrandColor();
                    // read Model.brand
                    modelBrand = Model.getBrand();
                }


                // The brand is read outside the model check, but it stays null when the model is
                // null, so the brand values keep their defaults.
                if (modelBrand != null) {
                    // read Model.brand.hasAnyBaseline
                    modelBrandHasAnyBaseline = modelBrand.getHasAnyBaseline();
                    // read Model.brand.image
                    modelBrandImage = modelBrand.getImage();
                    // read Model.brand.name
                    modelBrandName = modelBrand.getName();
                    // read Model.brand.initials
                    modelBrandInitials = modelBrand.getInitials();
                }
        }
        // The listener objects never change, so they are attached only on a full refresh and not
        // on every model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback51);
            this.mboundView1.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The long-click listener comes from the model and is null when no model is set.
            this.mboundView0.setOnLongClickListener(modelLongClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, modelChecked);
            // The checkbox is hidden unless the model is in edit mode. With a null model it is
            // hidden.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView1, modelEditMode);
            // Passes the brand image URI, the brand colour, the inverse text colour, the large
            // text size, a font family name and the brand initials to the project adapter. The
            // five boolean arguments are fixed.
            com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView2, modelBrandImage, false, false, false, false, true, modelBrandColor, getColorFromResource(mboundView2, R.color.textColorInverse), mboundView2.getResources().getDimension(R.dimen.text_size_large), "sans-serif-light", modelBrandInitials, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelBrandName);
            // The second LinearLayout appears only when the brand has any baseline, so it is
            // hidden with no brand.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView4, modelBrandHasAnyBaseline);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A tap that arrives while no model is set is dropped without error.
        boolean modelNotNull = false;
        // Model
        com.norvonix.draughtlabpro.fragments.brands.BrandsItemBrandBindingModel Model = mModel;
        // Ids 1 (row) and 2 (checkbox) run the same action, so tapping either one selects the
        // brand.
        switch(sourceId) {
            case 1: {
                // Model != null
                modelNotNull = (Model) != (null);
                if (modelNotNull) {

                    Model.onSelect();
                }
                break;
            }
            case 2: {
                // Model != null
                modelNotNull = (Model) != (null);
                if (modelNotNull) {


                    Model.onSelect();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
