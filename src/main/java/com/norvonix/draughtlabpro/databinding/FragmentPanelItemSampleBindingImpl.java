/*
 * Binds one sample row of a panel list to a PanelSampleBindingModel. setModel, and any
 * whole-object change the model reports, set bits in a dirty mask guarded by this binding's lock,
 * and the base class then schedules a rebind. executeBindings takes a snapshot of the mask and
 * clears it, reads every shown value from the model in one pass, then writes them into eight
 * views: a click listener, a brand logo with initials as its fallback, three visibility toggles,
 * and texts with their colors. With a null model each value keeps its default, so the click
 * listener is cleared and the model-backed texts are set to null.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public class FragmentPanelItemSampleBindingImpl extends FragmentPanelItemSampleBinding  {

    /**
     * There are no included layouts and no views looked up by id alone, so the eight views come
     * only from the bindings array filled by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.ImageView brandLogoView;
    @NonNull
    private final android.widget.ImageView completedIconView;
    @NonNull
    private final android.widget.ImageView disabledIconView;
    @NonNull
    private final android.widget.TextView brandNameText;
    @NonNull
    private final android.widget.TextView batchText;
    @NonNull
    private final android.widget.TextView typeText;
    @NonNull
    private final android.widget.TextView tastedByText;

    // listeners
    private OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;


    // Change Flags
    private long mDirtyFlags = -1;
    /**
     * mapBindings walks the root and returns an array of 8 view slots, which the private
     * constructor casts by index.
     */
    public FragmentPanelItemSampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields, and slot 0 is the model
     * registered in setModel. The indexes 0 to 7 must follow the layout's views, or a cast below
     * throws ClassCastException.
     */
    private FragmentPanelItemSampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.brandLogoView = (android.widget.ImageView) bindings[1];
        this.brandLogoView.setTag(null);
        this.completedIconView = (android.widget.ImageView) bindings[2];
        this.completedIconView.setTag(null);
        this.disabledIconView = (android.widget.ImageView) bindings[3];
        this.disabledIconView.setTag(null);
        this.brandNameText = (android.widget.TextView) bindings[4];
        this.brandNameText.setTag(null);
        this.batchText = (android.widget.TextView) bindings[5];
        this.batchText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[6];
        this.typeText.setTag(null);
        this.tastedByText = (android.widget.TextView) bindings[7];
        this.tastedByText.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, so the first bind is only scheduled once every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full refresh and replaces the pending bits rather than adding to them.
            // executeBindings tests the mask 0x3, so 0x2 and the model bit 0x1 lead to the same
            // full read and write.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read inside the lock, so it sees bits set by setModel or onChangeModel on
        // another thread.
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
        // 11 is the id this binding uses for the model variable. Any other id changes nothing and
        // returns false.
        if (11 == variableId) {
            // The cast throws ClassCastException for an object of another type, while null passes
            // and clears the model.
            setModel((com.norvonix.draughtlabpro.viewmodels.panels.PanelSampleBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.panels.PanelSampleBindingModel Model) {
        // Slot 0 now observes the new model, so its change notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This tells listeners on the binding that property 11 changed, and requestRebind
        // schedules executeBindings instead of binding at once.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, because super was given a count of 1, so any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.panels.PanelSampleBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.panels.PanelSampleBindingModel Model, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets the dirty bit. A notification for a
        // single property returns false and triggers no rebind.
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
        // The mask is copied and cleared in one locked step, so a change that arrives during
        // binding sets a new bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCompleted = false;
        int brandLogoBackgroundColor = 0;
        boolean isDisabled = false;
        java.lang.String typeString = null;
        android.net.Uri brandLogoUri = null;
        java.util.List<com.norvonix.draughtlabpro.models.taster.Taster> tasters = null;
        java.lang.String tastedByString = null;
        android.view.View.OnClickListener modelOnSelectAndroidViewViewOnClickListener = null;
        boolean showBatch = false;
        int brandTextColor = 0;
        java.lang.String brandName = null;
        java.lang.String brandLogoInitials = null;
        java.lang.String brandBatch = null;
        com.norvonix.draughtlabpro.viewmodels.panels.PanelSampleBindingModel Model = mModel;
        boolean modelShowsTaster = false;

        // 0x3 covers the model bit 0x1 and the full-refresh bit 0x2, and either one re-reads every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A single OnClickListenerImpl is reused across binds, and its setValue returns
                // null for a null model, so the row gets no click listener then. The tasted-by
                // string is built after this block even when the model is null, from the root
                // view's context and a tasters list that is then null.
                if (Model != null) {
                    // read model.showAsCompleted
                    isCompleted = Model.showAsCompleted();
                    // read model.showBatch
                    showBatch = Model.showBatch();
                    // read model::onSelect
                    modelOnSelectAndroidViewViewOnClickListener = (((mModelOnSelectAndroidViewViewOnClickListener == null) ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectAndroidViewViewOnClickListener).setValue(Model));
                    // read model.getTitleTextColor()
                    brandTextColor = Model.getTitleTextColor();
                    // read model.getBrandLogoUri()
                    brandLogoUri = Model.getBrandLogoUri();
                    // read model.getBrandName()
                    brandName = Model.getBrandName();
                    // read model.getBrandColor()
                    brandLogoBackgroundColor = Model.getBrandColor();
                    // read model.getShowTasters()
                    modelShowsTaster = Model.getShowTasters();
                    // read model.getTasters()
                    tasters = Model.getTasters();
                    // read model.getBrandInitials()
                    brandLogoInitials = Model.getBrandInitials();
                    // read model.getBatch()
                    brandBatch = Model.getBatch();
                    // read model.getTypeString()
                    typeString = Model.getTypeString();
                    // read model.showAsDisabled
                    isDisabled = Model.showAsDisabled();
                }
            // read TastersHelper.getTastedByString(getRoot().getContext(), model.getTasters())
            tastedByString = com.norvonix.draughtlabpro.components.utility.TastersHelper.getTastedByString(getRoot().getContext(), tasters);
        }
        // This uses the same mask as the read above, so the views are written exactly when fresh
        // values were read and otherwise keep their previous values.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener, which comes from a null model, removes any click handler set on an
            // earlier bind.
            this.itemLayout.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            // The initials text color comes from the textColorInverse resource. The brand color
            // becomes the logo's background, and the initials are drawn in extra-large light
            // sans-serif as the alternative to the image at brandLogoUri.
            int brandLogoTextColor = getColorFromResource(this.brandLogoView, R.color.textColorInverse);
            com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter.setImageUriWithAlt(this.brandLogoView, brandLogoUri, false, false, false, false, true, brandLogoBackgroundColor, brandLogoTextColor, this.brandLogoView.getResources().getDimension(R.dimen.text_size_extra_large), "sans-serif-light", brandLogoInitials, null);

            // Each icon or text has its own model flag, and that flag goes to
            // VisibilityBindingAdapter.goneUnless.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.completedIconView, isCompleted);

            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.disabledIconView, isDisabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameText, brandName);
            // The same title color is applied here and to the type text below.
            this.brandNameText.setTextColor(brandTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batchText, brandBatch);

            // The batch text is written first and its visibility set afterwards, so the text is
            // current whether or not it is shown.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.batchText, showBatch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, typeString);
            this.typeText.setTextColor(brandTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tastedByText, tastedByString);

            // The tasted-by text is always set, but its visibility follows getShowTasters alone.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.tastedByText, modelShowsTaster);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks go to, and each bind that reads a model replaces it.
         */
        private com.norvonix.draughtlabpro.viewmodels.panels.PanelSampleBindingModel value;
        /**
         * This returns itself so it can be used as the listener, or null for a null model so that
         * no listener is attached.
         */
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.panels.PanelSampleBindingModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's onSelect.
            this.value.onSelect(arg0); 
        }
    }
}
