/*
 * Shows a DashboardPageMessageViewModel on the message page: the message title in title,
 * htmlMessage in a second AutofitTextView, and the message's actionButtonLabel on actionButton,
 * each hidden with View.GONE when its value is null. setModel and invalidateAll set bits in
 * mDirtyFlags and call requestRebind. executeBindings then takes the mask, reads all values from
 * the model in one pass and writes them to the views. Button clicks go through a cached
 * OnClickListenerImpl that forwards to the model's onAction.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDashboardPageMessageBindingImpl extends FragmentDashboardPageMessageBinding  {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final me.grantland.widget.AutofitTextView mboundView3;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelOnActionAndroidViewViewOnClickListener;

    public FragmentDashboardPageMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is the root RelativeLayout, 1 title, 2 actionButton and 3
        // the HTML message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardPageMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button and title go to the parent constructor, which assigns its public final
        // fields, so both can be used in this constructor right after.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (me.grantland.widget.AutofitTextView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (me.grantland.widget.AutofitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs and hides all three views until a model with content
        // is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask; 0x2 alone still passes the 0x3 test that guards every
                // read and write in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the one setModel announces; any other id returns false and leaves the model
        // unchanged, and a value of the wrong type throws ClassCastException.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager.DashboardPageMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager.DashboardPageMessageViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: a fresh binding holds 0x2, which becomes 0x3, and the pending pass rebinds
            // all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets a setModel that runs during the
            // pass set a new bit and queue another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMessageActionButtonLabel = null;
        boolean modelHtmlMessageIsHtmlNull = false;
        android.text.Spanned modelHtmlMessage = null;
        boolean modelMessageTitleIsTitleNull = false;
        com.norvonix.draughtlabpro.models.dashboard.DashboardPageMessage modelMessage = null;
        int modelHtmlMessageIsHtmlNullViewGONEViewVISIBLE = 0;
        boolean modelMessageActionButtonLabelIsActionButtonLabelNull = false;
        int modelMessageActionButtonLabelIsActionButtonLabelNullViewGONEViewVISIBLE = 0;
        // Read once into a local so the whole pass uses one model even if setModel runs meanwhile.
        com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager.DashboardPageMessageViewModel model = mModel;
        OnClickListenerImpl modelOnActionAndroidViewViewOnClickListener = null;
        java.lang.String modelMessageTitle = null;
        int modelMessageTitleIsTitleNullViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays null, so all three views end up GONE and the
                // listener stays null; otherwise the cached listener is pointed at this model.
                if (model != null) {
                    // read model.htmlMessage
                    modelHtmlMessage = model.mHtmlMessage;
                    // read model.message
                    modelMessage = model.mMessage;
                    // read model::onAction
                    modelOnActionAndroidViewViewOnClickListener = (((mModelOnActionAndroidViewViewOnClickListener == null) ? (mModelOnActionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnActionAndroidViewViewOnClickListener).setValue(model));
                }


                // read model.htmlMessage == null
                modelHtmlMessageIsHtmlNull = (modelHtmlMessage)==(null);
                // Sets bit 0x80 when htmlMessage is null and 0x40 otherwise, the flag 7 and flag 6
                // entries of the mapping below; only the local copy of the mask changes.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelHtmlMessageIsHtmlNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // A model whose message is null leaves label and title null even when htmlMessage
                // is set, so only the HTML view can stay visible.
                if (modelMessage != null) {
                    // read model.message.actionButtonLabel
                    modelMessageActionButtonLabel = modelMessage.mActionButtonLabel;
                    // read model.message.title
                    modelMessageTitle = modelMessage.mTitle;
                }


                // read model.message.actionButtonLabel == null
                modelMessageActionButtonLabelIsActionButtonLabelNull = ((modelMessageActionButtonLabel) == (null));
                // read model.htmlMessage == null ? View.GONE : View.VISIBLE
                modelHtmlMessageIsHtmlNullViewGONEViewVISIBLE = ((modelHtmlMessageIsHtmlNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read model.message.title == null
                modelMessageTitleIsTitleNull = ((modelMessageTitle) == (null));
                // Same pattern for the button label: 0x20 when it is null, 0x10 otherwise.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelMessageActionButtonLabelIsActionButtonLabelNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Same pattern for the title: 0x8 when it is null, 0x4 otherwise.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelMessageTitleIsTitleNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read model.message.actionButtonLabel == null ? View.GONE : View.VISIBLE
                modelMessageActionButtonLabelIsActionButtonLabelNullViewGONEViewVISIBLE = ((modelMessageActionButtonLabelIsActionButtonLabelNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read model.message.title == null ? View.GONE : View.VISIBLE
                modelMessageTitleIsTitleNullViewGONEViewVISIBLE = ((modelMessageTitleIsTitleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: title set, actionButtonLabel null and htmlMessage set give title VISIBLE,
        // actionButton GONE and the HTML view VISIBLE; the hidden button still receives the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here removes the listener left by an earlier model.
            this.actionButton.setOnClickListener(modelOnActionAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, modelMessageActionButtonLabel);
            this.actionButton.setVisibility(modelMessageActionButtonLabelIsActionButtonLabelNullViewGONEViewVISIBLE);
            // setText receives a Spanned, so the formatting spans of htmlMessage are kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelHtmlMessage);
            this.mboundView3.setVisibility(modelHtmlMessageIsHtmlNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelMessageTitle);
            this.title.setVisibility(modelMessageTitleIsTitleNullViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; replaced on each setValue call.
         */
        private com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager.DashboardPageMessageViewModel value;
        /**
         * Returns null for a null model so the button gets no listener rather than one that would
         * call onAction on null.
         */
        public OnClickListenerImpl setValue(com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager.DashboardPageMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached while this listener is attached, and it is attached only after setValue
            // received a non-null model.
            value.onAction(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.message.title == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model.message.title == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): model.message.actionButtonLabel == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): model.message.actionButtonLabel == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): model.htmlMessage == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): model.htmlMessage == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
