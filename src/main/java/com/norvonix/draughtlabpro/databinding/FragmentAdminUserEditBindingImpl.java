/*
 * Keeps the admin user-edit views and an AdminUsersUserEditBindingModel in step in both
 * directions. setModel and the change callbacks reached through onFieldChange set bits in
 * mDirtyFlags under a lock and request a rebind; executeBindings later takes and clears those
 * bits, reads only the model values whose bits are set, and pushes them into the views. The four
 * switches and the alias field also write back: their inverse listeners copy view state into the
 * model's MutableLiveData, whose change notification marks the matching bit again. Taps on the
 * five icon views pass through numbered OnClickListener wrappers to _internalCallbackOnClick,
 * which forwards a TenantUserAttributeType to model.onInfoClicked.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel;

/**
 * The OnClickListener wrappers built in the constructor receive this instance and a source id;
 * _internalCallbackOnClick gets that id as sourceId.
 */
public class FragmentAdminUserEditBindingImpl extends FragmentAdminUserEditBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout maps no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 15 to 20 of the 21-entry
        // bindings array; the views in slots 0 to 14 are found by mapBindings through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alias_layout, 15);
        sViewsWithIds.put(R.id.textView10, 16);
        sViewsWithIds.put(R.id.textView9, 17);
        sViewsWithIds.put(R.id.view2, 18);
        sViewsWithIds.put(R.id.textView7, 19);
        sViewsWithIds.put(R.id.textView8, 20);
    }
    /**
     * Root ScrollView from slot 0; it has no public field and is held only to clear its tag.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers

    private InverseBindingListener aliasInputandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on every text change, typed or set by executeBindings itself, and copies the
        // current text into model.aliasName.
        @Override
        public void onChange() {
            // Inverse of model.aliasName.getValue()
            //         is model.aliasName.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(aliasInput);
            // localize variables for thread safety
            // model.aliasName
            MutableLiveData<String> modelAliasName = null;
            // model
            AdminUsersUserEditBindingModel model = mModel;
            // model.aliasName != null
            boolean modelAliasNameJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // With no model, or a model whose aliasName is null, the edited text is dropped and
            // nothing is stored.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAliasName = model.getAliasName();

                modelAliasNameJavaLangObjectNull = (modelAliasName) != (null);
                if (modelAliasNameJavaLangObjectNull) {




                    // setValue dispatches to active observers at once, so onChangeModelAliasName
                    // sets 0x20 and a rebind follows; that rebind's setText finds identical text
                    // and changes nothing, which stops the echo.
                    modelAliasName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * switch1 is tied to isOwner; flipping it writes the new checked state into that LiveData.
     */
    private InverseBindingListener switch1androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.isOwner.getValue()
            //         is model.isOwner.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = switch1.isChecked();
            // localize variables for thread safety
            // model.isOwner
            MutableLiveData<Boolean> modelIsOwner = null;
            // model
            AdminUsersUserEditBindingModel model = mModel;
            // model.isOwner != null
            boolean modelIsOwner1JavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // isOwner() returns the LiveData itself, not a boolean, so it must be null-checked
                // before setValue.
                modelIsOwner = model.isOwner();
                modelIsOwner1JavaLangObjectNull = (modelIsOwner) != (null);
                if (modelIsOwner1JavaLangObjectNull) {




                    // The resulting rebind calls setChecked with the same state, and the adapter
                    // skips it because the switch already matches.
                    modelIsOwner.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * switch2 is tied to excludeNewDescription in the same way.
     */
    private InverseBindingListener switch2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.excludeNewDescription.getValue()
            //         is model.excludeNewDescription.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = switch2.isChecked();
            // localize variables for thread safety
            // model
            AdminUsersUserEditBindingModel model = mModel;
            // model.excludeNewDescription
            MutableLiveData<Boolean> modelExcludeNewDescription = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.excludeNewDescription != null
            boolean modelExcludeNewDescription1JavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            // A null model or null LiveData leaves the switch flipped on screen but unrecorded in
            // the model.
            if (modelJavaLangObjectNull) {




                modelExcludeNewDescription = model.getExcludeNewDescription();

                modelExcludeNewDescription1JavaLangObjectNull = (modelExcludeNewDescription) != (null);
                if (modelExcludeNewDescription1JavaLangObjectNull) {




                    modelExcludeNewDescription.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * switch3 is tied to isAdmin, even though its icon counterpart for IS_ADMIN is
     * iconicsImageView2.
     */
    private InverseBindingListener switch3androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.isAdmin.getValue()
            //         is model.isAdmin.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = switch3.isChecked();
            // localize variables for thread safety
            // model
            AdminUsersUserEditBindingModel model = mModel;
            // model.isAdmin
            MutableLiveData<Boolean> modelIsAdmin = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.isAdmin != null
            boolean modelIsAdmin1JavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelIsAdmin = model.isAdmin();

                modelIsAdmin1JavaLangObjectNull = (modelIsAdmin) != (null);
                if (modelIsAdmin1JavaLangObjectNull) {




                    modelIsAdmin.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * switch4 is tied to excludeNewRelease.
     */
    private InverseBindingListener switch4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.excludeNewRelease.getValue()
            //         is model.excludeNewRelease.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = switch4.isChecked();
            // localize variables for thread safety
            // model
            AdminUsersUserEditBindingModel model = mModel;
            // model.excludeNewRelease
            MutableLiveData<Boolean> modelExcludeNewRelease = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.excludeNewRelease != null
            boolean modelExcludeNewRelease1JavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelExcludeNewRelease = model.getExcludeNewRelease();

                modelExcludeNewRelease1JavaLangObjectNull = (modelExcludeNewRelease) != (null);
                if (modelExcludeNewRelease1JavaLangObjectNull) {




                    modelExcludeNewRelease.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * One bit per source: 0x1 model, 0x2 isOwner, 0x4 excludeNewDescription, 0x8 isAdmin, 0x10
     * excludeNewRelease, 0x20 aliasName, 0x40 full rebind. The -1L start sets every bit, but the
     * constructor's invalidateAll replaces it with 0x40 right away.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click wrappers for the five icon views; the number each is built with becomes sourceId in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    public FragmentAdminUserEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 21 slots, using the binding tags and sViewsWithIds to
        // place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAdminUserEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots: the model plus five LiveData fields, matching
        // localFieldId 0 to 5 in onFieldChange. Slot order does not follow field order; for
        // example switch2 comes from slot 10 and switch3 from slot 8.
        super(bindingComponent, root, 6
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.norvonix.draughtlabpro.ui.views.CircleView) bindings[1]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[7]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[9]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[11]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[13]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[14]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            );
        // Clears the binding tags mapBindings used to find views; the views placed through
        // sViewsWithIds carry no such tag and are skipped.
        this.aliasInput.setTag(null);
        this.circleView3.setTag(null);
        this.iconicsImageView.setTag(null);
        this.iconicsImageView2.setTag(null);
        this.iconicsImageView3.setTag(null);
        this.iconicsImageView4.setTag(null);
        this.iconicsImageView5.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.switch1.setTag(null);
        this.switch2.setTag(null);
        this.switch3.setTag(null);
        this.switch4.setTag(null);
        this.textView11.setTag(null);
        this.textView13.setTag(null);
        this.textView6.setTag(null);
        // Marks root as belonging to this binding so DataBindingUtil can look the binding up from
        // the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 3);
        // Runs last, once the views and click wrappers exist, so the first executeBindings finds
        // everything it touches; the 0x40 it sets installs the listeners and reads every model
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings includes 0x40, so any
                // other bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views may not yet show the model; this layout has no included
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the layout does not declare it.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel Model) {
        // Moves observation slot 0 to the new model and drops the old one, so change notifications
        // from a replaced model no longer arrive; a null model just unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Every per-field mask (0x43, 0x45, 0x49, 0x51, 0x61) includes 0x1, so a new model
            // makes executeBindings re-fetch and re-register all five LiveData fields as well as
            // its plain values.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model variable changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration; an
        // unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel) object, fieldId);
            case 1 :
                return onChangeModelIsOwner((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelExcludeNewDescription((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelIsAdmin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelExcludeNewRelease((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelAliasName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel Model, int fieldId) {
        // fieldId 0 stands for the whole object changing; notifications for any other property of
        // the model return false, so they set no bit and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsOwner(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsOwner, int fieldId) {
        // A LiveData reports every value change with fieldId 0; bit 0x2 makes the next pass
        // repaint switch1 only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelExcludeNewDescription(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelExcludeNewDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsAdmin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsAdmin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelExcludeNewRelease(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelExcludeNewRelease, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAliasName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAliasName, int fieldId) {
        // Bit 0x20 falls only under mask 0x61, so a new alias value refreshes the alias text and
        // nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model is null: null texts, fill colour 0,
        // and switches that are disabled and unchecked.
        com.norvonix.draughtlabpro.models.user.TenantUser modelUser = null;
        boolean modelCanEditAttrIsOwner = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsAdmin = null;
        java.lang.Boolean modelIsAdminGetValue = null;
        boolean safeUnboxModelExcludeNewReleaseGetValue = false;
        com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel model = mModel;
        boolean safeUnboxModelIsOwnerGetValue = false;
        boolean safeUnboxModelExcludeNewDescriptionGetValue = false;
        java.lang.String modelUserInitials = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsOwner = null;
        java.lang.Boolean modelIsOwnerGetValue = null;
        java.lang.String modelUserEmail = null;
        boolean modelCanEditAttrExcludeNewDescription = false;
        boolean modelCanEditAttrIsAdmin = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAliasName = null;
        java.lang.String modelDisplayName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelExcludeNewRelease = null;
        java.lang.Boolean modelExcludeNewReleaseGetValue = null;
        boolean safeUnboxModelIsAdminGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelExcludeNewDescription = null;
        java.lang.Boolean modelExcludeNewDescriptionGetValue = null;
        boolean modelCanEditAttrExcludeNewRelease = false;
        int modelUserProfileColor = 0;
        java.lang.String modelAliasNameGetValue = null;

        // 0x7f covers all seven bits, so model reads happen whenever any bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // These are plain getters, not LiveData: user, display name, colour and edit
            // permissions are re-read only on a new model, a whole-model change or a full rebind,
            // so changes inside them stay hidden until one of those happens.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (model != null) {
                        // read model.canEditAttribute(TenantUserAttributeType.IS_OWNER)
                        modelCanEditAttrIsOwner = model.canEditAttribute(AdminUsersUserEditBindingModel.TenantUserAttributeType.IS_OWNER);
                        // read model.userProfileColor
                        modelUserProfileColor = model.getUserProfileColor();
                        // read model.canEditAttribute(TenantUserAttributeType.EXCLUDE_NEW_DESCRIPTION)
                        modelCanEditAttrExcludeNewDescription = model.canEditAttribute(AdminUsersUserEditBindingModel.TenantUserAttributeType.EXCLUDE_NEW_DESCRIPTION);
                        // read model.displayName
                        modelDisplayName = model.getDisplayName();
                        // read model.canEditAttribute(TenantUserAttributeType.IS_ADMIN)
                        modelCanEditAttrIsAdmin = model.canEditAttribute(AdminUsersUserEditBindingModel.TenantUserAttributeType.IS_ADMIN);
                        // read model.user
                        modelUser = model.getUser();
                        // read model.canEditAttribute(TenantUserAttributeType.EXCLUDE_NEW_RELEASE)
                        modelCanEditAttrExcludeNewRelease = model.canEditAttribute(AdminUsersUserEditBindingModel.TenantUserAttributeType.EXCLUDE_NEW_RELEASE);
                    }


                    // Without a user, initials and email stay null and their text views are
                    // cleared.
                    if (modelUser != null) {
                        // read model.user.getInitials()
                        modelUserInitials = modelUser.getInitials();
                        // read model.user.getEmail()
                        modelUserEmail = modelUser.getEmail();
                    }
            }
        // Example: only isOwner's LiveData fires, so flags are 0x2; 0x2 & 0x43 is nonzero while
        // 0x2 & 0x41 is zero, so this is the only read that runs and switch1 is the only view
        // written.
        if ((dirtyFlags & 0x43L) != 0) {



                    if (model != null) {
                        // read model.isOwner
                        modelIsOwner = model.isOwner();
                    }
                    // Registers the current LiveData in slot 1, replacing the previous one; it is
                    // called even with null, so a model without isOwner drops the old observer.
                    updateLiveDataRegistration(1, modelIsOwner);


                    // With no LiveData, or one not yet holding a value, the Boolean stays null and
                    // safeUnbox below turns it into false, leaving switch1 unchecked.
                    if (modelIsOwner != null) {
                        // read model.isOwner.getValue()
                        modelIsOwnerGetValue = modelIsOwner.getValue();
                    }


                    // read safeUnbox(model.isOwner.getValue())
                    safeUnboxModelIsOwnerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsOwnerGetValue);
            }
        if ((dirtyFlags & 0x45L) != 0) {



                    if (model != null) {
                        // read model.excludeNewDescription
                        modelExcludeNewDescription = model.getExcludeNewDescription();
                    }
                    // Re-registering on every model change lets the binding follow a model that
                    // hands out a different LiveData instance.
                    updateLiveDataRegistration(2, modelExcludeNewDescription);


                    if (modelExcludeNewDescription != null) {
                        // read model.excludeNewDescription.getValue()
                        modelExcludeNewDescriptionGetValue = modelExcludeNewDescription.getValue();
                    }


                    // read safeUnbox(model.excludeNewDescription.getValue())
                    safeUnboxModelExcludeNewDescriptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelExcludeNewDescriptionGetValue);
            }
        // Same read, register and unbox pattern as isOwner, with bit 0x8 and slot 3.
        if ((dirtyFlags & 0x49L) != 0) {



                    if (model != null) {
                        // read model.isAdmin
                        modelIsAdmin = model.isAdmin();
                    }
                    updateLiveDataRegistration(3, modelIsAdmin);


                    if (modelIsAdmin != null) {
                        // read model.isAdmin.getValue()
                        modelIsAdminGetValue = modelIsAdmin.getValue();
                    }


                    // read safeUnbox(model.isAdmin.getValue())
                    safeUnboxModelIsAdminGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsAdminGetValue);
            }
        // Same pattern with bit 0x10 and slot 4.
        if ((dirtyFlags & 0x51L) != 0) {


                        if (model != null) {
                            // read model.excludeNewRelease
                            modelExcludeNewRelease = model.getExcludeNewRelease();
                        }
                        updateLiveDataRegistration(4, modelExcludeNewRelease);


                        if (modelExcludeNewRelease != null) {
                            // read model.excludeNewRelease.getValue()
                            modelExcludeNewReleaseGetValue = modelExcludeNewRelease.getValue();
                        }


                        // read safeUnbox(model.excludeNewRelease.getValue())
                        safeUnboxModelExcludeNewReleaseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelExcludeNewReleaseGetValue);
            }
        // aliasName is a String and is passed on without unboxing; a missing value yields null,
        // which clears the alias field.
        if ((dirtyFlags & 0x61L) != 0) {


                        if (model != null) {
                            // read model.aliasName
                            modelAliasName = model.getAliasName();
                        }
                        updateLiveDataRegistration(5, modelAliasName);


                        if (modelAliasName != null) {
                            // read model.aliasName.getValue()
                            modelAliasNameGetValue = modelAliasName.getValue();
                        }
            }
        }
        // Reads are done; the blocks below only write views, each guarded by the same mask that
        // guarded its read.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aliasInput, modelAliasNameGetValue);
        }
        // Only on a full rebind: the listeners depend on no model value and read mModel when they
        // fire, so installing them once is enough even across setModel calls.
        if ((dirtyFlags & 0x40L) != 0) {

            // Null before, on and after callbacks leave the inverse listener as the only watcher
            // of the alias text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aliasInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aliasInputandroidTextAttrChanged);
            this.iconicsImageView.setOnClickListener(mCallback1);
            this.iconicsImageView2.setOnClickListener(mCallback2);
            this.iconicsImageView3.setOnClickListener(mCallback3);
            this.iconicsImageView4.setOnClickListener(mCallback4);
            this.iconicsImageView5.setOnClickListener(mCallback5);
            // A null OnCheckedChangeListener means the inverse listener is the only reaction to a
            // switch flip.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switch1, (android.widget.CompoundButton.OnCheckedChangeListener)null, switch1androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switch2, (android.widget.CompoundButton.OnCheckedChangeListener)null, switch2androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switch3, (android.widget.CompoundButton.OnCheckedChangeListener)null, switch3androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switch4, (android.widget.CompoundButton.OnCheckedChangeListener)null, switch4androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.circleView3.setFillColor(modelUserProfileColor);
            // Edit permissions control only whether each switch is enabled; the alias input and
            // the icon views are never disabled here.
            this.switch1.setEnabled(modelCanEditAttrIsOwner);
            this.switch2.setEnabled(modelCanEditAttrExcludeNewDescription);
            this.switch3.setEnabled(modelCanEditAttrIsAdmin);
            this.switch4.setEnabled(modelCanEditAttrExcludeNewRelease);
            // Display name, email and initials come from the 0x41 reads, so they also refresh only
            // with model-level changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, modelDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, modelUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, modelUserInitials);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The setChecked adapter does nothing when the switch already has this state, which
            // keeps the two-way binding with switch1's inverse listener from looping.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch1, safeUnboxModelIsOwnerGetValue);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch2, safeUnboxModelExcludeNewDescriptionGetValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch3, safeUnboxModelIsAdminGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch4, safeUnboxModelExcludeNewReleaseGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel model = mModel;
        // model != null, checked before each onInfoClicked call
        boolean modelOnInfoClickedCom = false;



        // Source ids map to icons and attributes: 1 iconicsImageView IS_OWNER, 2 iconicsImageView2
        // IS_ADMIN, 3 iconicsImageView3 EXCLUDE_NEW_DESCRIPTION, 4 iconicsImageView4
        // EXCLUDE_NEW_RELEASE, 5 iconicsImageView5 ALIAS; any other id does nothing.
        switch(sourceId) {
            case 1: {

                // A tap while no model is set is silently ignored.
                modelJavaLangObjectNull = (model) != (null);
                modelOnInfoClickedCom = modelJavaLangObjectNull;
                if (modelOnInfoClickedCom) {



                    model.onInfoClicked(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel.TenantUserAttributeType.IS_OWNER);
                }
                break;
            }
            case 2: {

                modelJavaLangObjectNull = (model) != (null);
                modelOnInfoClickedCom = modelJavaLangObjectNull;
                if (modelOnInfoClickedCom) {



                    model.onInfoClicked(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel.TenantUserAttributeType.IS_ADMIN);
                }
                break;
            }
            case 3: {

                modelJavaLangObjectNull = (model) != (null);
                modelOnInfoClickedCom = modelJavaLangObjectNull;
                if (modelOnInfoClickedCom) {



                    model.onInfoClicked(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel.TenantUserAttributeType.EXCLUDE_NEW_DESCRIPTION);
                }
                break;
            }
            case 4: {

                modelJavaLangObjectNull = (model) != (null);
                modelOnInfoClickedCom = modelJavaLangObjectNull;
                if (modelOnInfoClickedCom) {



                    model.onInfoClicked(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel.TenantUserAttributeType.EXCLUDE_NEW_RELEASE);
                }
                break;
            }
            case 5: {

                modelJavaLangObjectNull = (model) != (null);
                modelOnInfoClickedCom = modelJavaLangObjectNull;
                if (modelOnInfoClickedCom) {



                    // ALIAS is the only attribute here with no canEditAttribute read in
                    // executeBindings, matching the alias input that is never disabled.
                    model.onInfoClicked(com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel.TenantUserAttributeType.ALIAS);
                }
                break;
            }
        }
    }
}
