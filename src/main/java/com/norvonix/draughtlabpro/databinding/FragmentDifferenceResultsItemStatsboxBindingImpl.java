/*
 * Fills the stats box from a DifferenceResultsBindingModel: seven text views receive model
 * strings, and alphaValue also receives a visibility. The constructor gathers eleven views, three
 * by id and the rest through their binding tags, hands them to the base class, resets the tags and
 * calls invalidateAll. setModel, and whole-object change notices from the registered model, set
 * bit 0x1 of mDirtyFlags and ask for a rebind. executeBindings takes and clears the flags under
 * the lock, reads all eight getters once and then writes every view in a single pass.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.difference.results.DifferenceResultsBindingModel;

public class FragmentDifferenceResultsItemStatsboxBindingImpl extends FragmentDifferenceResultsItemStatsboxBinding {

    // ------------------------------------------------------------------------------------------- //
    // region [ Constants ] ---------------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 8 to 10 hold views reached only through their ids; slots 0 to 7 are filled by
     * mapBindings from the views' tags.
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
        sViewsWithIds.put(R.id.totalResponsesText, 8);
        sViewsWithIds.put(R.id.pValueText, 9);
        sViewsWithIds.put(R.id.alphaValueText, 10);
    }

    public FragmentDifferenceResultsItemStatsboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0, the model-fed views at 1 to 7 and the three id-only labels
        // at 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentDifferenceResultsItemStatsboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order: alphaValue is read from bindings[7],
        // alphaValueText from bindings[10], and totalResponsesValue, the last parameter, from
        // bindings[1].
        super(
                bindingComponent,
                root,
                1,
                (TextView) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[8],
                (TextView) bindings[1]
        );

        // Eight views have their tags reset; the three labels found by id (alphaValueText,
        // pValueText and totalResponsesText) are left as they are.
        this.alphaValue.setTag(null);
        this.correctResponsesText.setTag(null);
        this.correctResponsesValue.setTag(null);
        this.incorrectResponsesText.setTag(null);
        this.incorrectResponsesValue.setTag(null);
        this.pValue.setTag(null);
        this.statsBox.setTag(null);
        this.totalResponsesValue.setTag(null);

        setRootTag(root);
        // The first pass runs even with no model and then writes null text, and VISIBLE for
        // alphaValue, to the views.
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
            // 2 replaces any pending bits, and the 0x3 mask in executeBindings covers both.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 matches the id that setModel passes to notifyPropertyChanged.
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
        // Slot 0 now observes the new model, so its whole-object change notices reach
        // onFieldChange; a null model leaves nothing observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // The rebind is only scheduled; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // There is one observed slot, so any other localFieldId returns false.
                return onChangeModel((DifferenceResultsBindingModel) object, fieldId);
        }
        return false;
    }

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    // ------------------------------------------------------------------------------------------- //
    // region [ Private Methods  ] --------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    private boolean onChangeModel(DifferenceResultsBindingModel Model, int fieldId) {
        // Only field id 0, the library's whole-object id, refreshes the box; a notice for a single
        // property returns false and changes nothing.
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
            // Taking the snapshot and clearing the flags together means that a change during the
            // write pass sets a fresh bit and brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DifferenceResultsBindingModel Model = mModel;
        String modelPValue = null;
        String modelCorrectResponsesText = null;
        String modelIncorrectResponsesText = null;
        String modelTotalResponsesValue = null;
        String modelAlpha = null;
        String modelCorrectResponsesValue = null;
        // 0 equals View.VISIBLE, so with no model alphaValue stays shown but blank.
        int modelAlphaValueVisibility = 0;
        String modelIncorrectResponsesValue = null;

        // For example, setModel leaves the flags at 0x1, and 0x1 & 0x3 = 1, so the getters are
        // read; after invalidateAll the flags are 2, and 2 & 0x3 = 2 also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model keeps every string null and the visibility at 0.
            if (Model != null) {
                // read model.PValue
                modelPValue = Model.getPValue();
                // read model.CorrectResponsesText
                modelCorrectResponsesText = Model.getCorrectResponsesText();
                // read model.IncorrectResponsesText
                modelIncorrectResponsesText = Model.getIncorrectResponsesText();
                // read model.TotalResponsesValue
                modelTotalResponsesValue = Model.getTotalResponsesValue();
                // read model.Alpha
                modelAlpha = Model.getAlpha();
                // read model.CorrectResponsesValue
                modelCorrectResponsesValue = Model.getCorrectResponsesValue();
                // read model.AlphaValueVisibility
                modelAlphaValueVisibility = Model.getAlphaValueVisibility();
                // read model.IncorrectResponsesValue
                modelIncorrectResponsesValue = Model.getIncorrectResponsesValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText compares the new text with what the view already
            // shows and skips the update when nothing changed.
            TextViewBindingAdapter.setText(this.alphaValue, modelAlpha);
            // Only alphaValue takes its visibility from the model; the other views keep their
            // current visibility.
            this.alphaValue.setVisibility(modelAlphaValueVisibility);
            TextViewBindingAdapter.setText(this.correctResponsesText, modelCorrectResponsesText);
            TextViewBindingAdapter.setText(this.correctResponsesValue, modelCorrectResponsesValue);
            TextViewBindingAdapter.setText(this.incorrectResponsesText, modelIncorrectResponsesText);
            TextViewBindingAdapter.setText(this.incorrectResponsesValue, modelIncorrectResponsesValue);
            TextViewBindingAdapter.setText(this.pValue, modelPValue);
            TextViewBindingAdapter.setText(this.totalResponsesValue, modelTotalResponsesValue);
        }
    }

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

}
