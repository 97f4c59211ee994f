/*
 * Binds a flavor results row: a CircleView filled with the model's flavor color and a TextView
 * showing the rated flavor's name. setModel registers the model as observed slot 0, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead; a whole-object change notice from
 * the model sets 0x1 again through onFieldChange. executeBindings takes and clears mDirtyFlags
 * under the lock on this, then walks model, ratedFlavor, flavor and name with null checks before
 * pushing both values into the views.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaveria.androidcommon.BR;

public class FragmentDescribeIndividualResultsItemFlavorBindingImpl extends FragmentDescribeIndividualResultsItemFlavorBinding  {

    /**
     * Both tables are null, so mapBindings has no included layouts and no extra id-only views to
     * collect.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.CircleView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * The 3 given to mapBindings sizes the bindings array, matching the three views read from
     * indexes 0 to 2 below.
     */
    public FragmentDescribeIndividualResultsItemFlavorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDescribeIndividualResultsItemFlavorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; slot 0 is the model, registered in setModel and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the binding marker tag the view carried from the layout now that the view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass pushes values even if setModel is never called;
        // with no model the circle gets color 0 and the text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: any pending bits are replaced by 0x2, which the 0x3 mask in
                // executeBindings still treats as a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass clears the flags, and again
            // after each setModel or model change notice.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is routed to setModel, and the cast fails with ClassCastException
        // for any other type; every other id returns false and changes nothing.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorViewModel Model) {
        // Moves the slot 0 observer from the previous model to this one, or removes it when Model
        // is null, before the field is replaced.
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
        // Slot 0 is the only slot; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorViewModel Model, int fieldId) {
        // Only a whole-object change notice re-marks the model dirty; a notice for a single
        // property id returns false and leaves the views as they are.
        if (fieldId == BR._all) {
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
            // Copying and zeroing under the lock means a setModel arriving mid-pass sets fresh
            // bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String comNorvonixDraughtlabproModelsFlavormapFlavorGetName = null;
        com.norvonix.draughtlabpro.models.flavormap.Flavor modelRatedFlavorFlavor = null;
        com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorViewModel model = mModel;
        int modelFlavorColor = 0;
        com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResults modelRatedFlavor = null;

        // Mask 0x3 covers bit 0 (model set or changed) and bit 1 (invalidateAll); with neither bit
        // set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves color 0 and a null name, so the views are reset rather than
                // skipped.
                if (model != null) {
                    // read model.ratedFlavor
                    modelRatedFlavor = model.mRatedFlavor;
                    // read model.flavorColor
                    modelFlavorColor = model.mFlavorColor;
                }


                // Each link is null-checked, so a missing ratedFlavor or flavor also ends in a
                // null name instead of an exception.
                if (modelRatedFlavor != null) {
                    // read model.ratedFlavor.flavor
                    modelRatedFlavorFlavor = modelRatedFlavor.mFlavor;
                }


                if (modelRatedFlavorFlavor != null) {
                    // read model.ratedFlavor.flavor.name
                    comNorvonixDraughtlabproModelsFlavormapFlavorGetName = modelRatedFlavorFlavor.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setFillColor(modelFlavorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, comNorvonixDraughtlabproModelsFlavormapFlavorGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
