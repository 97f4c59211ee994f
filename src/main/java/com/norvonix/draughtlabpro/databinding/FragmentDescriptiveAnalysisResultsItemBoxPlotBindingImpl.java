/*
 * Feeds the box-plot item's model into its BoxPlotView: executeBindings reads the plot data and
 * the minimum and maximum scale and hands all three to ScaledBaselinesViewAdapter.loadData in one
 * call. setModel, invalidateAll and model change events with field id 0 only set dirty bits and
 * request a rebind, so the chart is redrawn on the next binding pass.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * <p>
 * This class is a LayoutBinder. It contains the declarative logic for binding the
 * view ui to the actual xml ui.
 */
public class FragmentDescriptiveAnalysisResultsItemBoxPlotBindingImpl extends FragmentDescriptiveAnalysisResultsItemBoxPlotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both null: the layout has no includes and no views found only by id, so mapBindings
        // relies on binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array has two slots: 0 is the root LinearLayout and 1 the box plot.
     */
    public FragmentDescriptiveAnalysisResultsItemBoxPlotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentDescriptiveAnalysisResultsItemBoxPlotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.norvonix.draughtlabpro.ui.views.boxplot.BoxPlotView) bindings[1]
        );
        this.boxPlot.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x2, which the 0x3 mask in executeBindings treats as a full
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 11, casting it to the box-plot model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisResultsBoxPlotBindingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Re-registers the listener at local field 0 on the new model, marks bit 0x1 dirty, notifies
     * observers of property 11 and requests a rebind.
     */
    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisResultsBoxPlotBindingModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisResultsBoxPlotBindingModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the model dirty; other field ids return false and cause no redraw.
     */
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisResultsBoxPlotBindingModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock so changes during the pass set fresh bits rather
     * than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisResultsBoxPlotBindingModel model = mModel;
        int modelMaxScale = 0;
        int modelMinScale = 0;
        com.norvonix.draughtlabpro.ui.views.boxplot.BoxPlotView.BoxPlotData modelBoxPlotData = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves the data null and both bounds 0, and those defaults are still
            // passed to loadData.
            if (model != null) {
                // read model.maxScale
                modelMaxScale = model.getMaxScale();
                // read model.boxPlotData
                modelBoxPlotData = model.getBoxPlotData();
                // read model.minScale
                modelMinScale = model.getMinScale();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Bounds go in min, max order: a model with minScale 1 and maxScale 9 gives
            // loadData(boxPlot, data, 1, 9).
            com.norvonix.draughtlabpro.ui.bindings.ScaledBaselinesViewAdapter.loadData(this.boxPlot, modelBoxPlotData, modelMinScale, modelMaxScale);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
