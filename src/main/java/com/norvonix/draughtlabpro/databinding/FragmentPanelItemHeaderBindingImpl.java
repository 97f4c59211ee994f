/*
 * Binds a PanelBindingModel to a header row that shows a name and brand images. When the model has
 * at most one brand, a single brand image is shown; otherwise a group of four brand images is
 * shown. The model is not observed, since there are no local fields and onFieldChange returns
 * false. The views therefore refresh only when setModel or invalidateAll sets a dirty bit and
 * executeBindings runs. executeBindings snapshots and clears the flags, reads four brand slots and
 * the brand list, and applies them in one pass.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public class FragmentPanelItemHeaderBindingImpl extends FragmentPanelItemHeaderBinding  {

    /**
     * Both are null, so mapBindings finds the eight views only through their binding tags.
     */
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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Maps exactly 8 views under root and passes the array on.
     */
    public FragmentPanelItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means nothing is registered for change notifications. Mapping tags
     * are cleared, the root is tagged for later bind lookups, and invalidateAll schedules the
     * first bind.
     */
    private FragmentPanelItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x2 is enough for a full rebind, because executeBindings tests 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones starting value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 11 is handled; other ids return false, and a wrong object type for 11 fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.panels.PanelBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No updateRegistration call is made, so later changes inside the same model do not rebind. A
     * caller must call setModel again or invalidateAll to refresh the header.
     */
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.panels.PanelBindingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Always false, since no local fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are swapped to zero under the lock before views are touched, so a concurrent setModel
     * schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null or 0. With a null model the brand list is null, its size counts
        // as 0 and 0 <= 1 holds. The single image is then VISIBLE with a null logo and initials,
        // and the group is GONE.
        com.norvonix.draughtlabpro.viewmodels.panels.PanelBindingModel model = mModel;
        int brandListSize = 0;
        int modelBrandColor2 = 0;
        android.net.Uri modelBrandLogoUri3 = null;
        android.net.Uri modelBrandLogoUri0 = null;
        java.lang.String modelBrandInitials3 = null;
        android.net.Uri modelBrandLogoUri2 = null;
        java.lang.String modelGetName = null;
        java.lang.String modelBrandInitials1 = null;
        java.lang.String modelBrandInitials0 = null;
        java.lang.String modelBrandInitials2 = null;
        int modelBrandColor3 = 0;
        int modelBrandColor1 = 0;
        int brandListSize1ViewVISIBLEViewGONE = 0;
        android.net.Uri modelBrandLogoUri1 = null;
        int brandListSize1ViewGONEViewVISIBLE = 0;
        int modelBrandColor0 = 0;
        java.util.List<com.norvonix.draughtlabpro.viewmodels.tastings.BrandSampleInfoBindingModel> modelBrands = null;
        boolean brandListSizeInt = false;


        // Example: a brand list of size 3 makes the size test false, so mboundView1 becomes GONE
        // and the group mboundView2 VISIBLE. A list of size 1 or 0 does the reverse.
        if ((dirtyFlags & 0x3L) != 0) {



                // Slots 0 to 3 are read whatever the brand list size, so the model's getters are
                // called with indexes beyond a short list.
                if (model != null) {
                    // read model.getBrandColor(3)
                    modelBrandColor3 = model.getBrandColor(3);
                    // read model.getBrandInitials(3)
                    modelBrandInitials3 = model.getBrandInitials(3);
                    // read model.getBrandInitials(2)
                    modelBrandInitials2 = model.getBrandInitials(2);
                    // read model.getBrandLogoUri(2)
                    modelBrandLogoUri2 = model.getBrandLogoUri(2);
                    // read model.getName()
                    modelGetName = model.getName();
                    // read model.getBrandColor(2)
                    modelBrandColor2 = model.getBrandColor(2);
                    // read model.getBrands()
                    modelBrands = model.getBrands();
                    // read model.getBrandInitials(1)
                    modelBrandInitials1 = model.getBrandInitials(1);
                    // read model.getBrandLogoUri(1)
                    modelBrandLogoUri1 = model.getBrandLogoUri(1);
                    // read model.getBrandColor(1)
                    modelBrandColor1 = model.getBrandColor(1);
                    // read model.getBrandInitials(0)
                    modelBrandInitials0 = model.getBrandInitials(0);
                    // read model.getBrandLogoUri(0)
                    modelBrandLogoUri0 = model.getBrandLogoUri(0);
                    // read model.getBrandLogoUri(3)
                    modelBrandLogoUri3 = model.getBrandLogoUri(3);
                    // read model.getBrandColor(0)
                    modelBrandColor0 = model.getBrandColor(0);
                }


                // read model.getBrands().size()
                brandListSize = ((modelBrands) == (null)) ? (0) : (modelBrands.size());
                // read model.getBrands().size() <= 1
                brandListSizeInt = (brandListSize) <= (1);
            // Records the branch as bits 0x4 and 0x10 or bits 0x8 and 0x20, per the flag mapping
            // below.
            if((dirtyFlags & 0x3L) != 0) {
                if(brandListSizeInt) {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.getBrands().size() <= 1 ? View.GONE : View.VISIBLE
                brandListSize1ViewGONEViewVISIBLE = ((brandListSizeInt) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.getBrands().size() <= 1 ? View.VISIBLE : View.GONE
                brandListSize1ViewVISIBLEViewGONE = ((brandListSizeInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(brandListSize1ViewVISIBLEViewGONE);
            // Slot 0 feeds both the single image and the first image of the group. Only visibility
            // decides which of the two is seen.
            com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView1, modelBrandLogoUri0, false, false, false, false, true, modelBrandColor0, getColorFromResource(mboundView1, R.color.textColorInverse), this.mboundView1.getResources().getDimension(R.dimen.text_size_extra_large), "sans-serif-light", modelBrandInitials0, null);
            this.mboundView2.setVisibility(brandListSize1ViewGONEViewVISIBLE);
            com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView3, modelBrandLogoUri0, false, false, false, false, true, modelBrandColor0, getColorFromResource(mboundView3, R.color.textColorInverse), this.mboundView3.getResources().getDimension(R.dimen.text_size_extra_large), "sans-serif-light", modelBrandInitials0, null);
            // The view order does not follow the slot order: mboundView4 takes slot 1, mboundView5
            // slot 3 and mboundView6 slot 2.
            com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView4, modelBrandLogoUri1, false, false, false, false, true, modelBrandColor1, getColorFromResource(mboundView4, R.color.textColorInverse), this.mboundView4.getResources().getDimension(R.dimen.text_size_extra_large), "sans-serif-light", modelBrandInitials1, null);
            com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView5, modelBrandLogoUri3, false, false, false, false, true, modelBrandColor3, getColorFromResource(mboundView5, R.color.textColorInverse), this.mboundView5.getResources().getDimension(R.dimen.text_size_extra_large), "sans-serif-light", modelBrandInitials3, null);
            com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView6, modelBrandLogoUri2, false, false, false, false, true, modelBrandColor2, getColorFromResource(mboundView6, R.color.textColorInverse), this.mboundView6.getResources().getDimension(R.dimen.text_size_extra_large), "sans-serif-light", modelBrandInitials2, null);
            // The name text is set from getName, or null when there is no model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L): model.getBrands().size() <= 1 is true
        flag 3 (0x8L), flag 5 (0x20L): model.getBrands().size() <= 1 is false
    flag mapping end*/
}
