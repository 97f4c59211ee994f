/*
 * Pushes chart data from a PChartViewModel into a PChartView held inside a frame. setModel,
 * invalidateAll and field-change notices only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then clears the flags and hands the model's chart and category
 * to a binding adapter. There are no listeners or included layouts, so data flows one way, from
 * model to view.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

/**
 * Dirty bit 0x1 marks a change of a variable or of an observed model, 0x2 a full invalidation; either
 * rebinds every expression.
 */
public class FragmentPChartItemChartBindingImpl extends FragmentPChartItemChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes and no id-only views; both bound views come from binding
        // slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.pchart.PChartView mboundView1;
    /**
     * Starts fully set so the binding is dirty before the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentPChartItemChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: 0 is the frame root and 1 is the chart view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPChartItemChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed-field slot is reserved; changes on it come through onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView1 = (com.norvonix.draughtlabpro.ui.views.pchart.PChartView) bindings[1];
        mboundView0.setTag(null);
        mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which draws nothing if no model has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, which is fine because both bits trigger the same full
            // rebind.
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
        // Variable id 11 is routed to setModel; any other id returns false and changes nothing.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.pchart.PChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.pchart.PChartViewModel Model) {
        // No equality check is made, so setting the same model again still schedules a rebind.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed model or value rebinds everything.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // True tells the base class the change needs a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under one lock, so changes made during this pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.pchart.PChartViewModel model = mModel;
        // The 0x3 mask lets either bit through; flags of 0 mean nothing is redrawn.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // mPChart and mCategory are plain fields read only here, so changes made to them
                // in place appear only after setModel or invalidateAll triggers another pass; a
                // null model leaves the chart as it was.
                com.norvonix.draughtlabpro.ui.bindings.PChartViewBarBindingAdapter.setChartData(mboundView1, model.mPChart, model.mCategory);
            }
        }
    }
}
