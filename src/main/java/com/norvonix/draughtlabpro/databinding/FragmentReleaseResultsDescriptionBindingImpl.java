/*
 * Implements the results-description binding by filling its views from three mapped slots and
 * showing a RatedReleaseDescriptionBindingModel. Setting the model registers it for change events
 * and marks flag 0x1. invalidateAll marks the full-refresh flag 0x2. executeBindings runs when
 * either flag is set, reads the model's written description and topMargin, and applies both to the
 * views. Only a whole-model change notification (field id 0) causes a rebind.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.release.results.RatedReleaseDescriptionBindingModel;

public class FragmentReleaseResultsDescriptionBindingImpl extends FragmentReleaseResultsDescriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // textView is found by its id and placed in slot 2. It is passed to the base class but
        // never bound, while textView2 in slot 1 receives the description.
        sViewsWithIds.put(R.id.textView, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // setters/getters
    @Override
    public void setModel(@Nullable RatedReleaseDescriptionBindingModel Model) {
        // Observes the model in slot 0 so that its change events reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is the variable id that setVariable accepts for the model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public FragmentReleaseResultsDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is textView2 and 2 is textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentReleaseResultsDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is textView from slot 2, then textView2 from slot 1, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the bound views have their mapping tags cleared. textView is reached by id, so it
        // keeps its tag.
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. Every guard in executeBindings uses mask 0x3, so this
            // forces a complete pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted, and any other id returns false.
        if (11 == variableId) {
            setModel((RatedReleaseDescriptionBindingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((RatedReleaseDescriptionBindingModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(RatedReleaseDescriptionBindingModel Model, int fieldId) {
        // Only field id 0, meaning the whole model changed, triggers a rebind. Notifications for
        // single properties return false and leave the views unchanged until the model is set
        // again or notifies field 0.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so changes made during binding trigger another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float modelTopMarginMboundView0GetResourcesGetDimensionMboundView0ResourcesR4dimenMarginDouble = 0f;
        android.text.SpannableString modelWrittenDescription = null;
        boolean modelTopMargin = false;
        com.norvonix.draughtlabpro.fragments.release.results.RatedReleaseDescriptionBindingModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the margin stays 0f and the text stays null, which clears
                // textView2.
                if (model != null) {
                    // read model.topMargin
                    modelTopMargin = model.getTopMargin();
                    // read model.writtenDescription
                    modelWrittenDescription = model.getWrittenDescription();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (modelTopMargin) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }


                // read model.topMargin ? @dimen/margin_double : 0f
                modelTopMarginMboundView0GetResourcesGetDimensionMboundView0ResourcesR4dimenMarginDouble = ((modelTopMargin) ? (mboundView0.getResources().getDimension(R.dimen.margin_double)) : (0f));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applies the computed value as the bottom margin of the root layout, then sets the
            // description text.
            com.norvonix.draughtlabpro.ui.bindings.ViewBindingAdapterKt.setLayoutMarginBottom(this.mboundView0, modelTopMarginMboundView0GetResourcesGetDimensionMboundView0ResourcesR4dimenMarginDouble);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, modelWrittenDescription);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.topMargin ? @dimen/margin_double : 0f
        flag 3 (0x8L): model.topMargin ? @dimen/margin_double : 0f
    flag mapping end*/
}
