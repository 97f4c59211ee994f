/*
 * Binds the my-results user header: a percentage donut chart, a statement text and an included
 * overview header that receives its own model. Unlike the row bindings, setModel observes the
 * model in local slot 0, so changes it reports come back through onFieldChange, set bit 0x1 and
 * cause a rebind. The included header is a child binding: invalidateAll, hasPendingBindings and
 * setLifecycleOwner are passed on to it, and every pass here ends by running its pending bindings.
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
public class FragmentTrainingResultsDetailsItemUserHeaderMyResultsBindingImpl extends FragmentTrainingResultsDetailsItemUserHeaderMyResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four views are mapped, and the include takes index 3 of the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the view at index 0, the root LinearLayout, and its binding is
        // stored at index 3.
        sIncludes.setIncludes(0,
            new String[] {"fragment_training_results_overview_item_header"},
            new int[] {3},
            new int[] {R.layout.fragment_training_results_overview_item_header});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsOverviewItemHeaderBinding mboundView3;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.percentagedonutchart.PercentageDonutChartView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;

    public FragmentTrainingResultsDetailsItemUserHeaderMyResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTrainingResultsDetailsItemUserHeaderMyResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // For an include, mapBindings stores the child's binding object at this index rather than
        // a view.
        this.mboundView3 = (com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsOverviewItemHeaderBinding) bindings[3];
        this.mboundView1 = (com.norvonix.draughtlabpro.ui.views.percentagedonutchart.PercentageDonutChartView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        mboundView0.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this one.
        setContainedBinding(mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is marked fully dirty too, so the next pass redraws the included header even
        // without a model change.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone keeps this binding pending.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.training.results.MyResultsTrainingResultsDetailsUserHeaderBindingModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.training.results.MyResultsTrainingResultsDetailsUserHeaderBindingModel Model) {
        // Stops observing the previous model and observes the new one; with null, only the old
        // registration is dropped.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows the same lifecycle.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed model or value rebinds everything.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.training.results.MyResultsTrainingResultsDetailsUserHeaderBindingModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                mboundView3.setModel(model.getHeaderBinding());
                // getUser() must be non-null here; its percentage field is narrowed to float for
                // the chart.
                mboundView1.setChartData((float) model.getUser().mPercentagePassed);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, model.percentagePassedStatement());
            }
        }
        // Placed after the child receives its model, so the included header reflects it in this
        // same pass. It also runs when nothing here was dirty, which flushes the child's own
        // pending changes.
        executeBindingsOn(mboundView3);
    }
}
