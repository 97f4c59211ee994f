/*
 * Binds a brand-editing screen's views to a BrandEditBindingModel. Model getters and LiveData
 * values are pushed into text fields, an image view, a spinner, a tag view and two included
 * description layouts. Edits in the spinner and the two text inputs are written back into the
 * model. Each observed source has a registration slot (0 to 7) whose change handler sets one bit
 * in mDirtyFlags; executeBindings takes a snapshot of those bits and re-runs only the view updates
 * whose masks they hit. Bit 0x200 marks a full refresh, set by invalidateAll from the constructor,
 * and it is the only bit that attaches listeners; click listeners carry source ids 1 to 4, which
 * _internalCallbackOnClick maps back to model actions.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.generated.callback.OnClickListener;

public class FragmentBrandEditBindingImpl extends FragmentBrandEditBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two layouts included inside view index 1: the scaled description goes into
     * binding slot 14 and the written description into slot 15. mapBindings reads this when the
     * binding is built.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so no view is looked up by id; every bound view comes from its index in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: indices 0 to 13 hold the layout's own views, and 14 and 15 hold the two
        // included bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"common_item_brand_scaled_description", "common_item_brand_written_description"},
            new int[] {14, 15},
            new int[] {com.norvonix.draughtlabpro.R.layout.common_item_brand_scaled_description,
                com.norvonix.draughtlabpro.R.layout.common_item_brand_written_description});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Despite its name, this holds the scaled description binding from slot 14, not view index 12;
     * slot 12 is the tag completion view handed to the superclass.
     */
    @NonNull
    private final com.norvonix.draughtlabpro.databinding.CommonItemBrandScaledDescriptionBinding mboundView12;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView13;
    /**
     * Holds the written description binding from slot 15.
     */
    @NonNull
    private final com.norvonix.draughtlabpro.databinding.CommonItemBrandWrittenDescriptionBinding mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Its selected position is bound both ways to model.selectedFlavorMap: executeBindings sets it
     * from the model, and mboundView7selectedItemPositionAttrChanged reads it back.
     */
    @NonNull
    private final android.widget.Spinner mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView8;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView9;
    // listeners
    private OnClickListener mCallback39;
    /**
     * Each callback carries a source id (37 is 1, 38 is 2, 39 is 3, 40 is 4) that
     * _internalCallbackOnClick switches on; the ids, not the field names, decide which model
     * method runs.
     */
    private OnClickListener mCallback37;
    private OnClickListener mCallback40;
    private OnClickListener mCallback38;
    // Inverse Binding Event Handlers

    private InverseBindingListener mboundView7selectedItemPositionAttrChanged = new InverseBindingListener() {
        // Runs when the spinner selection changes: it reads the position through the spinner
        // adapter and stores it on the model, or drops it when no model is bound.
        @Override
        public void onChange() {
            // Inverse of model.selectedFlavorMap
            //         is model.setSelectedFlavorMap((int) value)
            int callbackArg_0 = 0;

            //         is model.setSelectedFlavorMap((int) SpinnerBindingAdapter.getSelectedItemPosition(mboundView7))
            callbackArg_0 = com.norvonix.draughtlabpro.ui.bindings.SpinnerBindingAdapter.getSelectedItemPosition(mboundView7);

            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = ((mModel) != (null));
            if (modelJavaLangObjectNull) {

                mModel.setSelectedFlavorMap(callbackArg_0);
            }
        }
    };
    /**
     * Writes the name input's current text into model.name; nothing happens if the model or its
     * name LiveData is null. Setting the value notifies observers, which marks flag 0x8 so that
     * the next pass pushes the text into mboundView3 and back into this input.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name.value
            //         is model.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.name != null
            boolean modelNameJavaLangObjectNull = false;
            // model
            com.norvonix.draughtlabpro.fragments.brands.BrandEditBindingModel model = mModel;
            // model.name.value
            androidx.lifecycle.MutableLiveData<java.lang.String> modelName = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelName = model.getName();

                modelNameJavaLangObjectNull = (modelName) != (null);
                if (modelNameJavaLangObjectNull) {

                    modelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the name handler, for the code input into model.code; the resulting
     * LiveData change marks flag 0x80.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code.value
            //         is model.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.code != null
            boolean modelCodeJavaLangObjectNull = false;
            // model
            com.norvonix.draughtlabpro.fragments.brands.BrandEditBindingModel model = mModel;
            // model.code.value
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCode = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCode = model.getCode();

                modelCodeJavaLangObjectNull = (modelCode) != (null);
                if (modelCodeJavaLangObjectNull) {

                    modelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Maps the root's tagged views into a 16-entry array, using sIncludes to place the two
     * included bindings, then hands the array to the private constructor.
     */
    public FragmentBrandEditBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBrandEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes 8 as the number of observed slots (0 to 7, matching onFieldChange) and slot 12 as
        // the tag completion view that the base class holds.
        super(bindingComponent, root, 8
            , (com.norvonix.draughtlabpro.ui.views.tag.TagCompletionView) bindings[12]
            );
        // views
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each tag is cleared once its view is captured, removing the marker the layout used to
        // locate that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.mikepenz.iconics.view.IconicsImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.norvonix.draughtlabpro.databinding.CommonItemBrandScaledDescriptionBinding) bindings[14];
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.mikepenz.iconics.view.IconicsImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.norvonix.draughtlabpro.databinding.CommonItemBrandWrittenDescriptionBinding) bindings[15];
        setContainedBinding(this.mboundView14);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Spinner) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.tagCompletionView.setTag(null);
        // Tags the root with this binding so the root view can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 3);
        mCallback37 = new OnClickListener(this, 1);
        mCallback40 = new OnClickListener(this, 4);
        mCallback38 = new OnClickListener(this, 2);
        // Schedules the first full bind; until a model is set, every read yields null, 0 or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them. 0x200 alone is enough because
                // every mask in executeBindings includes it, so all view updates and the listener
                // wiring run on the next pass.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own flags, so each one needs its own full invalidation.
        mboundView12.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has flags set;
            // the own flags are read under the same lock that guards every write to them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id this layout accepts; any other id returns false, so the
        // caller knows the value was not applied.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.brands.BrandEditBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.brands.BrandEditBindingModel Model) {
        // Moves the slot 0 observer to the new model, or drops it for null, before storing it, so
        // property changes on the old model stop marking this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every model-driven mask, so a new model re-reads each value and
            // re-registers slots 1 to 7 against the new model's objects.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 11 changed, then schedules the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData slots are observed only while a lifecycle owner is set, so the owner is also
        // forwarded to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration. Each handler sets that slot's dirty bit, and a false return
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.fragments.brands.BrandEditBindingModel) object, fieldId);
            case 1 :
                return onChangeModelTags((androidx.lifecycle.MutableLiveData<java.util.Set<com.norvonix.draughtlabpro.models.tag.Tag>>) object, fieldId);
            case 2 :
                return onChangeModelImage((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 3 :
                return onChangeModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelCommonItemBrandWrittenDescriptionBindingModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel) object, fieldId);
            case 5 :
                return onChangeModelInitials((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelCommonItemBrandScaledDescriptionBindingModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandScaledDescriptionBindingModel) object, fieldId);
            case 7 :
                return onChangeModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.brands.BrandEditBindingModel Model, int fieldId) {
        // Only BR._all or BR.flavorMapNames count. Any other property id on the model leaves the
        // flags unchanged.
        if (fieldId == com.quaveria.androidcommon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.quaveria.androidcommon.BR.flavorMapNames) {
            synchronized(this) {
                    // 0x100 meets only the 0x301 mask, so a flavorMapNames change refreshes the
                    // flavor row and the spinner without touching any other view.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * This and the remaining handlers react only to BR._all, the id a LiveData change arrives
     * with, and each sets its own slot's bit: tags 0x2, image 0x4, name 0x8, written description
     * 0x10, initials 0x20, scaled description 0x40, code 0x80.
     */
    private boolean onChangeModelTags(androidx.lifecycle.MutableLiveData<java.util.Set<com.norvonix.draughtlabpro.models.tag.Tag>> ModelTags, int fieldId) {
        if (fieldId == com.quaveria.androidcommon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelImage(androidx.lifecycle.MutableLiveData<android.net.Uri> ModelImage, int fieldId) {
        if (fieldId == com.quaveria.androidcommon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelName, int fieldId) {
        if (fieldId == com.quaveria.androidcommon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change counts here, so a single property change on this sub-model leaves
     * this binding's flags untouched.
     */
    private boolean onChangeModelCommonItemBrandWrittenDescriptionBindingModel(com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel ModelCommonItemBrandWrittenDescriptionBindingModel, int fieldId) {
        if (fieldId == com.quaveria.androidcommon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInitials(androidx.lifecycle.LiveData<java.lang.String> ModelInitials, int fieldId) {
        if (fieldId == com.quaveria.androidcommon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCommonItemBrandScaledDescriptionBindingModel(com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandScaledDescriptionBindingModel ModelCommonItemBrandScaledDescriptionBindingModel, int fieldId) {
        if (fieldId == com.quaveria.androidcommon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCode, int fieldId) {
        if (fieldId == com.quaveria.androidcommon.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and brings a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false, and that is what the views receive when the
        // model, or a LiveData it returns, is null.
        java.util.Set<com.norvonix.draughtlabpro.models.tag.Tag> modelTagsGetValue = null;
        java.util.List<java.lang.String> modelFlavorMapNames = null;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel modelCommonItemBrandWrittenDescriptionBindingModel = null;
        int modelColor = 0;
        int modelSelectedFlavorMap = 0;
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandScaledDescriptionBindingModel modelCommonItemBrandScaledDescriptionBindingModel = null;
        int modelCommonItemBrandScaledDescriptionBindingModelVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<android.net.Uri> modelImage = null;
        androidx.lifecycle.LiveData<java.lang.String> modelInitials = null;
        java.lang.String modelInitialsGetValue = null;
        java.lang.String modelNameGetValue = null;
        java.lang.String modelCodeGetValue = null;
        // model.flavorMapNames.size() > 1
        boolean modelFlavorMapNamesSizeInt1 = false;
        boolean modelCommonItemBrandScaledDescriptionBindingModelVisible = false;
        // model.image.value
        android.net.Uri modelImageGetValue = null;
        // model
        com.norvonix.draughtlabpro.fragments.brands.BrandEditBindingModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.util.Set<com.norvonix.draughtlabpro.models.tag.Tag>> modelTags = null;
        boolean modelAllowBrandTags = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCode = null;

        // 0x3ff covers bits 0 to 9. Example: if only the name LiveData fired, the flags are 0x8,
        // which meets 0x209 and no other mask, so only the name is read and only mboundView3 and
        // mboundView8 are set.
        if ((dirtyFlags & 0x3ffL) != 0) {

                if ((dirtyFlags & 0x201L) != 0) {
                    if (model != null) {
                        // read model.allowBrandTags
                        modelAllowBrandTags = model.getAllowBrandTags();
                    }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    if (model != null) {
                        // read model.tags
                        modelTags = model.getTags();
                    }
                    // Registration runs even when modelTags is null, so a LiveData observed for an
                    // earlier model is released.
                    updateLiveDataRegistration(1, modelTags);

                    if (modelTags != null) {
                        // read model.tags.value
                        modelTagsGetValue = modelTags.getValue();
                    }
                }
                // Image, color and initials share one block because they feed a single adapter
                // call; a change to either the image (0x4) or the initials (0x20) LiveData
                // re-reads all three.
                if ((dirtyFlags & 0x225L) != 0) {
                    if (model != null) {
                        // read model.image
                        modelImage = model.getImage();
                        // read model.color
                        modelColor = model.getColor();
                        // read model.initials
                        modelInitials = model.getInitials();
                    }
                    updateLiveDataRegistration(2, modelImage);
                    updateLiveDataRegistration(5, modelInitials);

                    if (modelImage != null) {
                        // read model.image.value
                        modelImageGetValue = modelImage.getValue();
                    }
                    if (modelInitials != null) {
                        // read model.initials.value
                        modelInitialsGetValue = modelInitials.getValue();
                    }
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
                    updateLiveDataRegistration(3, modelName);

                    if (modelName != null) {
                        // read model.name.value
                        modelNameGetValue = modelName.getValue();
                    }
                }
                if ((dirtyFlags & 0x211L) != 0) {
                    if (model != null) {
                        // read model.commonItemBrandWrittenDescriptionBindingModel
                        modelCommonItemBrandWrittenDescriptionBindingModel = model.getCommonItemBrandWrittenDescriptionBindingModel();
                    }
                    // The sub-model is observed as a whole in slot 4; its value is handed to the
                    // included written description binding further down.
                    updateRegistration(4, modelCommonItemBrandWrittenDescriptionBindingModel);
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (model != null) {
                        // read model.flavorMapNames
                        modelFlavorMapNames = model.getFlavorMapNames();
                        // read model.selectedFlavorMap
                        modelSelectedFlavorMap = model.getSelectedFlavorMap();
                    }

                    // read model.flavorMapNames.size() > 1
                    modelFlavorMapNamesSizeInt1 = ((modelFlavorMapNames != null) ? modelFlavorMapNames.size() : 0) > 1;
                }
                if ((dirtyFlags & 0x241L) != 0) {
                    if (model != null) {
                        // read model.commonItemBrandScaledDescriptionBindingModel
                        modelCommonItemBrandScaledDescriptionBindingModel = model.getCommonItemBrandScaledDescriptionBindingModel();
                    }
                    updateRegistration(6, modelCommonItemBrandScaledDescriptionBindingModel);

                    // A null sub-model leaves visible false, so the included scaled description
                    // resolves to View.GONE.
                    if (modelCommonItemBrandScaledDescriptionBindingModel != null) {
                        // read model.commonItemBrandScaledDescriptionBindingModel.visible
                        modelCommonItemBrandScaledDescriptionBindingModelVisible = modelCommonItemBrandScaledDescriptionBindingModel.getVisible();
                    }

                    if (modelCommonItemBrandScaledDescriptionBindingModelVisible) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }

                    // read model.commonItemBrandScaledDescriptionBindingModel.visible ? View.VISIBLE : View.GONE
                    modelCommonItemBrandScaledDescriptionBindingModelVisibleViewVISIBLEViewGONE = ((modelCommonItemBrandScaledDescriptionBindingModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    if (model != null) {
                        // read model.code
                        modelCode = model.getCode();
                    }
                    updateLiveDataRegistration(7, modelCode);

                    if (modelCode != null) {
                        // read model.code.value
                        modelCodeGetValue = modelCode.getValue();
                    }
                }
        }
        // Listener and text-watcher wiring runs only on a full refresh (0x200), because these
        // listener objects are fixed and need attaching only after invalidateAll, not on each
        // model change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView10.setOnClickListener(mCallback39);
            this.mboundView13.setOnClickListener(mCallback40);
            this.mboundView5.setOnClickListener(mCallback38);
            // These watchers feed the inverse handlers above, completing the two-way binding for
            // the spinner, the name and the code.
            com.norvonix.draughtlabpro.ui.bindings.SpinnerBindingAdapter.setSelectedItemPositionListener(this.mboundView7, mboundView7selectedItemPositionAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // allowBrandTags is passed to goneUnless for mboundView11; with no model it is false.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView11, modelAllowBrandTags);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // Visibility is set on the included root before its model is assigned.
            this.mboundView12.getRoot().setVisibility(modelCommonItemBrandScaledDescriptionBindingModelVisibleViewVISIBLEViewGONE);
            this.mboundView12.setModel(modelCommonItemBrandScaledDescriptionBindingModel);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.mboundView14.setModel(modelCommonItemBrandWrittenDescriptionBindingModel);
        }
        if ((dirtyFlags & 0x225L) != 0) {

            // Fills mboundView2 from the image URI together with the model color, the inverse text
            // color, the large-title text size, the sans-serif-light font and the initials value.
            // mCallback37 (source id 1) is handed over as well.
            com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView2, modelImageGetValue, false, false, false, false, true, modelColor, getColorFromResource(mboundView2, R.color.textColorInverse), this.mboundView2.getResources().getDimension(R.dimen.text_size_large_title), "sans-serif-light", modelInitialsGetValue, mCallback37);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // The name goes to both the display text mboundView3 and the editable input
            // mboundView8; the code is treated the same way below for mboundView4 and mboundView9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelNameGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelCodeGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelCodeGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView6, modelFlavorMapNamesSizeInt1);
            // The list and the selected position from the same pass go to the adapter in a single
            // call.
            com.norvonix.draughtlabpro.ui.bindings.SpinnerBindingAdapter.setValuesAndSelectedItemPosition(this.mboundView7, modelFlavorMapNames, modelSelectedFlavorMap);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // A null tags LiveData or a null value sends null to the tag view adapter.
            com.norvonix.draughtlabpro.ui.bindings.TagCompletionViewBindingAdapter.setTags(this.tagCompletionView, modelTagsGetValue);
        }
        // The included bindings flush their own pending changes after this binding has set their
        // models and visibility.
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView14);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.norvonix.draughtlabpro.fragments.brands.BrandEditBindingModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = (model) != (null);

        // Source ids 1 (image) and 2 (mboundView5) both call onChangeLogo, 3 (mboundView10) calls
        // onCodeInfo and 4 (mboundView13) calls onTagsInfo; with no model, a click does nothing.
        switch(sourceId) {
            case 3: {
                if (modelJavaLangObjectNull) {

                    model.onCodeInfo();
                }
                break;
            }
            case 1: {
                if (modelJavaLangObjectNull) {

                    model.onChangeLogo();
                }
                break;
            }
            case 4: {
                if (modelJavaLangObjectNull) {

                    model.onTagsInfo();
                }
                break;
            }
            case 2: {
                if (modelJavaLangObjectNull) {

                    model.onChangeLogo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.tags
        flag 2 (0x4L): model.image
        flag 3 (0x8L): model.name
        flag 4 (0x10L): model.commonItemBrandWrittenDescriptionBindingModel
        flag 5 (0x20L): model.initials
        flag 6 (0x40L): model.commonItemBrandScaledDescriptionBindingModel
        flag 7 (0x80L): model.code
        flag 8 (0x100L): model, property id 7
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): scaled description hidden
        flag 11 (0x800L): scaled description visible
    flag mapping end*/
}
