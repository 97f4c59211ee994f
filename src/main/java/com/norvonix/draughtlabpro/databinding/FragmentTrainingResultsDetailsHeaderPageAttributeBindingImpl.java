/*
 * Binds an attribute header view model to an eight-view layout: a circle showing initials in
 * chosen colours, a name, a percentage donut chart, an animated percentage text, a statement text,
 * and two tappable frames for going back and forward. The constructor takes the views from the
 * index-ordered array that mapBindings fills and marks every binding dirty. setModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and copies the model's values into the views. Each click listener object is
 * created once and then reused, with only its model swapped on each bind.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTrainingResultsDetailsHeaderPageAttributeBindingImpl extends FragmentTrainingResultsDetailsHeaderPageAttributeBinding  {

    /**
     * Both tables are null, so mapBindings collects no included layouts and no id-only views, and
     * the array it returns holds just the eight bound views.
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
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.TextCircleView mboundView2;
    @NonNull
    private final me.grantland.widget.AutofitTextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.percentagedonutchart.PercentageDonutChartView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private OnClickListenerImpl mModelOnNextAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnPreviousAndroidViewViewOnClickListener;

    public FragmentTrainingResultsDetailsHeaderPageAttributeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sets the size of the array mapBindings fills, and the private constructor reads
        // indexes 0 to 7 from it, so adding a bound view to the layout means changing this count
        // and the casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTrainingResultsDetailsHeaderPageAttributeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is consistent
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to find the view, so the view no longer
        // carries that marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.norvonix.draughtlabpro.ui.views.TextCircleView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (me.grantland.widget.AutofitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.norvonix.draughtlabpro.ui.views.percentagedonutchart.PercentageDonutChartView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marking everything dirty here means the first rebind pushes the defaults (null texts,
        // zero colours, zero percent) even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; assigning it instead of OR-ing loses nothing,
                // because executeBindings tests 0x1 and 0x2 together through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending until executeBindings zeroes the flags. That
            // includes the all-ones starting value, though invalidateAll replaces it during
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the model variable. Any other id returns false and leaves the binding
        // unchanged.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsAttributeHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsAttributeHeaderViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records a model change. notifyPropertyChanged(11) then tells this binding's
            // observers about the change, and requestRebind schedules executeBindings instead of
            // updating the views at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters use, so a change that
        // arrives during binding sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        android.view.View.OnClickListener modelOnNextAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnPreviousAndroidViewViewOnClickListener = null;
        int modelColor = 0;
        java.lang.String modelInitials = null;
        int modelTextColor = 0;
        float modelPercentPassed = 0f;
        java.lang.CharSequence modelPercentagePassedStatement = null;
        com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsAttributeHeaderViewModel model = mModel;

        // Example: after setModel alone the flags are 0x1, and 0x1 & 0x3 = 1, so the model is
        // read. With a null model the reads are skipped and every local keeps its default.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model::onNext
                    modelOnNextAndroidViewViewOnClickListener = (((mModelOnNextAndroidViewViewOnClickListener == null) ? (mModelOnNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnNextAndroidViewViewOnClickListener).setValue(model));
                    // read model.color
                    modelColor = model.getColor();
                    // read model.initials
                    modelInitials = model.getInitials();
                    // read model.textColor
                    modelTextColor = model.getTextColor();
                    // read model.percentagePassedStatement
                    modelPercentagePassedStatement = model.getPercentagePassedStatement();
                    // read model::onPrevious
                    modelOnPreviousAndroidViewViewOnClickListener = (((mModelOnPreviousAndroidViewViewOnClickListener == null) ? (mModelOnPreviousAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnPreviousAndroidViewViewOnClickListener).setValue(model));
                    // read model.percentPassed
                    modelPercentPassed = model.getPercentPassed();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model both listener locals stay null, so this call and the one on
            // mboundView4 remove tap handling from the two frames.
            this.mboundView1.setOnClickListener(modelOnPreviousAndroidViewViewOnClickListener);
            this.mboundView2.setFillColor(modelColor);
            this.mboundView2.setLabelText(modelInitials);
            this.mboundView2.setLabelTextColor(modelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelName);
            this.mboundView4.setOnClickListener(modelOnNextAndroidViewViewOnClickListener);
            this.mboundView5.setChartData(modelPercentPassed);
            // The same percentage, widened to double, is passed as both numeric arguments to the
            // animation adapter.
            com.norvonix.draughtlabpro.ui.bindings.AnimationBindingAdapter.setTextAnimatedInt(this.mboundView6, (double) modelPercentPassed, (double) modelPercentPassed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelPercentagePassedStatement);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model from the most recent bind, and is overwritten on each rebind.
         */
        private com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsAttributeHeaderViewModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsAttributeHeaderViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller installs no listener at all, rather
            // than one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This assumes value is non-null, which holds because executeBindings only installs
            // this listener after setValue returned this.
            this.value.onNext(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsAttributeHeaderViewModel value;
        public OnClickListenerImpl1 setValue(com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsAttributeHeaderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrevious(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
