/*
 * Connects the panel edit header's name field, start and end date and time fields and two error
 * layouts to a PanelEditViewModel. Name edits go from view to model through a TextWatcher. Taps on
 * the four date and time fields go through four click listeners to _internalCallbackOnClick. Model
 * values go back to the views in executeBindings. setModel, a field change or invalidateAll mark
 * the dirty flags under the lock and request a rebind; executeBindings clears the flags and, when
 * a model is set, rewrites every field.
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
public class FragmentPanelEditItemHeaderBindingImpl extends FragmentPanelEditItemHeaderBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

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
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    private long mDirtyFlags = -1L;

    public FragmentPanelEditItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects eight bound views: the root LinearLayout at 0, TextInputEditTexts at 1, 2, 3, 5
        // and 7, and TextInputLayouts at 4 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPanelEditItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView6 = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        mboundView0.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        mboundView3.setTag(null);
        mboundView4.setTag(null);
        mboundView5.setTag(null);
        mboundView6.setTag(null);
        mboundView7.setTag(null);
        // Source ids 1 to 4 go to the fields at indices 2, 3, 5 and 7, and in
        // _internalCallbackOnClick they select start date, start time, end date and end time.
        mCallback1 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
        mboundView2.setOnClickListener(mCallback1);
        mCallback2 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 2);
        mboundView3.setOnClickListener(mCallback2);
        mCallback3 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 3);
        mboundView5.setOnClickListener(mCallback3);
        mCallback4 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 4);
        mboundView7.setOnClickListener(mCallback4);
        // Only the name field at index 1 pushes edits back. After each change the full text is
        // stored with mPanel.setName and also passed to onNameChange with three zero arguments. A
        // null model drops the edit, so text typed before setModel is not kept.
        mboundView1.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                com.norvonix.draughtlabpro.viewmodels.panels.PanelEditViewModel model = mModel;
                if (model != null) { model.mPanel.setName(s.toString()); model.onNameChange(s.toString(), 0, 0, 0); }
            }
        });
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted and cast to PanelEditViewModel; any other id returns false.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.viewmodels.panels.PanelEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvonix.draughtlabpro.viewmodels.panels.PanelEditViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 11 changed; the fields update on the
        // scheduled rebind, not here.
        notifyPropertyChanged(11);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.viewmodels.panels.PanelEditViewModel model = mModel;
        // Either dirty bit rewrites every field; with a null model nothing is written, and the
        // fields keep their old text and errors.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
                // rebinding the same name does not fire the watcher; a different name does fire
                // it, which writes the name back through setName and calls onNameChange.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, model.mPanel.getName());
                // The start and end fields check the schedule's instant for null: a null instant
                // shows an empty field. Otherwise the epoch milliseconds are formatted under the
                // locale settings, with date and year for the date fields and time only for the
                // time fields. mPanel and its schedule must be non-null whenever a model is set.
                mboundView2.setText(model.mPanel.getSchedule().getStart() == null ? "" : android.text.format.DateUtils.formatDateTime(mboundView2.getContext(), model.mPanel.getSchedule().getStart().toEpochMilli(), android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_YEAR));
                mboundView3.setText(model.mPanel.getSchedule().getStart() == null ? "" : android.text.format.DateUtils.formatDateTime(mboundView3.getContext(), model.mPanel.getSchedule().getStart().toEpochMilli(), android.text.format.DateUtils.FORMAT_SHOW_TIME));
                // The end-date and end-time errors are passed to the project's TextInputLayout
                // adapter on layouts 4 and 6.
                com.norvonix.draughtlabpro.ui.bindings.TextInputLayoutBindingAdapter.setError(mboundView4, model.mEndDateError);
                mboundView5.setText(model.mPanel.getSchedule().getEnd() == null ? "" : android.text.format.DateUtils.formatDateTime(mboundView5.getContext(), model.mPanel.getSchedule().getEnd().toEpochMilli(), android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_YEAR));
                com.norvonix.draughtlabpro.ui.bindings.TextInputLayoutBindingAdapter.setError(mboundView6, model.mEndTimeError);
                mboundView7.setText(model.mPanel.getSchedule().getEnd() == null ? "" : android.text.format.DateUtils.formatDateTime(mboundView7.getContext(), model.mPanel.getSchedule().getEnd().toEpochMilli(), android.text.format.DateUtils.FORMAT_SHOW_TIME));
            }
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        com.norvonix.draughtlabpro.viewmodels.panels.PanelEditViewModel model = mModel;
        // Taps before a model is set do nothing; the model is read at tap time.
        if (!(model != null)) {
            return;
        }
        switch(sourceId) {
            // Each case hands the tapped view to the matching model handler; an id outside 1 to 4
            // matches no case and does nothing.
            case 1: {
                model.onSelectStartDate(callbackArg_0);
                break;
            }
            case 2: {
                model.onSelectStartTime(callbackArg_0);
                break;
            }
            case 3: {
                model.onSelectEndDate(callbackArg_0);
                break;
            }
            case 4: {
                model.onSelectEndTime(callbackArg_0);
                break;
            }
        }
    }
}
