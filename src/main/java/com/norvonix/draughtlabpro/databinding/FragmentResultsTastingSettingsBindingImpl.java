/*
 * Binds a settings panel of four switches, four info icons and two optional containers to a
 * ResultsTastingSettingsBindingModel. executeBindings reads the model's getters and pushes checked
 * states, visibility and enabled states onto the views. The exclude and show-blind switches also
 * write user toggles back to the model through inverse listeners, while the blind and hide-tags
 * switches only display the model. Clicks on the four info icons pass through one shared click
 * callback that carries a numeric id, and _internalCallbackOnClick maps each id to a model
 * handler. No slot observes the model, so the views refresh only when setModel or invalidateAll
 * marks the binding dirty.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the click callback's Listener interface is what lets each OnClickListener created
 * in the constructor call back into _internalCallbackOnClick with its id.
 */
public class FragmentResultsTastingSettingsBindingImpl extends FragmentResultsTastingSettingsBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Switch blindSwitch;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView blindInfoIcon;
    @NonNull
    private final android.widget.Switch excludeSwitch;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView excludeInfoIcon;
    @NonNull
    private final android.widget.LinearLayout excludeContainer;
    @NonNull
    private final android.widget.Switch hideTagsSwitch;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView hideTagsInfoIcon;
    @NonNull
    private final com.mikepenz.iconics.view.IconicsImageView revealBlindInfoIcon;
    @NonNull
    private final android.widget.Switch showBlindSwitch;
    @NonNull
    private final android.widget.LinearLayout revealBlindContainer;
    // bindings
    private android.view.View.OnClickListener mCallback1;
    private android.view.View.OnClickListener mCallback2;
    private android.view.View.OnClickListener mCallback3;
    private android.view.View.OnClickListener mCallback4;
    // writes the exclude switch state back to model.exclude
    private androidx.databinding.InverseBindingListener excludeSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The value comes from the view, not the model, so the model ends up matching the
            // user's toggle. When no model is set the toggle is simply not stored.
            boolean checked = FragmentResultsTastingSettingsBindingImpl.this.excludeSwitch.isChecked();
            com.norvonix.draughtlabpro.fragments.results.ResultsTastingSettingsBindingModel model = FragmentResultsTastingSettingsBindingImpl.this.mModel;
            if (model != null) {
                model.setExclude(checked);
            }
        }
    };
    // writes the show-blind switch state back to model.showBlindInResults
    private androidx.databinding.InverseBindingListener showBlindSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // It follows the same pattern as the exclude listener: the switch state is written to
            // the model, and the write is dropped while the model is null.
            boolean checked = FragmentResultsTastingSettingsBindingImpl.this.showBlindSwitch.isChecked();
            com.norvonix.draughtlabpro.fragments.results.ResultsTastingSettingsBindingModel model = FragmentResultsTastingSettingsBindingImpl.this.mModel;
            if (model != null) {
                model.setShowBlindInResults(checked);
            }
        }
    };

    // General
    private long mDirtyFlags = -1L;

    public FragmentResultsTastingSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots match the eleven views read back from the bindings array; their indices
        // follow layout order, not field order (the exclude container is at 5 and its switch at
        // 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentResultsTastingSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing registers for the model's own change events, which is
        // why onFieldChange can always return false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.blindSwitch = (android.widget.Switch) bindings[1];
        this.blindSwitch.setTag(null);
        this.blindInfoIcon = (com.mikepenz.iconics.view.IconicsImageView) bindings[2];
        this.blindInfoIcon.setTag(null);
        this.excludeSwitch = (android.widget.Switch) bindings[6];
        this.excludeSwitch.setTag(null);
        this.excludeInfoIcon = (com.mikepenz.iconics.view.IconicsImageView) bindings[7];
        this.excludeInfoIcon.setTag(null);
        this.excludeContainer = (android.widget.LinearLayout) bindings[5];
        this.excludeContainer.setTag(null);
        this.hideTagsSwitch = (android.widget.Switch) bindings[3];
        this.hideTagsSwitch.setTag(null);
        this.hideTagsInfoIcon = (com.mikepenz.iconics.view.IconicsImageView) bindings[4];
        this.hideTagsInfoIcon.setTag(null);
        this.revealBlindInfoIcon = (com.mikepenz.iconics.view.IconicsImageView) bindings[10];
        this.revealBlindInfoIcon.setTag(null);
        this.showBlindSwitch = (android.widget.Switch) bindings[9];
        this.showBlindSwitch.setTag(null);
        this.revealBlindContainer = (android.widget.LinearLayout) bindings[8];
        this.revealBlindContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only variable this layout accepts; any other id returns false and nothing
        // changes.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.results.ResultsTastingSettingsBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.results.ResultsTastingSettingsBindingModel Model) {
        // Unlike an observed binding, this only stores the reference and sets bit 0x1. Later
        // changes inside the same model are not picked up until setModel or invalidateAll runs
        // again.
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelBlind = false;
        boolean modelExclude = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowExcludeViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowRevealBlindViewVISIBLEViewGONE = 0;
        boolean modelShowExclude = false;
        boolean modelShowRevealBlind = false;
        boolean modelHideTags = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsReadyOnly = false;
        boolean modelShowBlindInResults = false;
        com.norvonix.draughtlabpro.fragments.results.ResultsTastingSettingsBindingModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays false. Both containers are then GONE, all
                // four switches are unchecked, the exclude switch is enabled and the show-blind
                // switch is disabled.
                if (model != null) {
                    // read model.blind
                    modelBlind = model.getBlind();
                    // read model.exclude
                    modelExclude = model.getExclude();
                    // read model.showExclude
                    modelShowExclude = model.getShowExclude();
                    // read model.showRevealBlind
                    modelShowRevealBlind = model.getShowRevealBlind();
                    // read model.hideTags
                    modelHideTags = model.getHideTags();
                    // read model.isReadyOnly()
                    androidxDatabindingViewDataBindingSafeUnboxModelIsReadyOnly = model.isReadyOnly();
                    // read model.showBlindInResults
                    modelShowBlindInResults = model.getShowBlindInResults();
                }
            // These branches only record the chosen case in the local copy of the flags. The
            // checks that follow test only bits 0x3 and 0x2.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowExclude) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowRevealBlind) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.showExclude? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelShowExcludeViewVISIBLEViewGONE = ((modelShowExclude) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.showRevealBlind? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelShowRevealBlindViewVISIBLEViewGONE = ((modelShowRevealBlind) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // On the first pass the checked states are set before the inverse listeners are
            // attached further down. The initial values are therefore not written back to the
            // model as if the user had changed them.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.blindSwitch, modelBlind);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.hideTagsSwitch, modelHideTags);
            this.excludeContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowExcludeViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.excludeSwitch, modelExclude);
            // The exclude switch is locked whenever the model reports isReadyOnly, but it stays
            // visible if its container is shown.
            this.excludeSwitch.setEnabled(!androidxDatabindingViewDataBindingSafeUnboxModelIsReadyOnly);
            this.revealBlindContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowRevealBlindViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showBlindSwitch, modelShowBlindInResults);
            // The reveal option is only usable while blind is on; for example, blind false with
            // showBlindInResults true shows a checked but disabled switch.
            this.showBlindSwitch.setEnabled(modelBlind);
        }
        // These listeners run only when bit 0x2 is set, which happens at construction and on a
        // later invalidateAll. Swapping the model with setModel does not reinstall them, and it
        // does not need to, because each listener reads mModel when it fires.
        if ((dirtyFlags & 0x2L) != 0) {

            this.blindInfoIcon.setOnClickListener(mCallback1);
            this.excludeInfoIcon.setOnClickListener(mCallback3);
            this.hideTagsInfoIcon.setOnClickListener(mCallback2);
            this.revealBlindInfoIcon.setOnClickListener(mCallback4);
            // A null plain checked-change listener is passed, so toggling the switch only runs the
            // inverse listener that writes model.exclude.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.excludeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, excludeSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showBlindSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, showBlindSwitchandroidCheckedAttrChanged);
        }
    }
    /**
     * The sourceId is the id given to the OnClickListener in the constructor, so a click on the
     * blind info icon arrives as 1. The clicked view argument is not used.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norvonix.draughtlabpro.fragments.results.ResultsTastingSettingsBindingModel model = mModel;



                // The model is read once into a local, so a setModel on another thread cannot swap
                // it between this null check and the call. A click with no model set does nothing.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onBlindInfo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norvonix.draughtlabpro.fragments.results.ResultsTastingSettingsBindingModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // Id 2 belongs to the hide-tags info icon, matching mCallback2 in
                    // executeBindings.
                    model.onHideTagsInfo();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norvonix.draughtlabpro.fragments.results.ResultsTastingSettingsBindingModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // Id 3 belongs to the exclude info icon, matching mCallback3.
                    model.onExcludeInfo();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norvonix.draughtlabpro.fragments.results.ResultsTastingSettingsBindingModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // Id 4 belongs to the reveal-blind info icon, matching mCallback4. An id
                    // outside 1 to 4 falls through the switch with no effect.
                    model.onRevealBlindInfo();
                }
                break;
            }
        }
    }
}
