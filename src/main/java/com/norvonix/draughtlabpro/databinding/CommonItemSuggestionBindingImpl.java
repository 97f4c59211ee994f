/*
 * Binds a suggestion model to a clickable row made of a background, two icons, a title and a body
 * text. setModel stores the model without observing it, so views update only after setModel or
 * invalidateAll schedule a pass, not when fields inside the model change. executeBindings reads
 * the model's fields and derives colors and icon visibility from its style number. It writes these
 * together with a click listener that forwards taps to the model's onSelect. That listener object
 * is created once and reused across models.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public class CommonItemSuggestionBindingImpl extends CommonItemSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all five slots come from binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView1;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Created on the first pass with a model and reused afterwards; only its target model changes.
     */
    @Nullable
    private OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind. The -1 start sets every bit, so a pass is
     * pending before the first one runs.
     */
    private long mDirtyFlags = -1L;

    public CommonItemSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonItemSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots. This matches setModel making no updateRegistration call and
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.mikepenz.iconics.view.IconicsImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.mikepenz.iconics.view.IconicsImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row is filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 11 is the id of the "model" variable
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel Model) {
        // No registration happens here, so later edits to the model's fields show only after
        // another setModel or invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel model = mModel;
        java.lang.String modelText = null;
        java.lang.String modelTitle = null;
        // These defaults are what a null model produces. Style 0 gives the light background,
        // primary text colors and the first icon, with null texts and no click listener.
        int modelStyle = 0;
        int colorBackgroundStyling = 0;
        int modelStyleInt0ViewVISIBLEViewGONE = 0;
        boolean modelStyleInt1 = false;
        OnClickListenerImpl modelOnSelectAndroidViewViewOnClickListener = null;
        int modelStyleInt1ViewVISIBLEViewGONE = 0;
        int colorTextStyling = 0;
        int colorTextStyling1 = 0;
        boolean modelStyleInt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model::onSelect
                    if (mModelOnSelectAndroidViewViewOnClickListener == null) {
                        mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null model, setValue returns the shared listener pointed at that
                    // model, so taps reach the current model.
                    modelOnSelectAndroidViewViewOnClickListener = mModelOnSelectAndroidViewViewOnClickListener.setValue(model);
                    // read model.mStyle
                    modelStyle = model.mStyle;
                    // read model.mTitle
                    modelTitle = model.mTitle;
                    // read model.mText
                    modelText = model.mText;
                }


                // read model.mStyle == 0
                modelStyleInt0 = (modelStyle) == (0);
                // read model.mStyle == 1
                modelStyleInt1 = (modelStyle) == (1);
            // The extra bits record which branch of each style test applies. They are set only in
            // this local copy, not in mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelStyleInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // The style-1 test drives only the second icon's visibility. The colors depend on the
            // style-0 test alone.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelStyleInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.mStyle == 0 ? View.VISIBLE : View.GONE
                modelStyleInt0ViewVISIBLEViewGONE = ((modelStyleInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.mStyle == 0 ? @color/colorBackgroundLight : @color/colorBackgroundDark
                colorBackgroundStyling = ((modelStyleInt0) ? (getColorFromResource(mboundView0, R.color.colorBackgroundLight)) : (getColorFromResource(mboundView0, R.color.colorBackgroundDark)));
                // read model.mStyle == 0 ? @color/textColorPrimary : @color/textColorInverse
                colorTextStyling = ((modelStyleInt0) ? (getColorFromResource(mboundView4, R.color.textColorPrimary)) : (getColorFromResource(mboundView4, R.color.textColorInverse)));
                // read model.mStyle == 0 ? @color/textColorPrimary : @color/textColorInverse
                colorTextStyling1 = ((modelStyleInt0) ? (getColorFromResource(mboundView3, R.color.textColorPrimary)) : (getColorFromResource(mboundView3, R.color.textColorInverse)));
                // read model.mStyle == 1 ? View.VISIBLE : View.GONE
                modelStyleInt1ViewVISIBLEViewGONE = ((modelStyleInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked case: mStyle 1 makes the style-0 test false and the style-1 test true, giving the
        // dark background, inverse text colors, first icon GONE and second icon VISIBLE. mStyle 2
        // gives the same colors with both icons GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // Colors were resolved against each target view's context. The background int is
            // wrapped as a drawable before being set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackgroundStyling));
            // A null listener replaces any earlier one, so taps on a row without a model reach no
            // model.
            this.mboundView0.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            this.mboundView1.setVisibility(modelStyleInt0ViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(modelStyleInt1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTitle);
            this.mboundView3.setTextColor(colorTextStyling1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelText);
            this.mboundView4.setTextColor(colorTextStyling);
        }
    }
    /**
     * Forwards a click to the model's onSelect with the clicked view. setValue returns null for a
     * null model, so the row gets no listener rather than one without a target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelect(arg0); 
        }
    }
}
