/*
 * Binds a model to ten views: a help text, a progress bar, a no-baseline message, a create text
 * and five text rows (visual, aroma, taste, mouthfeel, overall). setModel registers the model as
 * observed field 0, sets dirty bit 0x1 and requests a rebind; a property change on the model
 * arrives in onFieldChange, which sets the same bit. executeBindings takes and clears mDirtyFlags
 * under the lock, then copies the model's fields into texts and visibility conditions. Clicks on
 * views 4 to 9 reach _internalCallbackOnClick with source ids 1 to 6, which call the matching
 * model handler.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

/**
 * Dirty bit 0x1 marks a change of a variable or of an observed model, 0x2 a full invalidation; either
 * rebinds every expression.
 */
public class CommonItemBrandWrittenDescriptionBindingImpl extends CommonItemBrandWrittenDescriptionBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Listeners 1 to 6 belong to views 4 to 9 in that order; each is built with this binding and
     * the source id that _internalCallbackOnClick switches on.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Starts with every bit set so the binding reports pending work while it is built; the
     * constructor's invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CommonItemBrandWrittenDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of bound views, indices 0 to 9; there are no included layouts or
        // id-only views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommonItemBrandWrittenDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the model, registered as field 0 in setModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView9 = (android.widget.TextView) bindings[9];
        // Clears the tag each view carried in the layout, which mapBindings matched to its index.
        mboundView0.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        mboundView3.setTag(null);
        mboundView4.setTag(null);
        mboundView5.setTag(null);
        mboundView6.setTag(null);
        mboundView7.setTag(null);
        mboundView8.setTag(null);
        mboundView9.setTag(null);
        mCallback1 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mboundView4.setOnClickListener(mCallback1);
        mCallback2 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        mboundView5.setOnClickListener(mCallback2);
        mCallback3 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 3);
        mboundView6.setOnClickListener(mCallback3);
        mCallback4 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 4);
        mboundView7.setOnClickListener(mCallback4);
        mCallback5 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 5);
        mboundView8.setOnClickListener(mCallback5);
        mCallback6 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 6);
        mboundView9.setOnClickListener(mCallback6);
        setRootTag(root);
        // Schedules a first pass; until a model is set that pass changes no view.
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
            // Any bit, including 0x1 from a model change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 selects the model; any other id returns false and changes nothing.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel Model) {
        // Moves observation from the previous model to this one, so only the current model's
        // changes reach onFieldChange; a null model just drops the registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that id 11 changed, the same id setVariable accepts.
        notifyPropertyChanged(11);
        // Requests a batched rebind instead of binding at once, so several changes before the next
        // frame bind in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed model or value rebinds everything.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving mid-pass sets a fresh
            // bit and another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel model = mModel;
        // Both bits lead to the same full pass, since every expression depends only on the model.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves every view as it was last bound.
            if (model != null) {
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView1, model.mShowHelpText);
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView2, model.mShowLoading);
                // The conditions form three states. Loading true makes every condition from here
                // down false, leaving the progress bar and, if mShowHelpText, the help text;
                // loading false with no baseline true makes the message true and the create text
                // follow mShowCreateBaseline; both false make rows 5 to 8 true and row 9 follow
                // mShowOverallText.
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView3, !model.mShowLoading && model.mShowNoBaseline);
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView4, !model.mShowLoading && model.mShowNoBaseline && model.mShowCreateBaseline);
                // Each row gets its text even while its condition hides it.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, model.mVisualText);
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView5, !model.mShowLoading && !model.mShowNoBaseline);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView6, model.mAromaText);
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView6, !model.mShowLoading && !model.mShowNoBaseline);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, model.mTasteText);
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView7, !model.mShowLoading && !model.mShowNoBaseline);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView8, model.mMouthfeelText);
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView8, !model.mShowLoading && !model.mShowNoBaseline);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView9, model.mOverallText);
                com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter.goneUnless(mboundView9, !model.mShowLoading && !model.mShowNoBaseline && model.mShowOverallText);
            }
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the model once; with no model the click does nothing.
        com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel model = mModel;
        if (!(model != null)) {
            return;
        }
        // Ids match the listeners built in the constructor: 1 is view 4, 2 to 6 are views 5 to 9
        // in order; any other id does nothing.
        switch(sourceId) {
            case 1: {
                model.onCreate(callbackArg_0);
                break;
            }
            case 2: {
                model.onEditVisual(callbackArg_0);
                break;
            }
            case 3: {
                model.onEditAroma(callbackArg_0);
                break;
            }
            case 4: {
                model.onEditTaste(callbackArg_0);
                break;
            }
            case 5: {
                model.onEditMouthfeel(callbackArg_0);
                break;
            }
            case 6: {
                model.onEditOverall(callbackArg_0);
                break;
            }
        }
    }
}
