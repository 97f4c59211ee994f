/*
 * Binds a user header view model to an eight-view layout: a coloured circle with initials, a name,
 * a donut chart and an animated number for the pass percentage, a statement text, and two tappable
 * frames for previous and next. The constructor takes each view from the position-ordered array
 * that mapBindings fills and marks all bindings dirty. setModel and invalidateAll record dirty
 * bits and request a rebind; executeBindings later snapshots and clears the bits and copies the
 * model's values into the views. Each click listener object is created once and reused, forwarding
 * taps to whichever model was bound last.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTrainingResultsDetailsHeaderPageUserBindingImpl extends FragmentTrainingResultsDetailsHeaderPageUserBinding  {

    /**
     * Both tables are null, so mapBindings gathers no included layouts and no id-only views, and
     * the array holds only the eight bound views.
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

    public FragmentTrainingResultsDetailsHeaderPageUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sets the array size for mapBindings; the private constructor reads indexes 0 to 7,
        // so the count and the casts must change together when the layout gains a bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTrainingResultsDetailsHeaderPageUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared after mapBindings has used it to find the view, so the view is left
        // without that marker.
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
        // The first rebind therefore pushes defaults (null texts, zero colours, zero percent) even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; overwriting the flags loses nothing, because
                // executeBindings checks 0x1 and 0x2 together through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11, the model variable, is accepted; any other id returns false and changes
        // nothing.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsUserHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsUserHeaderViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a model change. The property notification goes to this binding's
            // observers, and the view update is deferred to executeBindings through requestRebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field callbacks never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the setters' lock, so a change made during binding
        // sets a new bit and triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence modelPercentagePassedStatement = null;
        android.view.View.OnClickListener modelOnPreviousAndroidViewViewOnClickListener = null;
        int modelColor = 0;
        java.lang.String modelInitials = null;
        com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsUserHeaderViewModel model = mModel;
        int modelTextColor = 0;
        java.lang.String modelName = null;
        float modelPercentPassed = 0f;
        android.view.View.OnClickListener modelOnNextAndroidViewViewOnClickListener = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so the model is read. If the model
        // is null, every local keeps its default of null, 0 or 0f.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.percentagePassedStatement
                    modelPercentagePassedStatement = model.getPercentagePassedStatement();
                    // read model::onPrevious
                    modelOnPreviousAndroidViewViewOnClickListener = (((mModelOnPreviousAndroidViewViewOnClickListener == null) ? (mModelOnPreviousAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnPreviousAndroidViewViewOnClickListener).setValue(model));
                    // read model.color
                    modelColor = model.getColor();
                    // read model.initials
                    modelInitials = model.getInitials();
                    // read model.textColor
                    modelTextColor = model.getTextColor();
                    // read model.name
                    modelName = model.getName();
                    // read model.percentPassed
                    modelPercentPassed = model.getPercentPassed();
                    // read model::onNext
                    modelOnNextAndroidViewViewOnClickListener = (((mModelOnNextAndroidViewViewOnClickListener == null) ? (mModelOnNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnNextAndroidViewViewOnClickListener).setValue(model));
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model both listener locals are null, so tap handling is removed from
            // both frames.
            this.mboundView1.setOnClickListener(modelOnPreviousAndroidViewViewOnClickListener);
            this.mboundView2.setFillColor(modelColor);
            this.mboundView2.setLabelText(modelInitials);
            this.mboundView2.setLabelTextColor(modelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelName);
            this.mboundView4.setOnClickListener(modelOnNextAndroidViewViewOnClickListener);
            this.mboundView5.setChartData(modelPercentPassed);
            // The same percentage, as a double, is passed as both numeric arguments to the
            // animation adapter.
            com.norvonix.draughtlabpro.ui.bindings.AnimationBindingAdapter.setTextAnimatedInt(this.mboundView6, (double) modelPercentPassed, (double) modelPercentPassed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelPercentagePassedStatement);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Model from the most recent bind, replaced each time executeBindings runs.
         */
        private com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsUserHeaderViewModel value;
        public OnClickListenerImpl1 setValue(com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsUserHeaderViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener is installed, rather than one that
            // would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This relies on value being non-null, which holds because the listener is only
            // installed after setValue returned this.
            this.value.onPrevious(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsUserHeaderViewModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsUserHeaderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNext(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
