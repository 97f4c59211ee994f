/*
 * Fills one header row of a training results overview from a
 * TrainingResultsOverviewHeaderViewModel: a name, a date and time range, and an optional brand
 * badge with colour, initials and brand name, all read from model.mResults. The seven views are
 * located once in the constructor and kept in final fields. setModel stores the model, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 and does the same. The later
 * executeBindings pass takes and clears the bits under the lock and writes every view from the
 * model.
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
public class FragmentTrainingResultsOverviewItemHeaderBindingImpl extends FragmentTrainingResultsOverviewItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up by id, so mapBindings finds all seven views
        // through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.TextCircleView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    private long mDirtyFlags = -1L;

    public FragmentTrainingResultsOverviewItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of seven views indexed by
        // binding tag, which the private constructor then casts into the final fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTrainingResultsOverviewItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for observable tracking.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView5 = (com.norvonix.draughtlabpro.ui.views.TextCircleView) bindings[5];
        this.mboundView6 = (android.widget.TextView) bindings[6];
        // Clearing the tags after mapping removes the binding markers from the views; setRootTag
        // then ties the root view back to this binding instance.
        mboundView0.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        mboundView3.setTag(null);
        mboundView4.setTag(null);
        mboundView5.setTag(null);
        mboundView6.setTag(null);
        setRootTag(root);
        // A full invalidation ends construction so the first pass writes the model's data: the
        // flags go from -1 to 0x2, which executeBindings treats as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: a full invalidation replaces any pending bits, since 0x2
            // alone already makes executeBindings rewrite every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from setModel, onFieldChange or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted and routed to setModel, where the cast throws
        // ClassCastException for an object of another type; any other id returns false so the
        // caller knows the variable is not handled here.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewHeaderViewModel Model) {
        // Only the reference is stored and no updateRegistration call is made, so changes inside
        // the model reach the views once something marks the binding dirty again, such as another
        // setModel or invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding hear about the new model first; the view update itself happens
        // in the scheduled rebind, not inside this call.
        notifyPropertyChanged(11);
        super.requestRebind();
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
            // Copying and clearing the flags in one locked step means a setModel arriving while
            // views are being written sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewHeaderViewModel model = mModel;
        // Mask 0x3 covers both bits, so flags 0x2 after construction or 0x1 after setModel both
        // pass; flags 0 skip every write.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model nothing is written, and the views keep whatever text and
            // visibility they showed before.
            if (model != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, model.mResults.mName);
                // The range needs both start and end; if either is null the text is set to null.
                // Both instants become epoch milliseconds and are formatted with date, time and
                // abbreviated month using the view's context.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, (model.mResults.mStartTime != null && model.mResults.mEndTime != null ? android.text.format.DateUtils.formatDateRange(mboundView2.getContext(), model.mResults.mStartTime.toEpochMilli(), model.mResults.mEndTime.toEpochMilli(), android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_ABBREV_MONTH) : null));
                // Views 3 and 4 receive the same brand-present flag, so they always share the same
                // visibility.
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView3, model.mResults.mBrand != null);
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView4, model.mResults.mBrand != null);
                // Without a brand the circle gets fill colour 0 and null initials and the brand
                // name text is null; with a brand, colour, initials and name all come from the
                // same mBrand object, the colour resolved against the circle's context.
                mboundView5.setFillColor(model.mResults.mBrand != null ? model.mResults.mBrand.getColor(mboundView5.getContext()) : 0);
                mboundView5.setLabelText(model.mResults.mBrand != null ? model.mResults.mBrand.getInitials() : null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView6, model.mResults.mBrand != null ? model.mResults.mBrand.getName() : null);
            }
        }
    }
}
