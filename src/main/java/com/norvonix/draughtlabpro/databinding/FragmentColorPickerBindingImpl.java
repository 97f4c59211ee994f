/*
 * Binds a ColorPickerViewModel to a seven-view color-picker layout. The constructor locates the
 * views and marks everything dirty, setModel and model change notifications set dirty bits and
 * request a rebind, and executeBindings later reads the model and pushes its values into the
 * views. Bit 0x1 means the model changed and bit 0x2 means a full invalidation; either one rebinds
 * the instruction text, background color, intensity text, seek bar and subtype row, while the seek
 * bar tint is applied only on a full invalidation. One cached click listener forwards taps on the
 * subtype text to the current model.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleBeerColorValue;
import com.norvonix.draughtlabpro.ui.bindings.IntensitySeekBarBindingAdapter;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.ColorPickerViewModel;

public class FragmentColorPickerBindingImpl extends FragmentColorPickerBinding  {

    /**
     * Both lookup tables are null, so mapBindings has no included layouts and no id-mapped views
     * to resolve and finds the views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.IntensitySeekBar mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private FragmentColorPickerBindingImpl.OnClickListenerImpl mModelOnChangeSubtypeAndroidViewViewOnClickListener;
    /**
     * Pending-work bits, read and cleared by executeBindings under the instance lock; the -1 start
     * value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven views, indexed 0 to 6 in the order the constructor below casts
        // them into the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is reserved: index 0 holds the model, matching
        // updateRegistration(0, ...) in setModel and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.norvonix.draughtlabpro.ui.views.IntensitySeekBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests a rebind, so the first executeBindings pass writes every view,
        // including the tint, with default values even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since 0x2 already triggers every binding that 0x1
                // would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether model change or full invalidation, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id this binding accepts; it routes to setModel, and any other id
        // returns false so the caller knows the variable was not set here.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.ColorPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.flavorpicker.ColorPickerViewModel Model) {
        // Registers the model as observable local field 0, replacing any earlier registration, so
        // its change notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 alone rebinds all model-driven views but skips the seek bar tint, which
            // depends only on 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Reports the model property change under the same id 11, then schedules the pass that
        // runs executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.ColorPickerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.flavorpicker.ColorPickerViewModel Model, int fieldId) {
        // Only notifications with field id 0 mark the model dirty; any other field id returns
        // false and schedules nothing.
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
        // Copy and clear the bits under the lock so a change arriving during this pass sets fresh
        // bits for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: zero ints, false for
        // the subtype flag and null for objects and listeners.
        int modelSubtypeString = 0;
        BeerColorScale modelBeerColorScale = null;
        ColorPickerViewModel model = mModel;
        int modelMColor = 0;
        boolean modelShowChangeSubtype = false;
        View.OnClickListener modelOnChangeSubtypeAndroidViewViewOnClickListener = null;
        SeekBar.OnSeekBarChangeListener modelMListener = null;
        int modelShowChangeSubtypeViewVISIBLEViewGONE = 0;
        ScaleBeerColorValue modelMIntensityValue = null;
        String modelMIntensityValueGetDescription = null;
        int modelMInstructions = 0;

        // Example: after setModel the bits are 0x1 and 0x1 & 0x3 is nonzero, so this block runs;
        // after the constructor they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.showChangeSubtype
                    modelShowChangeSubtype = model.showChangeSubtype();
                    // read model.beerColorScale
                    modelBeerColorScale = model.getBeerColorScale();
                    // read model.mColor
                    modelMColor = model.mColor;
                    // read model.mIntensityValue
                    modelMIntensityValue = model.mIntensityValue;
                    // read model.subtypeString
                    modelSubtypeString = model.getSubtypeString();
                    // read model.mListener
                    modelMListener = model.mListener;
                    // read model.mInstructions
                    modelMInstructions = model.mInstructions;


                    // One listener object is created on first need and reused across passes;
                    // setValue retargets it at the current model instead of allocating a new
                    // listener each rebind.
                    if (mModelOnChangeSubtypeAndroidViewViewOnClickListener == null) {
                        mModelOnChangeSubtypeAndroidViewViewOnClickListener = new FragmentColorPickerBindingImpl.OnClickListenerImpl();
                    }
                    modelOnChangeSubtypeAndroidViewViewOnClickListener = mModelOnChangeSubtypeAndroidViewViewOnClickListener.setValue(model);

            }

                if ((dirtyFlags & 0x3L) != 0) {

                        if(modelShowChangeSubtype) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }
            // The subtype row is shown only when the model says so; with a null model the flag
            // stays false and the row is GONE, taking no layout space.
            if(modelShowChangeSubtype) {
                    modelShowChangeSubtypeViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                    modelShowChangeSubtypeViewVISIBLEViewGONE = android.view.View.GONE;
            }

                // A null intensity value leaves the description null, so the intensity text view
                // is given null text.
                if(modelMIntensityValue != null) {
                    // read model.mIntensityValue.getDescription()
                    modelMIntensityValueGetDescription = modelMIntensityValue.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView1.setText(modelMInstructions);
                // convertColorToDrawable wraps the model's int color in a ColorDrawable so it can
                // serve as the plain view's background.
                ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(modelMColor));
                TextViewBindingAdapter.setText(this.mboundView3, modelMIntensityValueGetDescription);
                IntensitySeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView4, modelMListener);
                // Scale and current intensity reach the IntensitySeekBar together through the
                // project's adapter; either may be null when the model or its intensity value is
                // null.
                IntensitySeekBarBindingAdapter.setIntensityScale(this.mboundView4, modelBeerColorScale, modelMIntensityValue);
                this.mboundView5.setVisibility(modelShowChangeSubtypeViewVISIBLEViewGONE);
                this.mboundView6.setOnClickListener(modelOnChangeSubtypeAndroidViewViewOnClickListener);
            this.mboundView6.setText(modelSubtypeString);
        }
        // 0x2 is set only by invalidateAll, so the tint from the flavorColorVisualPrimary color
        // resource is applied at construction and on later invalidateAll calls, never on a model
        // change alone.
        if ((dirtyFlags & 0x2L) != 0) {

            IntensitySeekBarBindingAdapter.setSeekBarTint(this.mboundView4, getColorFromResource(this.mboundView4, R.color.flavorColorVisualPrimary));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.flavorpicker.ColorPickerViewModel value;
        /**
         * Stores the model and returns this listener, or null for a null model, so the view would
         * then be left with no click listener.
         */
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.flavorpicker.ColorPickerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to onChangeSubtype on whatever model the last
            // setValue stored.
            value.onChangeSubtype(arg0);
        }
    }
}
