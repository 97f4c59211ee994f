/*
 * Binds one taster row of a rated release's details to its view model. The taster's profile colour
 * and initials go to a circle view, and the name goes to two text views, exactly one of which is
 * visible depending on whether the taster is excluded. A trailing icon and the row's click
 * handling follow the model's clickable flag. setModel stores the model, registers it for change
 * notifications in slot 0 and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings later snapshots and clears those bits under the lock and writes the views,
 * falling back to default values when the model is null.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class FragmentRatedReleaseDetailsItemUserBindingImpl extends FragmentRatedReleaseDetailsItemUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Circle view that receives the taster's profile colour as its fill and the initials as its
     * label.
     */
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.TextCircleView mboundView1;
    /**
     * Name view shown only while the taster is not excluded.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Name view shown only while the taster is excluded; it also gets the setStrikethrough adapter
     * on each 0x2 pass.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Icon shown only when the model's clickable flag is true.
     */
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView4;
    // variables
    private OnClickListenerImpl onSelectListener;

    public FragmentRatedReleaseDetailsItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 views of the layout into an array by index, which the private
        // constructor then casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRatedReleaseDetailsItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single slot 0 that setModel passes
        // to updateRegistration.
        super(bindingComponent, root, 1
            );
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.norvonix.draughtlabpro.ui.views.TextCircleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.mikepenz.iconics.view.IconicsImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Each captured view's tag is cleared first, and setRootTag then marks the root with this
        // binding so it can be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind, so the first
        // pass computes every model value and also applies the strikethrough.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which is harmless because the
                // 0x3 test in executeBindings treats bit 0x2 the same for all model-dependent
                // views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value held before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.release.results.RatedReleaseDetailsUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.release.results.RatedReleaseDetailsUserViewModel Model) {
        // Registering in slot 0 routes this model's later notifications to onFieldChange with
        // localFieldId 0, and passing a different model moves that registration off the previous
        // one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that the model variable itself changed; requestRebind then schedules
        // executeBindings instead of binding immediately.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeModel((com.norvonix.draughtlabpro.viewmodels.release.results.RatedReleaseDetailsUserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.release.results.RatedReleaseDetailsUserViewModel Model, int fieldId) {
        // Only field id 0 marks the model dirty; a notification with any other field id returns
        // false and triggers no rebind.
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
            // Snapshotting and clearing under the lock means a setModel or notification that
            // arrives during this pass sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.release.results.RatedReleaseDetailsUserViewModel model = mModel;
        // read model.tasterProfileColor
        int modelTasterProfileColor = 0;
        // read model.taster.isExcluded()
        boolean modelTasterIsExcluded = false;
        // model::onSelect
        OnClickListenerImpl modelOnSelectAndroidViewViewOnClickListener = null;
        // read model.clickable
        boolean modelClickable = false;
        // read model.taster
        com.norvonix.draughtlabpro.models.taster.Taster modelTaster = null;
        // read model.clickable ? View.VISIBLE : View.GONE
        int modelClickableViewVISIBLEViewGONE = 0;
        // read model.taster.initials
        java.lang.String modelTasterInitials = null;
        // read !model.taster.isExcluded()
        boolean modelTasterIsExcludedInverse = false;
        // read model.taster.name
        java.lang.String modelTasterName = null;
        // read model.taster.isExcluded() ? View.VISIBLE : View.GONE
        int modelTasterIsExcludedViewVISIBLEViewGONE = 0;
        // read !model.taster.isExcluded() ? View.VISIBLE : View.GONE
        int modelTasterIsExcludedInverseViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelTasterProfileColor = model.mTasterProfileColor;
                    // One listener object is created lazily and kept in onSelectListener; each
                    // pass points it at the current model through setValue, so clicks reach the
                    // model of the latest bind.
                    modelOnSelectAndroidViewViewOnClickListener = (((onSelectListener == null) ? (onSelectListener = new OnClickListenerImpl()) : onSelectListener).setValue(model));
                    modelClickable = model.mClickable;
                    modelTaster = model.mTaster;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (modelClickable) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                modelClickableViewVISIBLEViewGONE = ((modelClickable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // With a null taster the initials and name stay null and isExcluded stays false,
                // so the not-excluded name view is the one shown.
                if (modelTaster != null) {
                    // read model.taster.initials
                    modelTasterInitials = modelTaster.getInitials();
                    // read model.taster.isExcluded()
                    modelTasterIsExcluded = modelTaster.isExcluded();
                    // read model.taster.name
                    modelTasterName = modelTaster.getName();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelTasterIsExcluded) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read !model.taster.isExcluded()
                modelTasterIsExcludedInverse = !modelTasterIsExcluded;
                // Together with the inverse below, this makes exactly one name view visible:
                // excluded shows the second, not excluded shows the first.
                modelTasterIsExcludedViewVISIBLEViewGONE = ((modelTasterIsExcluded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelTasterIsExcludedInverse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                modelTasterIsExcludedInverseViewVISIBLEViewGONE = ((modelTasterIsExcludedInverse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked example for a first pass with no model: fill colour 0, initials and both names
        // null, row not clickable with no listener, icon GONE, first name view VISIBLE, second
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // setOnClick installs the listener and sets the row's clickable state from
            // modelClickable in one call.
            ViewBindingAdapter.setOnClick(this.mboundView0, modelOnSelectAndroidViewViewOnClickListener, modelClickable);
            this.mboundView1.setFillColor(modelTasterProfileColor);
            this.mboundView1.setLabelText(modelTasterInitials);
            TextViewBindingAdapter.setText(this.mboundView2, modelTasterName);
            this.mboundView2.setVisibility(modelTasterIsExcludedInverseViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, modelTasterName);
            this.mboundView3.setVisibility(modelTasterIsExcludedViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(modelClickableViewVISIBLEViewGONE);
        }
        // Bit 0x2 comes only from invalidateAll, so the strikethrough, which depends on no model
        // value, is skipped on ordinary model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            com.norvonix.draughtlabpro.ui.bindings.TextViewBindingAdapter.setStrikethrough(this.mboundView3, true);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvonix.draughtlabpro.viewmodels.release.results.RatedReleaseDetailsUserViewModel value;
        /**
         * Returns null for a null model so the caller attaches no listener rather than one with no
         * model to call.
         */
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.release.results.RatedReleaseDetailsUserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onSelect on whichever model the last setValue stored, passing along the
            // clicked view.
            this.value.onSelect(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
