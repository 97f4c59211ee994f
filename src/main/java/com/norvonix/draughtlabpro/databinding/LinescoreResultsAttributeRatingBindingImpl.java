/*
 * Fills an attribute rating row from a LineScoreIndividualResultsAttributeBindingModel: the
 * attribute name goes into one TextView and a context-formatted value into the other, while the
 * divider is located but never written. The model is not observed, so only setModel and
 * invalidateAll schedule work. They set bit 0x1 or 0x2 of mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, queries the model and writes
 * both texts.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.linescore.results.LineScoreIndividualResultsAttributeBindingModel;

public class LinescoreResultsAttributeRatingBindingImpl extends LinescoreResultsAttributeRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no expression, so it is mapped by id into array slot 3. That
        // is why bindings[3] is passed as the divider below.
        sViewsWithIds.put(R.id.divider, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LinescoreResultsAttributeRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, attribute name 1, value text 2, and divider 3 (from sViewsWithIds).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LinescoreResultsAttributeRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields means nothing inside the model is watched. A changed name or value
        // shows only after another setModel or invalidateAll.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[3]
            , (TextView) bindings[2]
            );
        this.attributeName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier bits, since 0x2 alone makes executeBindings rewrite both
            // texts.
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
        // 11 is the id of the "model" variable
        if (11 == variableId) {
            setModel((LineScoreIndividualResultsAttributeBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LineScoreIndividualResultsAttributeBindingModel Model) {
        // Unlike an observed model, no updateRegistration call is made, so replacing the model
        // subscribes to nothing.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no local field id can arrive here, so this always reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together under the lock keeps a concurrent setModel's bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        LineScoreIndividualResultsAttributeBindingModel model = mModel;
        java.lang.String modelAttributeName = null;
        java.lang.String modelAttributeValueText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.attributeValueText(context)
                    modelAttributeValueText = model.attributeValueText(getRoot().getContext());
                    // read model.attributeName
                    modelAttributeName = model.getAttributeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written whenever bit 0x1 or 0x2 was set. With a null model they are
            // set to null, which empties the row.
            TextViewBindingAdapter.setText(this.attributeName, modelAttributeName);
            TextViewBindingAdapter.setText(this.valueText, modelAttributeValueText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
