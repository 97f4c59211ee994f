/*
 * Keeps the tasting add/edit screen's views in step with a TastingAddEditViewModel in both
 * directions. setModel registers the model under local field 0 and marks it dirty. Change
 * notifications from the model set finer dirty bits through onFieldChange, and each rebind ends in
 * executeBindings, which snapshots and clears mDirtyFlags, reads the model once, derives texts and
 * visibilities, and writes only the view groups whose bits are set. Four switches and two text
 * fields push user edits back into the model through InverseBindingListener fields, and twelve
 * reusable click listener classes forward taps to model handlers. Two included group-header
 * bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package com.norvonix.draughtlabpro.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.quaveria.androidcommon.BR;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemGroupHeaderBindingModel;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.tag.Tag;
import com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter;
import com.norvonix.draughtlabpro.ui.bindings.TagCompletionViewBindingAdapter;
import com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter;
import com.norvonix.draughtlabpro.ui.views.tag.TagCompletionView;
import com.norvonix.draughtlabpro.viewmodels.tastings.TastingAddEditViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.Set;

/**
 * Binds the tasting add/edit layout to a TastingAddEditViewModel; customTestRecyclerView,
 * tagCompletionView and mModel come from FragmentTastingAddEditBinding, and mDirtyFlags below
 * records which parts of the model must be re-read on the next executeBindings pass.
 */
public class FragmentTastingAddEditBindingImpl extends FragmentTastingAddEditBinding  {

    /**
     * Describes which layout slots host included layouts, so that mapBindings creates a child
     * binding for them instead of a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 43 slots cover binding indices 0 through 42: 0 to 40 are views of this layout and 41 and
        // 42 are the two included header bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // The container at index 1 holds a common_item_group_header include whose binding is
        // stored at index 41, and the constructor casts it to mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"common_item_group_header"},
            new int[] {41},
            new int[] {R.layout.common_item_group_header});
        // Same pattern for the container at index 21, whose header binding lands at index 42 and
        // becomes mboundView21.
        sIncludes.setIncludes(21, 
            new String[] {"common_item_group_header"},
            new int[] {42},
            new int[] {R.layout.common_item_group_header});
        // null means no id-to-index map is passed to mapBindings; every view listed here is found
        // through its binding tag.
        sViewsWithIds = null;
    }
    // views
    private final ScrollView mboundView0;
    /**
     * The number in each mboundView name is the view's binding index, so mboundView1 is the
     * container for the first header include.
     */
    private final LinearLayout mboundView1;
    private final IconicsImageView mboundView10;
    /**
     * Despite its name this is the included header binding at index 41, not the view at index 11;
     * the view at index 11 is mboundView111.
     */
    private final CommonItemGroupHeaderBinding mboundView11;
    private final LinearLayout mboundView111;
    private final Switch mboundView12;
    private final IconicsImageView mboundView13;
    private final TextInputEditText mboundView14;
    private final IconicsImageView mboundView15;
    private final TextInputEditText mboundView16;
    private final IconicsImageView mboundView17;
    private final LinearLayout mboundView18;
    private final ImageView mboundView2;
    private final IconicsImageView mboundView20;
    /**
     * Included header binding at index 42; the container view at index 21 is mboundView211.
     */
    private final CommonItemGroupHeaderBinding mboundView21;
    private final LinearLayout mboundView211;
    private final LinearLayout mboundView22;
    private final Switch mboundView23;
    private final IconicsImageView mboundView24;
    private final LinearLayout mboundView25;
    private final IconicsImageView mboundView26;
    private final IconicsImageView mboundView27;
    private final TextView mboundView28;
    private final IconicsImageView mboundView29;
    private final TextView mboundView3;
    private final LinearLayout mboundView30;
    private final ProgressBar mboundView31;
    private final IconicsImageView mboundView32;
    private final IconicsImageView mboundView33;
    private final TextView mboundView34;
    private final IconicsImageView mboundView35;
    private final LinearLayout mboundView36;
    private final IconicsImageView mboundView37;
    private final IconicsImageView mboundView38;
    private final TextView mboundView39;
    private final TextView mboundView4;
    private final LinearLayout mboundView5;
    private final Switch mboundView6;
    private final IconicsImageView mboundView7;
    private final LinearLayout mboundView8;
    private final Switch mboundView9;
    // listeners
    private OnClickListenerImpl2 mModelOnBlindInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mModelOnBatchInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mModelOnStartDescriptionTastingAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mModelOnDescriptionDisabledInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mModelOnShowBlindInResultsInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mModelOnStartTrueToBrandTastingAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mModelOnSampleIdInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mModelOnReleaseDisabledInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mModelOnHideTagsInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mModelOnTagsInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl mModelOnStartHedonicTastingAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnExcludeInfoAndroidViewViewOnClickListener;
    /**
     * Two-way path for the exclude switch (mboundView12): when the user toggles it, the new
     * checked state is written to model.setExcluded; with no model set the change is dropped and
     * only the switch holds it.
     */
    private InverseBindingListener excludeSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.isExcluded()
            //         is model.setExcluded((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView12.isChecked();
            // Reads mModel at call time, so a toggle always goes to whichever model is bound at
            // that moment.
            TastingAddEditViewModel model = mModel;
            boolean modelIsExcludedJavaLangObjectNull = false;
            boolean modelIsExcludedJavaLangObjectCallbackArg_0 = false;
            // model != null
            modelIsExcludedJavaLangObjectNull = (model) != (null);
            if (modelIsExcludedJavaLangObjectNull) {


                modelIsExcludedJavaLangObjectCallbackArg_0 = callbackArg_0;

                model.setExcluded(modelIsExcludedJavaLangObjectCallbackArg_0);
            }
        }
    };
    /**
     * Two-way path for the sample id field (mboundView14): each text change is read back as a
     * String and passed to model.setSampleId, or ignored when no model is bound.
     */
    private InverseBindingListener sampleIdTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getSampleId()
            //         is model.setSampleId((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView14);
            TastingAddEditViewModel model = mModel;
            boolean modelGetSampleIdJavaLangObjectNull = false;
            String modelGetSampleIdJavaLangObjectCallbackArg_0 = null;
            // model != null
            modelGetSampleIdJavaLangObjectNull = (model) != (null);
            if (modelGetSampleIdJavaLangObjectNull) {


                modelGetSampleIdJavaLangObjectCallbackArg_0 = callbackArg_0;

                model.setSampleId(modelGetSampleIdJavaLangObjectCallbackArg_0);
            }
        }
    };
    /**
     * Two-way path for the batch id field (mboundView16), mirroring the sample id listener but
     * writing through model.setBatchId.
     */
    private InverseBindingListener batchIdTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getBatchId()
            //         is model.setBatchId((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView16);
            TastingAddEditViewModel model = mModel;
            boolean modelGetBatchIdJavaLangObjectNull = false;
            String modelGetBatchIdJavaLangObjectCallbackArg_0 = null;
            // model != null
            modelGetBatchIdJavaLangObjectNull = (model) != (null);
            if (modelGetBatchIdJavaLangObjectNull) {


                modelGetBatchIdJavaLangObjectCallbackArg_0 = callbackArg_0;

                model.setBatchId(modelGetBatchIdJavaLangObjectCallbackArg_0);
            }
        }
    };
    /**
     * Two-way path for the show-blind-in-results switch (mboundView23), writing its checked state
     * to model.setShowBlindInResults when a model is bound.
     */
    private InverseBindingListener showBlindInResultsSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getShowBlindInResults()
            //         is model.setShowBlindInResults((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView23.isChecked();
            TastingAddEditViewModel model = mModel;
            boolean modelGetShowBlindInResultsJavaLangObjectNull = false;
            boolean modelGetShowBlindInResultsJavaLangObjectCallbackArg_0 = false;
            // model != null
            modelGetShowBlindInResultsJavaLangObjectNull = (model) != (null);
            if (modelGetShowBlindInResultsJavaLangObjectNull) {


                modelGetShowBlindInResultsJavaLangObjectCallbackArg_0 = callbackArg_0;

                model.setShowBlindInResults(modelGetShowBlindInResultsJavaLangObjectCallbackArg_0);
            }
        }
    };
    /**
     * Two-way path for the blind switch (mboundView6); setting blind through here affects the next
     * rebind, where the hide-tags switch is disabled for blind tastings.
     */
    private InverseBindingListener blindSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.isBlind()
            //         is model.setBlind((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView6.isChecked();
            TastingAddEditViewModel model = mModel;
            boolean modelIsBlindJavaLangObjectNull = false;
            boolean modelIsBlindJavaLangObjectCallbackArg_0 = false;
            // model != null
            modelIsBlindJavaLangObjectNull = (model) != (null);
            if (modelIsBlindJavaLangObjectNull) {


                modelIsBlindJavaLangObjectCallbackArg_0 = callbackArg_0;

                model.setBlind(modelIsBlindJavaLangObjectCallbackArg_0);
            }
        }
    };
    /**
     * Two-way path for the hide-tags switch (mboundView9), writing its checked state to
     * model.setHideTags when a model is bound.
     */
    private InverseBindingListener hideTagsSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.isHideTags()
            //         is model.setHideTags((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView9.isChecked();
            TastingAddEditViewModel model = mModel;
            boolean modelIsHideTagsJavaLangObjectNull = false;
            boolean modelIsHideTagsJavaLangObjectCallbackArg_0 = false;
            // model != null
            modelIsHideTagsJavaLangObjectNull = (model) != (null);
            if (modelIsHideTagsJavaLangObjectNull) {


                modelIsHideTagsJavaLangObjectCallbackArg_0 = callbackArg_0;

                model.setHideTags(modelIsHideTagsJavaLangObjectCallbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated view tree and fills a 43-slot array with the tagged views and
     * the two include bindings described by sIncludes.
     */
    public FragmentTastingAddEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentTastingAddEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding tracks; only the model,
        // under local field id 0, is registered through updateRegistration.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[40]
            , (TagCompletionView) bindings[19]
            );
        // Clears the binding tag on each view once it has been captured, so the tags are no longer
        // needed to find them.
        this.customTestRecyclerView.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (IconicsImageView) bindings[10];
        this.mboundView10.setTag(null);
        // setContainedBinding ties the include to this binding, so it follows this binding's
        // rebinds instead of scheduling on its own.
        this.mboundView11 = (CommonItemGroupHeaderBinding) bindings[41];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (LinearLayout) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (Switch) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (IconicsImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextInputEditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (IconicsImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextInputEditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (IconicsImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (IconicsImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (CommonItemGroupHeaderBinding) bindings[42];
        setContainedBinding(this.mboundView21);
        this.mboundView211 = (LinearLayout) bindings[21];
        this.mboundView211.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (Switch) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (IconicsImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (IconicsImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (IconicsImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (IconicsImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (ProgressBar) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (IconicsImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (IconicsImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (IconicsImageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (IconicsImageView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (IconicsImageView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Switch) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (IconicsImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Switch) bindings[9];
        this.mboundView9.setTag(null);
        this.tagCompletionView.setTag(null);
        // Marks the root view as owned by this binding so the binding can later be retrieved from
        // it.
        setRootTag(root);
        // Schedules the first full bind; with no model set yet, that pass writes default values
        // (false, null, empty texts) to every view.
        invalidateAll();
    }

    /**
     * Forces every section of executeBindings to run on the next pass and also invalidates both
     * include bindings so their headers redraw.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is the full-rebind bit, and every section test
                // (0x11, 0x13, 0x15, 0x19) includes it, so earlier finer bits are not needed; this
                // bit also attaches the inverse binding listeners.
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or either included header still has
     * bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for variable id 11, the model; any other id leaves the binding untouched
     * and returns false so callers know the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the "model" variable
        if (11 == variableId) {
            setModel((TastingAddEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model re-registers observation, so change events from the old model stop
     * arriving and those from the new one reach onFieldChange under local field 0.
     */
    @Override
    public void setModel(TastingAddEditViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read every model property, including the three
            // Boolean enable flags, since each of their sections also tests 0x1.
            mDirtyFlags |= 0x1L;
        }
        // 11 is the model variable id, so observers of this binding itself hear that the model was
        // swapped.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * The included headers receive the same lifecycle owner so any LiveData they observe follows
     * the same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only registered field; returning true asks the framework to schedule a
     * rebind, false means the event is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TastingAddEditViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model change notifications to dirty bits so that only the affected group of views is
     * refreshed; a notification for any other property id sets no bit and returns false, so such
     * views refresh only when the whole model is notified or setModel is called.
     */
    private boolean onChangeModel(TastingAddEditViewModel Model, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enableDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.enableTrueToBrand) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.enableHedonic) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the model once into locals, derives visibilities and texts from them, then writes
     * views group by group according to the snapshot of dirty bits; extra bits are ORed into the
     * local copy along the way to tell later steps which derived values are needed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a model change that arrives while
        // views are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at false, 0 or null, which is what the views receive when no model is
        // bound.
        TastingAddEditViewModel model = mModel;
        boolean blind = false;
        boolean hideTagsEnabled = false;
        boolean showAddToPanelCommands = false;
        boolean showPanelTastingAttributes = false;
        boolean showMyResultsAttributes = false;
        boolean showRateCommands = false;
        boolean showCustomTests = false;
        boolean showBlindInResults = false;
        boolean excluded = false;
        boolean hideTags = false;
        boolean allowTags = false;
        String sampleId = null;
        String batchId = null;
        Set<Tag> tags = null;
        int brandColor = 0;
        Uri brandImage = null;
        String brandCode = null;
        String brandName = null;
        String brandInitials = null;
        String descriptionTastingText = null;
        String hedonicTastingText = null;
        String trueToBrandTastingText = null;
        CommonItemGroupHeaderBindingModel testOptionsGroupHeader = null;
        CommonItemGroupHeaderBindingModel myResultsOptionsGroupHeader = null;
        OnClickListenerImpl startHedonicTastingListener = null;
        OnClickListenerImpl1 excludeInfoListener = null;
        OnClickListenerImpl2 blindInfoListener = null;
        OnClickListenerImpl3 sampleIdInfoListener = null;
        OnClickListenerImpl4 showBlindInResultsInfoListener = null;
        OnClickListenerImpl5 releaseDisabledInfoListener = null;
        OnClickListenerImpl6 startTrueToBrandTastingListener = null;
        OnClickListenerImpl7 tagsInfoListener = null;
        OnClickListenerImpl8 hideTagsInfoListener = null;
        OnClickListenerImpl9 descriptionDisabledInfoListener = null;
        OnClickListenerImpl10 batchInfoListener = null;
        OnClickListenerImpl11 startDescriptionTastingListener = null;
        boolean enableDescriptionValue = false;
        boolean hasEnableDescription = false;
        boolean enableTrueToBrandValue = false;
        boolean hasEnableTrueToBrand = false;
        int trueToBrandProgressVisibility = 0;
        boolean enableHedonicValue = false;
        boolean hasEnableHedonic = false;

        // 0x1f is the union of all five bits, so nothing in this block runs when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x11 (model swap or full rebind) reloads every plain property; the Boolean enable
            // flags are read in their own sections so they can refresh alone.
            if ((dirtyFlags & 0x11L) != 0) {
                Brand brand = null;
                if (model != null) {
                    blind = model.isBlind();
                    testOptionsGroupHeader = model.getTestOptionsGroupHeader();
                    // Each listener is created on first use and then retargeted with setValue, so
                    // views keep the same listener instance across rebinds.
                    if (mModelOnStartHedonicTastingAndroidViewViewOnClickListener == null) {
                        mModelOnStartHedonicTastingAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    startHedonicTastingListener = mModelOnStartHedonicTastingAndroidViewViewOnClickListener.setValue(model);
                    brand = model.getBrand();
                    if (mModelOnExcludeInfoAndroidViewViewOnClickListener == null) {
                        mModelOnExcludeInfoAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    excludeInfoListener = mModelOnExcludeInfoAndroidViewViewOnClickListener.setValue(model);
                    if (mModelOnBlindInfoAndroidViewViewOnClickListener == null) {
                        mModelOnBlindInfoAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    blindInfoListener = mModelOnBlindInfoAndroidViewViewOnClickListener.setValue(model);
                    showAddToPanelCommands = model.showAddToPanelCommands();
                    excluded = model.isExcluded();
                    if (mModelOnSampleIdInfoAndroidViewViewOnClickListener == null) {
                        mModelOnSampleIdInfoAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    sampleIdInfoListener = mModelOnSampleIdInfoAndroidViewViewOnClickListener.setValue(model);
                    if (mModelOnShowBlindInResultsInfoAndroidViewViewOnClickListener == null) {
                        mModelOnShowBlindInResultsInfoAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    showBlindInResultsInfoListener = mModelOnShowBlindInResultsInfoAndroidViewViewOnClickListener.setValue(model);
                    sampleId = model.getSampleId();
                    showCustomTests = model.getShowCustomTests();
                    myResultsOptionsGroupHeader = model.getMyResultsOptionsGroupHeader();
                    if (mModelOnReleaseDisabledInfoAndroidViewViewOnClickListener == null) {
                        mModelOnReleaseDisabledInfoAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    releaseDisabledInfoListener = mModelOnReleaseDisabledInfoAndroidViewViewOnClickListener.setValue(model);
                    brandColor = model.getBrandColor();
                    if (mModelOnStartTrueToBrandTastingAndroidViewViewOnClickListener == null) {
                        mModelOnStartTrueToBrandTastingAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    }
                    startTrueToBrandTastingListener = mModelOnStartTrueToBrandTastingAndroidViewViewOnClickListener.setValue(model);
                    showPanelTastingAttributes = model.showPanelTastingAttributes();
                    if (mModelOnTagsInfoAndroidViewViewOnClickListener == null) {
                        mModelOnTagsInfoAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                    }
                    tagsInfoListener = mModelOnTagsInfoAndroidViewViewOnClickListener.setValue(model);
                    if (mModelOnHideTagsInfoAndroidViewViewOnClickListener == null) {
                        mModelOnHideTagsInfoAndroidViewViewOnClickListener = new OnClickListenerImpl8();
                    }
                    hideTagsInfoListener = mModelOnHideTagsInfoAndroidViewViewOnClickListener.setValue(model);
                    showBlindInResults = model.getShowBlindInResults();
                    if (mModelOnDescriptionDisabledInfoAndroidViewViewOnClickListener == null) {
                        mModelOnDescriptionDisabledInfoAndroidViewViewOnClickListener = new OnClickListenerImpl9();
                    }
                    descriptionDisabledInfoListener = mModelOnDescriptionDisabledInfoAndroidViewViewOnClickListener.setValue(model);
                    tags = model.getTags();
                    if (mModelOnBatchInfoAndroidViewViewOnClickListener == null) {
                        mModelOnBatchInfoAndroidViewViewOnClickListener = new OnClickListenerImpl10();
                    }
                    batchInfoListener = mModelOnBatchInfoAndroidViewViewOnClickListener.setValue(model);
                    allowTags = model.getAllowTags();
                    batchId = model.getBatchId();
                    if (mModelOnStartDescriptionTastingAndroidViewViewOnClickListener == null) {
                        mModelOnStartDescriptionTastingAndroidViewViewOnClickListener = new OnClickListenerImpl11();
                    }
                    startDescriptionTastingListener = mModelOnStartDescriptionTastingAndroidViewViewOnClickListener.setValue(model);
                    showMyResultsAttributes = model.showMyResultsAttributes();
                    hideTags = model.isHideTags();
                    showRateCommands = model.showRateCommands();
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= showAddToPanelCommands ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= allowTags ? 0x400000000L : 0x200000000L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showRateCommands) {
                            dirtyFlags |= 0x100L | 0x1000L | 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x800L | 0x200000L;
                    }
                }
                // hiding tags is only possible for non-blind tastings
                hideTagsEnabled = !blind;
                // The row labels switch wording on showRateCommands: when true the start-tasting
                // strings are used, otherwise the add-tasting strings; with no model
                // showRateCommands stays false and the add strings appear.
                if (showRateCommands) {
                    descriptionTastingText = mboundView28.getResources().getString(R.string.tasting_start_description_tasting);
                }
                else {
                    descriptionTastingText = mboundView28.getResources().getString(R.string.tasting_add_description_tasting);
                }
                // Same choice for the hedonic row label, done with a conditional expression
                // instead of if/else.
                hedonicTastingText = mboundView39.getResources()
                        .getString(showRateCommands ? R.string.tasting_start_hedonic_tasting
                        : R.string.tasting_add_hedonic_tasting);
                if (showRateCommands) {
                    trueToBrandTastingText = mboundView34.getResources().getString(R.string.tasting_start_true_to_brand_tasting);
                }
                else {
                    trueToBrandTastingText = mboundView34.getResources().getString(R.string.tasting_add_true_to_brand_tasting);
                }
                // Brand fields stay null when the model has no brand, so the brand name and code
                // texts are cleared and the image falls back on its alternative content.
                if (brand != null) {
                    brandImage = brand.getImage();
                    brandCode = brand.getCode();
                    brandName = brand.getName();
                    brandInitials = brand.getInitials();
                }
            }
            // Runs on a model swap, a full rebind or a change of enableDescription alone.
            if ((dirtyFlags & 0x13L) != 0) {
                Boolean enableDescription = null;
                if (model != null) {
                    enableDescription = model.getEnableDescription();
                }
                // safeUnbox turns a null Boolean into false, so the description row is disabled
                // while the value is unknown.
                enableDescriptionValue = ViewDataBinding.safeUnbox(enableDescription);
                // Keeps null apart from false: null means the state is not yet known and neither
                // the enabled nor the disabled icon is shown.
                hasEnableDescription = enableDescription != null;
                if ((dirtyFlags & 0x13L) != 0) {
                    if (hasEnableDescription) {
                            // 0x1000000 marks that the value is known, which later lets
                            // descriptionDisabled be computed; when null it stays false.
                            dirtyFlags |= 0x40L | 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                Boolean enableTrueToBrand = null;
                if (model != null) {
                    enableTrueToBrand = model.getEnableTrueToBrand();
                }
                hasEnableTrueToBrand = enableTrueToBrand != null;
                // Null here means the true-to-brand state is still pending, which drives the
                // progress indicator below.
                boolean enableTrueToBrandMissing = enableTrueToBrand == null;
                enableTrueToBrandValue = ViewDataBinding.safeUnbox(enableTrueToBrand);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (hasEnableTrueToBrand) {
                            // 0x4000 marks that the value is known, which later gates computing
                            // trueToBrandDisabled.
                            dirtyFlags |= 0x4000L | 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L | 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= enableTrueToBrandMissing ? 0x400L : 0x200L;
                }
                // progress stays visible until the true-to-brand state is known
                trueToBrandProgressVisibility = enableTrueToBrandMissing ? View.VISIBLE : View.GONE;
            }
            // Runs on a model swap, a full rebind or a change of enableHedonic alone.
            if ((dirtyFlags & 0x19L) != 0) {
                Boolean enableHedonic = null;
                if (model != null) {
                    enableHedonic = model.getEnableHedonic();
                }
                hasEnableHedonic = enableHedonic != null;
                enableHedonicValue = ViewDataBinding.safeUnbox(enableHedonic);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (hasEnableHedonic) {
                            // 0x40000000 marks that the value is known, which later gates
                            // computing hedonicDisabled.
                            dirtyFlags |= 0x4000000L | 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L | 0x20000000L;
                    }
                }
            }
        }
        int descriptionEnabledIconVisibility = 0;
        if ((dirtyFlags & 0x13L) != 0) {
            // Collapses the tri-state to "known and true": null gives false and TRUE gives true,
            // so the enabled icon shows only for a confirmed TRUE.
            boolean descriptionEnabled = hasEnableDescription ? enableDescriptionValue : false;
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= descriptionEnabled ? 0x40000000000L : 0x20000000000L;
            }
            descriptionEnabledIconVisibility = descriptionEnabled ? View.VISIBLE : View.GONE;
        }
        boolean hedonicDisabled = false;
        // Only computed when the hedonic value is known; for null it stays false so no disabled
        // icon appears.
        if ((dirtyFlags & 0x40000000L) != 0) {
            hedonicDisabled = !enableHedonicValue;
        }
        boolean showCommands = false;
        boolean showHideTags = false;
        int trueToBrandRowVisibility = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            // Command rows show if either command set applies; for example showAddToPanelCommands
            // false and showRateCommands true gives true, so the description and true-to-brand
            // rows are visible.
            showCommands = showAddToPanelCommands || showRateCommands;
            // The hide-tags row needs both allowTags and showPanelTastingAttributes; allowTags
            // true with showPanelTastingAttributes false gives false and the row is gone.
            showHideTags = allowTags ? showPanelTastingAttributes : false;
            if ((dirtyFlags & 0x11L) != 0) {
                if (showCommands) {
                        // 0x100000000000 is set only when commands are shown, and it is the
                        // condition for reading getAllowHedonic further down.
                        dirtyFlags |= 0x100000000L | 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L | 0x80000000000L;
                }
            }
            trueToBrandRowVisibility = showCommands ? View.VISIBLE : View.GONE;
        }
        int hedonicEnabledIconVisibility = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            // Hedonic enabled icon shows only for a known TRUE, following the same collapse as the
            // description row.
            boolean hedonicEnabled = hasEnableHedonic ? enableHedonicValue : false;
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= hedonicEnabled ? 0x10000000000L : 0x8000000000L;
            }
            hedonicEnabledIconVisibility = hedonicEnabled ? View.VISIBLE : View.GONE;
        }
        boolean trueToBrandDisabled = false;
        // Only computed when the true-to-brand value is known; for FALSE it becomes true.
        if ((dirtyFlags & 0x4000L) != 0) {
            trueToBrandDisabled = !enableTrueToBrandValue;
        }
        boolean descriptionDisabled = false;
        if ((dirtyFlags & 0x1000000L) != 0) {
            descriptionDisabled = !enableDescriptionValue;
        }
        int trueToBrandEnabledIconVisibility = 0;
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: enableTrueToBrand TRUE gives has=true and value=true, so the enabled icon
            // shows; null or FALSE hides it.
            boolean trueToBrandEnabled = hasEnableTrueToBrand ? enableTrueToBrandValue : false;
            if ((dirtyFlags & 0x15L) != 0) {
                dirtyFlags |= trueToBrandEnabled ? 0x100000L : 0x80000L;
            }
            trueToBrandEnabledIconVisibility = trueToBrandEnabled ? View.VISIBLE : View.GONE;
        }
        int trueToBrandDisabledIconVisibility = 0;
        if ((dirtyFlags & 0x15L) != 0) {
            // Guards the unknown case: with a null value no disabled icon is shown, while the
            // progress indicator is shown instead.
            if (!hasEnableTrueToBrand) {
                trueToBrandDisabled = false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                dirtyFlags |= trueToBrandDisabled ? 0x1000000000L : 0x800000000L;
            }
            trueToBrandDisabledIconVisibility = trueToBrandDisabled ? View.VISIBLE : View.GONE;
        }
        int descriptionDisabledIconVisibility = 0;
        if ((dirtyFlags & 0x13L) != 0) {
            // Same guard for the description row: both icons stay hidden until enableDescription
            // is known.
            if (!hasEnableDescription) {
                descriptionDisabled = false;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= descriptionDisabled ? 0x40000L : 0x20000L;
            }
            descriptionDisabledIconVisibility = descriptionDisabled ? View.VISIBLE : View.GONE;
        }
        int hedonicDisabledIconVisibility = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            // Same guard for the hedonic row: both icons stay hidden until enableHedonic is known.
            if (!hasEnableHedonic) {
                hedonicDisabled = false;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= hedonicDisabled ? 0x10000000L : 0x8000000L;
            }
            hedonicDisabledIconVisibility = hedonicDisabled ? View.VISIBLE : View.GONE;
        }
        boolean allowHedonic = false;
        // getAllowHedonic is consulted only when commands are shown and a model exists; otherwise
        // allowHedonic keeps its false default.
        if ((dirtyFlags & 0x100000000000L) != 0 && model != null) {
            allowHedonic = model.getAllowHedonic();
        }
        int hedonicRowVisibility = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            // Makes the hedonic row depend on showCommands as well: showCommands false hides it
            // even if the model allows hedonic tastings.
            if (!showCommands) {
                allowHedonic = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= allowHedonic ? 0x400000000000L : 0x200000000000L;
            }
            hedonicRowVisibility = allowHedonic ? View.VISIBLE : View.GONE;
        }
        // Writes every view driven by the plain model properties; on a swap to a null model these
        // writes clear texts, uncheck switches and remove click listeners.
        if ((dirtyFlags & 0x11L) != 0) {
            // goneUnless hides the view with GONE when the flag is false, so hidden sections take
            // up no space.
            VisibilityBindingAdapter.goneUnless(this.customTestRecyclerView, showCustomTests);
            this.mboundView10.setOnClickListener(hideTagsInfoListener);
            this.mboundView11.setModel(testOptionsGroupHeader);
            VisibilityBindingAdapter.goneUnless(this.mboundView111, showPanelTastingAttributes);
            // CompoundButtonBindingAdapter.setChecked only changes the switch when the value
            // differs, which stops the inverse listener from echoing an unchanged value back into
            // the model.
            CompoundButtonBindingAdapter.setChecked(this.mboundView12, excluded);
            this.mboundView13.setOnClickListener(excludeInfoListener);
            // TextViewBindingAdapter.setText skips unchanged text, so rebinding does not reset the
            // cursor or fire the sample id listener with the same value.
            TextViewBindingAdapter.setText(this.mboundView14, sampleId);
            this.mboundView15.setOnClickListener(sampleIdInfoListener);
            TextViewBindingAdapter.setText(this.mboundView16, batchId);
            this.mboundView17.setOnClickListener(batchInfoListener);
            VisibilityBindingAdapter.goneUnless(this.mboundView18, allowTags);
            // Shows the brand image and passes the brand color, the inverse text color, the large
            // title text size, a sans-serif-light typeface and the brand initials to the adapter
            // as well; the five booleans and the trailing null are options of
            // GlideImageViewBindingAdapter.setImageUriWithAlt.
            GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView2, brandImage, false, false, false, false, true,
                    brandColor, getColorFromResource(this.mboundView2, R.color.textColorInverse),
                    this.mboundView2.getResources().getDimension(R.dimen.text_size_large_title), "sans-serif-light",
                    brandInitials, null);
            this.mboundView20.setOnClickListener(tagsInfoListener);
            this.mboundView21.setModel(myResultsOptionsGroupHeader);
            VisibilityBindingAdapter.goneUnless(this.mboundView211, showMyResultsAttributes);
            VisibilityBindingAdapter.goneUnless(this.mboundView22, showMyResultsAttributes);
            CompoundButtonBindingAdapter.setChecked(this.mboundView23, showBlindInResults);
            this.mboundView24.setOnClickListener(showBlindInResultsInfoListener);
            // The description row is both the tap target for starting a description tasting and
            // the view whose visibility follows showCommands; its enabled state is set separately
            // from enableDescription.
            this.mboundView25.setOnClickListener(startDescriptionTastingListener);
            VisibilityBindingAdapter.goneUnless(this.mboundView25, showCommands);
            TextViewBindingAdapter.setText(this.mboundView28, descriptionTastingText);
            this.mboundView29.setOnClickListener(descriptionDisabledInfoListener);
            TextViewBindingAdapter.setText(this.mboundView3, brandName);
            this.mboundView30.setOnClickListener(startTrueToBrandTastingListener);
            // Uses setVisibility directly with the precomputed value; the true-to-brand row shows
            // whenever commands are shown.
            this.mboundView30.setVisibility(trueToBrandRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView34, trueToBrandTastingText);
            this.mboundView35.setOnClickListener(releaseDisabledInfoListener);
            this.mboundView36.setOnClickListener(startHedonicTastingListener);
            // The hedonic row shows only when commands are shown and the model allows hedonic
            // tastings.
            this.mboundView36.setVisibility(hedonicRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView39, hedonicTastingText);
            TextViewBindingAdapter.setText(this.mboundView4, brandCode);
            VisibilityBindingAdapter.goneUnless(this.mboundView5, showPanelTastingAttributes);
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, blind);
            this.mboundView7.setOnClickListener(blindInfoListener);
            VisibilityBindingAdapter.goneUnless(this.mboundView8, showHideTags);
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, hideTags);
            // The hide-tags switch keeps its checked state but cannot be toggled during a blind
            // tasting.
            this.mboundView9.setEnabled(hideTagsEnabled);
            // Tags may be null when no model is bound; the adapter receives it as is.
            TagCompletionViewBindingAdapter.setTags(this.tagCompletionView, tags);
        }
        // Only a full rebind attaches the inverse listeners; on the first pass this runs after the
        // checked states and texts were set above, so initial values are not echoed back into the
        // model.
        if ((dirtyFlags & 0x10L) != 0) {
            // The plain checked-change callback is null, so the only thing reacting to a toggle is
            // the inverse listener that writes to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView12, (android.widget.CompoundButton.OnCheckedChangeListener)null, excludeSwitchandroidCheckedAttrChanged);
            // Only the after-change hook is used, through the inverse listener; the before and
            // on-change callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sampleIdTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, batchIdTextandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView23, (android.widget.CompoundButton.OnCheckedChangeListener)null, showBlindInResultsSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, blindSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView9, (android.widget.CompoundButton.OnCheckedChangeListener)null, hideTagsSwitchandroidCheckedAttrChanged);
        }
        // Description row: enabled state follows the unboxed value (null counts as false), and the
        // disabled icon and its info icon share one visibility.
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView25.setEnabled(enableDescriptionValue);
            this.mboundView26.setVisibility(descriptionEnabledIconVisibility);
            this.mboundView27.setVisibility(descriptionDisabledIconVisibility);
            this.mboundView28.setEnabled(enableDescriptionValue);
            this.mboundView29.setVisibility(descriptionDisabledIconVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView30.setEnabled(enableTrueToBrandValue);
            // The progress indicator shows only while enableTrueToBrand is null.
            this.mboundView31.setVisibility(trueToBrandProgressVisibility);
            this.mboundView32.setVisibility(trueToBrandEnabledIconVisibility);
            this.mboundView33.setVisibility(trueToBrandDisabledIconVisibility);
            this.mboundView34.setEnabled(enableTrueToBrandValue);
            // The release-disabled info icon shares the disabled icon's visibility, so its
            // explanation is reachable only when true-to-brand is known to be disabled.
            this.mboundView35.setVisibility(trueToBrandDisabledIconVisibility);
        }
        // Hedonic row: enabled state and the two state icons; unlike the other rows there is no
        // separate info icon here.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView36.setEnabled(enableHedonicValue);
            this.mboundView37.setVisibility(hedonicEnabledIconVisibility);
            this.mboundView38.setVisibility(hedonicDisabledIconVisibility);
            this.mboundView39.setEnabled(enableHedonicValue);
        }
        // The headers received their models in this pass, so their bindings run now to write those
        // models into their views right away.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to; it is replaced on every rebind with a model.
         */
        private TastingAddEditViewModel value;
        /**
         * Returns null for a null model so the caller can pass the result straight to
         * setOnClickListener and clear the tap target.
         */
        public OnClickListenerImpl2 setValue(TastingAddEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBlindInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private TastingAddEditViewModel value;
        /**
         * Retargets the shared listener and yields null when there is no model, which removes the
         * listener from the batch info icon.
         */
        public OnClickListenerImpl10 setValue(TastingAddEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBatchInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private TastingAddEditViewModel value;
        /**
         * Retargets the listener for the description row; a null model yields null and the row
         * stops reacting to taps.
         */
        public OnClickListenerImpl11 setValue(TastingAddEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartDescriptionTasting(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private TastingAddEditViewModel value;
        /**
         * Retargets the listener for the description-disabled info icon; null model gives null.
         */
        public OnClickListenerImpl9 setValue(TastingAddEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDescriptionDisabledInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private TastingAddEditViewModel value;
        /**
         * Retargets the listener for the show-blind-in-results info icon; null model gives null.
         */
        public OnClickListenerImpl4 setValue(TastingAddEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowBlindInResultsInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private TastingAddEditViewModel value;
        /**
         * Retargets the listener for the true-to-brand row; null model gives null.
         */
        public OnClickListenerImpl6 setValue(TastingAddEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartTrueToBrandTasting(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private TastingAddEditViewModel value;
        /**
         * Retargets the listener for the sample id info icon; null model gives null.
         */
        public OnClickListenerImpl3 setValue(TastingAddEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSampleIdInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private TastingAddEditViewModel value;
        /**
         * Retargets the listener for the release-disabled info icon; null model gives null.
         */
        public OnClickListenerImpl5 setValue(TastingAddEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReleaseDisabledInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private TastingAddEditViewModel value;
        /**
         * Retargets the listener for the hide-tags info icon; null model gives null.
         */
        public OnClickListenerImpl8 setValue(TastingAddEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHideTagsInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private TastingAddEditViewModel value;
        /**
         * Retargets the listener for the tags info icon; null model gives null.
         */
        public OnClickListenerImpl7 setValue(TastingAddEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTagsInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TastingAddEditViewModel value;
        /**
         * Retargets the listener for the hedonic row; null model gives null.
         */
        public OnClickListenerImpl setValue(TastingAddEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartHedonicTasting(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TastingAddEditViewModel value;
        /**
         * Retargets the listener for the exclude info icon; null model gives null.
         */
        public OnClickListenerImpl1 setValue(TastingAddEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExcludeInfo(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.enableDescription
        flag 2 (0x4L): model.enableTrueToBrand
        flag 3 (0x8L): model.enableHedonic
        flag 4 (0x10L): full rebind, including inverse binding listeners
    flag mapping end*/
}
