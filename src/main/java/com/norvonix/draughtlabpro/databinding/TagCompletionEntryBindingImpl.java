/*
 * Shows a tag's name in the single TextView of a tag completion entry. setModel stores a
 * TagCompletionEntryViewModel without observing it, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the bits, follows the model
 * to its Tag and the Tag to its name, and writes that name to the text.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonix.draughtlabpro.models.tag.Tag;
import com.norvonix.draughtlabpro.ui.views.tag.TagCompletionEntryViewModel;

public class TagCompletionEntryBindingImpl extends TagCompletionEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Starting at -1 sets every bit, so bindings count as pending until the first bind clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public TagCompletionEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root LinearLayout 0 and name TextView 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TagCompletionEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means the model is never watched for changes.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // 11 is the id of the "model" variable
        if (11 == variableId) {
            setModel((TagCompletionEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TagCompletionEntryViewModel Model) {
        // No registration is made, so a tag that changes inside the same model shows only after
        // another setModel or invalidateAll.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits in one locked step keeps a concurrent setModel's bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        TagCompletionEntryViewModel model = mModel;
        java.lang.String modelTagName = null;
        Tag modelTag = null;

        // Mask 0x3 matches either bit. After invalidateAll, 0x2 & 0x3 = 2, so the tag is read even
        // with no model set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.tag
                    modelTag = model.getTag();
                }


                // Either a null model or a null tag leaves the name null, and the TextView is then
                // cleared.
                if (modelTag != null) {
                    // read model.tag.name
                    modelTagName = modelTag.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written under the same mask as the read, so a cleared model also clears the shown
            // name.
            TextViewBindingAdapter.setText(this.mboundView1, modelTagName);
        }
    }
}
