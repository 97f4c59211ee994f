/*
 * Binds one taster row in rated flavor details to a RatedFlavorDetailsUserViewModel, using the
 * same lock-guarded dirty mask as the other row bindings. executeBindings reads the taster and its
 * profile color from the model, and then the taster's excluded flag, name and initials. It fills a
 * colored circle with the initials, routes clicks to onSelect, and shows the name in one of two
 * text views chosen by the excluded flag. The strikethrough style goes on only during a full
 * refresh.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRatedFlavorDetailsItemUserBindingImpl extends FragmentRatedFlavorDetailsItemUserBinding  {

    /**
     * There are no included layouts and no id-only views, so all four views come from the bindings
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.TextCircleView tasterCircle;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView strikethroughText;

    // listeners
    private OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;


    // Change Flags
    private long mDirtyFlags = -1;
    /**
     * mapBindings returns 4 view slots, which the private constructor casts by index.
     */
    public FragmentRatedFlavorDetailsItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super means the model in slot 0 is the only observed field. The indexes 0 to
     * 3 must follow the layout's views, or a cast throws ClassCastException.
     */
    private FragmentRatedFlavorDetailsItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.tasterCircle = (com.norvonix.draughtlabpro.ui.views.TextCircleView) bindings[1];
        this.tasterCircle.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.strikethroughText = (android.widget.TextView) bindings[3];
        this.strikethroughText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the mask to 0x2 requests a full refresh, which also re-applies the
            // strikethrough style tested later with the 0x2 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the lock, so it sees bits set on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the model variable's id, and any other id changes nothing and returns false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.describe.results.RatedFlavorDetailsUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.describe.results.RatedFlavorDetailsUserViewModel Model) {
        // Slot 0 now observes the new model, so its change notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // This schedules executeBindings rather than binding at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.describe.results.RatedFlavorDetailsUserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.describe.results.RatedFlavorDetailsUserViewModel Model, int fieldId) {
        // Only a whole-object change (fieldId 0) sets the bit. Any other property id returns false
        // and triggers no rebind.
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
        // The snapshot and the clear happen together, so a change made during binding is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tasterName = null;
        java.lang.String tasterInitials = null;
        com.norvonix.draughtlabpro.models.taster.Taster taster = null;
        android.view.View.OnClickListener modelOnSelectAndroidViewViewOnClickListener = null;
        int tasterColor = 0;
        boolean tasterExcluded = false;
        int nameVisibility = 0;
        int strikethroughVisibility = 0;
        com.norvonix.draughtlabpro.viewmodels.describe.results.RatedFlavorDetailsUserViewModel Model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // The model's fields are read directly. With a null model the taster stays null,
                // the color stays 0, and no click listener is attached.
                if (Model != null) {
                    // read model.mTaster
                    taster = Model.mTaster;
                    // read model::onSelect
                    modelOnSelectAndroidViewViewOnClickListener = (((mModelOnSelectAndroidViewViewOnClickListener == null) ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectAndroidViewViewOnClickListener).setValue(Model));
                    // read model.mTasterProfileColor
                    tasterColor = Model.mTasterProfileColor;
                }


                // With a null taster the name and initials stay null and excluded stays false.
                if (taster != null) {
                    // read model.mTaster.isExcluded()
                    tasterExcluded = taster.isExcluded();
                    // read model.mTaster.getName()
                    tasterName = taster.getName();
                    // read model.mTaster.getInitials()
                    tasterInitials = taster.getInitials();
                }
            // If excluded is true, the strikethrough text is VISIBLE and the name text is GONE,
            // and if false it is the other way round, so exactly one of the two views shows the
            // name. For a null model or taster, excluded is false, so the plain name view shows
            // with null text.
            if((dirtyFlags & 0x3L) != 0) {
                if(tasterExcluded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read model.mTaster.isExcluded() ? View.VISIBLE : View.GONE
                strikethroughVisibility = (tasterExcluded) ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(!tasterExcluded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read model.mTaster.isExcluded() ? View.GONE : View.VISIBLE
                nameVisibility = (tasterExcluded) ? View.GONE : View.VISIBLE;
        }
        // Views are written only when 0x1 or 0x2 caused a fresh read.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemLayout.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            // The circle takes the profile color as its fill and the initials as its label.
            this.tasterCircle.setFillColor(tasterColor);
            this.tasterCircle.setLabelText(tasterInitials);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, tasterName);
            this.nameText.setVisibility(nameVisibility);
            // Both text views receive the same name, and the visibilities set next decide which
            // one is seen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strikethroughText, tasterName);
            this.strikethroughText.setVisibility(strikethroughVisibility);
        }
        // Only invalidateAll sets 0x2, so the strikethrough is applied on the first bind and on
        // explicit full refreshes, not on each model change. Its argument is always true.
        if ((dirtyFlags & 0x2L) != 0) {

            com.norvonix.draughtlabpro.ui.bindings.TextViewBindingAdapter.setStrikethrough(this.strikethroughText, true);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to, and each bind replaces it.
         */
        private com.norvonix.draughtlabpro.viewmodels.describe.results.RatedFlavorDetailsUserViewModel value;
        /**
         * This returns null for a null model, so no listener is attached, and otherwise returns
         * itself for use as the listener.
         */
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.describe.results.RatedFlavorDetailsUserViewModel value) {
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
