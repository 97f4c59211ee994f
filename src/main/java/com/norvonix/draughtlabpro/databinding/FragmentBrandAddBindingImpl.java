/*
 * Binds the brand add form to its BrandAddBindingModel in both directions. executeBindings pushes
 * the model's name, code, tags, flavor map names, selected position and tag permission into the
 * form, and bits in mDirtyFlags decide which views it touches. Three InverseBindingListeners write
 * edits from the spinner and the two text fields back into the model. Name, code and tags are
 * LiveData, each watched in its own registration slot, so a new value sets only its own bit and
 * requests a rebind. The two info icons pass their clicks through _internalCallbackOnClick to the
 * model.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentBrandAddBindingImpl extends FragmentBrandAddBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Spinner mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView mboundView8;
    // listeners
    private InverseBindingListener mboundView2selectedItemPositionAttrChanged = new InverseBindingListener() {
        // Reads the spinner's position through SpinnerBindingAdapter and stores it with
        // setSelectedFlavorMap. With no model, the selection is not stored.
        @Override
        public void onChange() {
            // Inverse of model.selectedFlavorMap
            //         is model.setSelectedFlavorMap((int) callbackArg_0)
            int callbackArg_0 = com.norvonix.draughtlabpro.ui.bindings.SpinnerBindingAdapter.getSelectedItemPosition(mboundView2);
            // localize variables for thread safety
            // model
            com.norvonix.draughtlabpro.fragments.brands.BrandAddBindingModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setSelectedFlavorMap(callbackArg_0);
            }
        }
    };
    /**
     * Copies the name field's text into model.name, and writes nothing when the model or its name
     * LiveData is null. Setting the LiveData reaches slot 3, which sets 0x8 and rebinds, so
     * setText runs again with the text just typed.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name.value
            //         is model.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // model
            com.norvonix.draughtlabpro.fragments.brands.BrandAddBindingModel model = mModel;
            // model.name
            androidx.lifecycle.MutableLiveData<java.lang.String> modelName = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.name != null
            boolean modelNameJavaLangObjectNull = false;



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
     * Works like the name listener, but for the code field and model.code; its LiveData change
     * returns as bit 0x4.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code.value
            //         is model.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // model.code
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCode = null;
            // model
            com.norvonix.draughtlabpro.fragments.brands.BrandAddBindingModel model = mModel;
            // model.code != null
            boolean modelCodeJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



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

    public FragmentBrandAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped. Indices 0 to 6 and 8 go to private fields, and 7 goes to the
        // public tagCompletionView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBrandAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 for the model, 1 for tags, 2 for code and 3 for name, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.norvonix.draughtlabpro.ui.views.tag.TagCompletionView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Spinner) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.mikepenz.iconics.view.IconicsImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.mikepenz.iconics.view.IconicsImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tagCompletionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone marks a full rebind. Every mask in executeBindings includes it,
                // and it is the only bit that attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: model
        if (11 == variableId) {
            // Ids other than 11 return false, which tells the caller the variable is not part of
            // this layout.
            setModel((com.norvonix.draughtlabpro.fragments.brands.BrandAddBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.brands.BrandAddBindingModel Model) {
        // Only slot 0 changes here. The LiveData slots 1 to 3 are switched during executeBindings,
        // when the new model's getters are read.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.fragments.brands.BrandAddBindingModel) object, fieldId);
            case 1 :
                return onChangeModelTags((androidx.lifecycle.MutableLiveData<java.util.Set<com.norvonix.draughtlabpro.models.tag.Tag>>) object, fieldId);
            case 2 :
                return onChangeModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.fragments.brands.BrandAddBindingModel Model, int fieldId) {
        // Field id 0 sets 0x1, which rereads every model value and re-registers all three LiveData
        // slots.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.quaveria.androidcommon.BR.flavorMapNames) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTags(androidx.lifecycle.MutableLiveData<java.util.Set<com.norvonix.draughtlabpro.models.tag.Tag>> ModelTags, int fieldId) {
        // LiveData changes arrive with field id 0. Each LiveData slot sets only its own bit, so
        // only the matching view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set during this pass, for example by an inverse listener, stay in mDirtyFlags
            // and drive the next pass.
            mDirtyFlags = 0;
        }
        // Locals keep their null, zero or false defaults when a branch does not run. Views outside
        // the matching masks are not touched, so those defaults never overwrite them.
        com.norvonix.draughtlabpro.fragments.brands.BrandAddBindingModel model = mModel;
        java.lang.String modelCodeValue = null;
        java.util.Set<com.norvonix.draughtlabpro.models.tag.Tag> modelTagsValue = null;
        androidx.lifecycle.MutableLiveData<java.util.Set<com.norvonix.draughtlabpro.models.tag.Tag>> modelTags = null;
        java.util.List<java.lang.String> modelFlavorMapNames = null;
        int modelFlavorMapNamesSize = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCode = null;
        boolean modelAllowBrandTags = false;
        java.lang.String modelNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelName = null;
        int modelSelectedFlavorMap = 0;
        boolean modelFlavorMapNamesSizeInt1 = false;

        // Bit legend: 0x1 model set or fully changed, 0x2 tags value, 0x4 code value, 0x8 name
        // value, 0x10 flavorMapNames, 0x20 full rebind. 0x3f is the union of all six.
        if ((dirtyFlags & 0x3fL) != 0) {


            // allowBrandTags is read only on a model change or a full rebind; no other bit
            // refreshes it.
            if ((dirtyFlags & 0x21L) != 0) {
                if (model != null) {
                    // read model.allowBrandTags
                    modelAllowBrandTags = model.getAllowBrandTags();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (model != null) {
                    // read model.tags
                    modelTags = model.getTags();
                }
                // Runs even when modelTags is null, which leaves slot 1 without a source. With a
                // new model, this moves the observer to that model's tags LiveData before its
                // value is read.
                updateLiveDataRegistration(1, modelTags);

                if (modelTags != null) {
                    // read model.tags.value
                    modelTagsValue = modelTags.getValue();
                }
            }
            // Runs on 0x1, 0x10 or 0x20. A change to the selected position alone sets none of
            // these bits.
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.selectedFlavorMap
                    modelSelectedFlavorMap = model.getSelectedFlavorMap();
                    // read model.flavorMapNames
                    modelFlavorMapNames = model.getFlavorMapNames();
                }
                // read model.flavorMapNames.size()
                modelFlavorMapNamesSize = (modelFlavorMapNames != null) ? modelFlavorMapNames.size() : 0;


                // read model.flavorMapNames.size() > 1
                modelFlavorMapNamesSizeInt1 = (modelFlavorMapNamesSize) > (1);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (model != null) {
                    // read model.code
                    modelCode = model.getCode();
                }
                // Follows the same pattern as the tags slot, for slot 2 and model.code.
                updateLiveDataRegistration(2, modelCode);

                if (modelCode != null) {
                    // read model.code.value
                    modelCodeValue = modelCode.getValue();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
                updateLiveDataRegistration(3, modelName);

                if (modelName != null) {
                    // read model.name.value
                    modelNameValue = modelName.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // goneUnless gets true only for more than one name. A null list counts as size 0, and
            // a single entry gives false. Example: two names give size 2, 2 > 1, so true.
            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView1, modelFlavorMapNamesSizeInt1);
            // Entries and selected position go to the spinner in one call.
            com.norvonix.draughtlabpro.ui.bindings.SpinnerBindingAdapter.setValuesAndSelectedItemPosition(this.mboundView2, modelFlavorMapNames, modelSelectedFlavorMap);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // These run only on 0x20, which invalidateAll sets from the constructor. The listeners
            // are therefore installed on the first pass, and later passes that lack 0x20 leave
            // them in place.
            com.norvonix.draughtlabpro.ui.bindings.SpinnerBindingAdapter.setSelectedItemPositionListener(this.mboundView2, mboundView2selectedItemPositionAttrChanged);
            // Only the final argument, the inverse listener, is non-null; the before, on and after
            // text callbacks are all null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback18);
            this.mboundView8.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Also runs after a name LiveData change caused by this field's own inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelNameValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelCodeValue);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(this.mboundView6, modelAllowBrandTags);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Passes null when the model, its tags LiveData or that LiveData's value is null.
            com.norvonix.draughtlabpro.ui.bindings.TagCompletionViewBindingAdapter.setTags(this.tagCompletionView, modelTagsValue);
        }
    }
    // callback impls
    private final com.norvonix.draughtlabpro.generated.callback.OnClickListener mCallback18;
    private final com.norvonix.draughtlabpro.generated.callback.OnClickListener mCallback19;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.norvonix.draughtlabpro.fragments.brands.BrandAddBindingModel model = mModel;



        // sourceId 1 comes from mCallback18 on mboundView5, and 2 from mCallback19 on mboundView8.
        // With a null model a click does nothing, and any other id falls through.
        switch(sourceId) {
            case 1: {



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onCodeInfo();
                }
                break;
            }
            case 2: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onTagsInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
