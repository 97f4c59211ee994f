/*
 * Fills a two-line email suggestion row from its model. setModel stores the model, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then reads the model's mContact and puts the contact
 * name into the first text view and the email into the second. The model is never registered as an
 * observable, so edits inside the model or its contact reach the views only when setModel or
 * invalidateAll runs again.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmailCompletionEntryBindingImpl extends EmailCompletionEntryBinding {

    /**
     * With no includes and no views mapped by id alone, the three views are found by binding tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public EmailCompletionEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the LinearLayout root, slot 1 the name text and slot 2 the email text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmailCompletionEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass, which passes null name and email to the text views until a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which alone reaches both text assignments.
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
        // Only id 11 sets the model; any other id returns false. For id 11, a non-null value of
        // another type throws ClassCastException at the cast.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.ui.views.email.EmailCompletionEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.ui.views.email.EmailCompletionEntryViewModel Model) {
        // No updateRegistration call is made, so the model is stored but not watched for property
        // changes.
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
        }
        // Always returns false, because no observable is ever registered for this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setModel during the update schedules a further
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.ui.views.email.EmailCompletionEntryViewModel Model = mModel;
        java.lang.String modelContactEmail = null;
        com.norvonix.draughtlabpro.models.email.Contact modelContact = null;
        java.lang.String modelContactName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Reads the public mContact field directly at bind time; a later reassignment of
                // that field is not seen until the next pass.
                if (Model != null) {
                    // read model.mContact
                    modelContact = Model.mContact;
                }


                // A null model or a null contact leaves both strings null, and those nulls are
                // what the text views then receive.
                if (modelContact != null) {
                    // read model.mContact.email
                    modelContactEmail = modelContact.getEmail();
                    // read model.mContact.name
                    modelContactName = modelContact.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The name goes to the first text view and the email to the second, following the slot
            // order from mapBindings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelContactEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
