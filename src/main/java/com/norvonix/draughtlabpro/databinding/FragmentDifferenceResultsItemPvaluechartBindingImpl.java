/*
 * Pushes the raw alpha and raw p-value of a DifferenceResultsBindingModel into a PValueChartView
 * that sits inside a ConstraintLayout root. The constructor finds both views, hands the chart to
 * the base class, resets their tags and calls invalidateAll so that a first bind is scheduled. A
 * new model given to setModel, or a whole-object change notice from the registered model, sets bit
 * 0x1 in mDirtyFlags and asks for a rebind. executeBindings later takes and clears the flags and
 * writes both numbers to the chart, and every access to mDirtyFlags happens under the instance
 * lock.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.fragments.difference.results.DifferenceResultsBindingModel;
import com.norvonix.draughtlabpro.ui.views.pvaluechart.PValueChartView;

public class FragmentDifferenceResultsItemPvaluechartBindingImpl extends FragmentDifferenceResultsItemPvaluechartBinding {

    // ------------------------------------------------------------------------------------------- //
    // region [ Constants ] ---------------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    // ------------------------------------------------------------------------------------------- //
    // region [ Private Variables ] -------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation; the starting value -1 has
     * every bit set, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    public FragmentDifferenceResultsItemPvaluechartBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // The array has two slots, the root ConstraintLayout at index 0 and the chart at index 1;
        // with no included layouts and no id-only views, both lookup tables are null.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
        );
    }

    private FragmentDifferenceResultsItemPvaluechartBindingImpl(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings) {

        // One observable slot, slot 0, which setModel fills with the model through
        // updateRegistration.
        super(
                bindingComponent,
                root,
                1,
                (PValueChartView) bindings[1]
        );

        chart.setTag(null);
        mRootLayout =
                (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);

        setRootTag(root);

        // Even with no model set, the pending pass still runs and writes 0 for both values to the
        // chart.
        invalidateAll();
    }

    // ------------------------------------------------------------------------------------------- //
    // region [ Override Methods ] ---------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 drops a pending 0x1 bit, which does no harm because executeBindings
            // tests both bits with the same 0x3 mask.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11, the same id this class passes to notifyPropertyChanged, is accepted; any
        // other id returns false and leaves the model as it was.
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
        // Moves observable slot 0 to the new model, so its change notices reach onFieldChange with
        // localFieldId 0; a null model leaves the slot with nothing to observe.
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
        // A true result tells the base class that the binding is dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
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
        // Field id 0 is the data binding library's id for a change of the whole object; a notice
        // for any single property returns false and does not refresh the chart.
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
        // Copying and zeroing the flags under the lock means that a change landing while the chart
        // is written sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DifferenceResultsBindingModel Model = mModel;
        double modelRawPValue = 0;
        double modelRawAlphaValue = 0;

        // Either bit triggers a bind: after setModel the flags are 0x1, and 0x1 & 0x3 = 1; after
        // invalidateAll they are 2, and 2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
        


                // A null model leaves both locals at 0, so the chart is reset to zero rather than
                // keeping old values.
                if (Model != null) {
                    // read model.RawAlphaValue
                    modelRawAlphaValue = Model.getRawAlphaValue();
                    // read model.RawPValue
                    modelRawPValue = Model.getRawPValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A double argument cannot narrow to float implicitly, so this call resolves to a
            // setAlpha on PValueChartView that accepts a double, not View.setAlpha(float).
            this.chart.setAlpha(modelRawAlphaValue);
            this.chart.setPValue(modelRawPValue);
        }
    }

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

}
