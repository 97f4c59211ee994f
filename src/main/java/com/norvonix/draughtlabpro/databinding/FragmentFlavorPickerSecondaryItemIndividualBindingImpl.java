/*
 * Binds one selectable flavor row to a FlavorPickerSecondaryIndividualViewModel. The row shows the
 * flavor name, an optional related-flavors line, an add icon and a check icon, and the whole row
 * takes clicks. setModel, or a change reported by the observed model, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits, reads the model's
 * fields directly and pushes the results into the views. The bits above 0x2 are only ever set on
 * the local copy inside executeBindings, where they choose which branch of each conditional gets
 * read.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFlavorPickerSecondaryItemIndividualBindingImpl extends FragmentFlavorPickerSecondaryItemIndividualBinding  {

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
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView relatedFlavorsView;
    // variables
    private com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemIndividualBindingImpl.OnClickListenerImpl mModelOnClickListener;

    public FragmentFlavorPickerSecondaryItemIndividualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array: index 0 is the root RelativeLayout, 1 the name
        // TextView, 2 and 3 the add and check ImageViews, and 4 the related-flavors TextView. The
        // private constructor casts by these indices, so they must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFlavorPickerSecondaryItemIndividualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model registered in setModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Once mapping is done, the views' tags are cleared, and setRootTag then attaches this
        // binding to the root view.
        this.add.setTag(null);
        this.check.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relatedFlavorsView = (android.widget.TextView) bindings[4];
        this.relatedFlavorsView.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views show only what the
        // inflated layout gave them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already stands for everything; it falls
                // inside the 0x3 mask just as a new model's 0x1 does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since mDirtyFlags starts
            // with every bit set and invalidateAll leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled, and it is routed to setModel; any other id leaves the
        // binding unchanged and returns false so the caller knows it was not taken.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryIndividualViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryIndividualViewModel Model) {
        // Registering the model in slot 0 is what lets its change notifications reach
        // onFieldChange; passing null drops the earlier registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that its model property changed; the view update itself
        // is only requested here and runs later in executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryIndividualViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryIndividualViewModel Model, int fieldId) {
        // Only a change reported with field id 0 marks the row dirty; a notification naming a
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while the
            // views are being set marks a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelRelatedFlavorsStringJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int modelCanAddNotSelectedViewVISIBLEViewINVISIBLE = 0;
        int modelSelectedViewVISIBLEViewGONE = 0;
        boolean modelRelatedFlavorsStringJavaLangObjectNull = false;
        boolean modelCanAdd = false;
        java.lang.String modelRelatedFlavorsString = null;
        com.norvonix.draughtlabpro.models.flavormap.Flavor modelFlavor = null;
        boolean modelSelected = false;
        com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryIndividualViewModel model = mModel;
        java.lang.String javaLangStringModelFlavorGetName = null;
        boolean modelCanAddNotSelected = false;
        com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemIndividualBindingImpl.OnClickListenerImpl modelOnClickListener = null;

        // 0x3 covers a new model (0x1) and invalidateAll (0x2), and every value is recomputed in
        // either case. With a null model, each value keeps its default: null texts, a null
        // listener and false flags.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips this block, so the row is left with no click listener.
                if (model != null) {
                    // read model.onSelect(view)
                    modelOnClickListener = (((mModelOnClickListener == null) ? (mModelOnClickListener = new com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemIndividualBindingImpl.OnClickListenerImpl()) : mModelOnClickListener).setValue(model));
                    // read model.flavor
                    modelFlavor = model.mFlavor;
                    // read model.relatedFlavorsString
                    modelRelatedFlavorsString = model.mRelatedFlavorsString;
                    // read model.canAdd
                    modelCanAdd = model.mCanAdd;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // canAdd decides whether selected is ever read. True adds 0x20 and 0x80, false
                // adds 0x10 and 0x40, and only the first pair passes the 0xa0 test below.
                if(modelCanAdd) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // A null flavor leaves the name text null.
            if (modelFlavor != null) {
                // read model.flavor.getName()
                javaLangStringModelFlavorGetName = modelFlavor.getName();
            }


                // read (model.relatedFlavorsString) == (null)
                modelRelatedFlavorsStringJavaLangObjectNull = (modelRelatedFlavorsString) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // A null relatedFlavorsString hides its view with GONE. Any non-null string, even
                // an empty one, keeps the view VISIBLE.
                if(modelRelatedFlavorsStringJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (modelRelatedFlavorsStringJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE)
                modelRelatedFlavorsStringJavaLangObjectNullViewGONEViewVISIBLE = ((modelRelatedFlavorsStringJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Entered only when canAdd set 0x20 or 0x80, so selected is read only for rows that can be
        // added.
        if ((dirtyFlags & 0xa0L) != 0) {



                if (model != null) {
                    // read model.selected
                    modelSelected = model.mSelected;
                }
            if ((dirtyFlags & 0x20L) != 0) {
                // read !selected
                modelCanAddNotSelected = !modelSelected;
            }
        }

        // Both flags become false when canAdd is false, whatever selected holds. Example: canAdd
        // true and selected false give canAddNotSelected true, so the add icon is VISIBLE and the
        // check GONE. canAdd false gives add INVISIBLE and check GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (canAdd) ? (!selected) : (false)
                modelCanAddNotSelected = ((modelCanAdd) ? (modelCanAddNotSelected) : (false));
                // read (canAdd) ? (selected) : (false)
                modelSelected = ((modelCanAdd) ? (modelSelected) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCanAddNotSelected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (canAdd && !selected) ? (View.VISIBLE) : (View.INVISIBLE)
                modelCanAddNotSelectedViewVISIBLEViewINVISIBLE = ((modelCanAddNotSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // read (canAdd && selected) ? (View.VISIBLE) : (View.GONE)
                modelSelectedViewVISIBLEViewGONE = ((modelSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // add hides with INVISIBLE, so its space stays reserved in the row, while check hides
            // with GONE and gives its space up.
            this.add.setVisibility(modelCanAddNotSelectedViewVISIBLEViewINVISIBLE);
            this.check.setVisibility(modelSelectedViewVISIBLEViewGONE);
            this.rootLayout.setOnClickListener(modelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.relatedFlavorsView, modelRelatedFlavorsString);
            this.relatedFlavorsView.setVisibility(modelRelatedFlavorsStringJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, javaLangStringModelFlavorGetName);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to, replaced on every bind through setValue.
         */
        private com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryIndividualViewModel value;
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryIndividualViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the row gets no click handler at all instead
            // of one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onSelect of the model set at the latest bind.
            this.value.onSelect(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): (canAdd ? selected : false) ? (View.VISIBLE) : (View.GONE)
        flag 3 (0x8L): (canAdd ? selected : false) ? (View.VISIBLE) : (View.GONE)
        flag 4 (0x10L): canAdd ? (!selected) : (false)
        flag 5 (0x20L): canAdd ? (!selected) : (false)
        flag 6 (0x40L): canAdd ? (selected) : (false)
        flag 7 (0x80L): canAdd ? (selected) : (false)
        flag 8 (0x100L): model.relatedFlavorsString == null ? (View.GONE) : (View.VISIBLE)
        flag 9 (0x200L): model.relatedFlavorsString == null ? (View.GONE) : (View.VISIBLE)
        flag 10 (0x400L): (canAdd ? !selected : false) ? (View.VISIBLE) : (View.INVISIBLE)
        flag 11 (0x800L): (canAdd ? !selected : false) ? (View.VISIBLE) : (View.INVISIBLE)
    flag mapping end*/
}
