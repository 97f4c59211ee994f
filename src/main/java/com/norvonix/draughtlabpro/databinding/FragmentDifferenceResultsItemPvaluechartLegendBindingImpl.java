/*
 * Concrete legend binding that only collects views. A static table maps five view ids to slots 1
 * to 5 of the bindings array, slot 0 holds the root, and the constructor passes the slots to the
 * base class in its parameter order. setModel here only stores the model: it registers no
 * observer, sets no flag and requests no rebind. executeBindings just zeroes mDirtyFlags, so no
 * legend view is ever written from the model, and the flag bits matter only to hasPendingBindings.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.difference.results.DifferenceResultsBindingModel;
import com.norvonix.draughtlabpro.ui.views.RectangleView;

public class FragmentDifferenceResultsItemPvaluechartLegendBindingImpl extends FragmentDifferenceResultsItemPvaluechartLegendBinding {

    // ------------------------------------------------------------------------------------------- //
    // region [ Constants ] ---------------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view resource ids to indexes in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    // ------------------------------------------------------------------------------------------- //
    // region [ Private Variables ] -------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    private long mDirtyFlags = -1L;

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    // ------------------------------------------------------------------------------------------- //
    // region [ Constructors ] ------------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    static {
        // Each index must match a cast in the private constructor: AlphaText goes to slot 1 and
        // arrives there as bindings[1], cast to TextView.
        sViewsWithIds.put(R.id.AlphaText, 1);
        sViewsWithIds.put(R.id.significantColor, 2);
        sViewsWithIds.put(R.id.significantText, 3);
        sViewsWithIds.put(R.id.insignificantColor, 4);
        sViewsWithIds.put(R.id.insignificantText, 5);
    }

    public FragmentDifferenceResultsItemPvaluechartLegendBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {

        // Six slots: the root at 0 plus the five views listed in sViewsWithIds.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    private FragmentDifferenceResultsItemPvaluechartLegendBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // Arguments follow the base constructor's parameter order, not the slot order; for example
        // insignificantColor is the third view argument yet is read from bindings[4].
        super(
                bindingComponent,
                root,
                1,
                (TextView) bindings[1],
                (ConstraintLayout) bindings[0],
                (RectangleView) bindings[4],
                (TextView) bindings[5],
                (RectangleView) bindings[2],
                (TextView) bindings[3]
        );

        // Only the root's tag is reset; the other five views were found through their ids.
        StatsMisc.setTag(null);
        setRootTag(root);

        // Leaves mDirtyFlags at 2, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    // ------------------------------------------------------------------------------------------- //
    // region [ Overriden Methods ] --------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The exact value has no effect on any view, because executeBindings never tests the
            // bits.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the same model id that the chart and stats box bindings accept.
        if (11 == variableId) {
            setModel((DifferenceResultsBindingModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable DifferenceResultsBindingModel Model) {
        // getModel returns this value, but with no updateRegistration call, change notices from
        // the model do not reach onFieldChange.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, and it holds the model only if a registration was made for
                // it.
                return onChangeModel((DifferenceResultsBindingModel) object, fieldId);
        }

        return false;
    }

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    // ------------------------------------------------------------------------------------------- //
    // region [ Private Methods ] ---------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    private boolean onChangeModel(DifferenceResultsBindingModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // The bit set here is cleared by the next executeBindings without any view being
                // updated.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this consistent with hasPendingBindings, which reads
            // the flags under the same lock.
            mDirtyFlags = 0;
        }
    }

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

}
