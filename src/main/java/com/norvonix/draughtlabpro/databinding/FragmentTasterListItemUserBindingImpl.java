/*
 * Binds one taster row to a TasterListItemUserBindingModel. The row shows a colored circle with
 * the taster's initials and the name in one of two text views: plain when the taster is included,
 * struck through when excluded. executeBindings reads the profile color from the model and the
 * initials, name and exclusion flag from model.getTaster(). It then picks exactly one visible name
 * view. A tap anywhere on the row calls model.onSelect through the shared click callback. No slot
 * observes the model, so the row refreshes only when setModel or invalidateAll marks the binding
 * dirty.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTasterListItemUserBindingImpl extends FragmentTasterListItemUserBinding implements com.norvonix.draughtlabpro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.norvonix.draughtlabpro.ui.views.TextCircleView avatarView;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView excludedNameText;
    // bindings
    private android.view.View.OnClickListener mCallback10;

    // General
    private long mDirtyFlags = -1L;

    public FragmentTasterListItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots match the four views read back from the bindings array: the root, the
        // avatar, the plain name and the struck-through name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentTasterListItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (com.norvonix.draughtlabpro.ui.views.TextCircleView) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.excludedNameText = (android.widget.TextView) bindings[3];
        this.excludedNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.norvonix.draughtlabpro.generated.callback.OnClickListener(this, 1);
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
        // Id 11 is the only variable accepted; any other id returns false with no change.
        if (11 == variableId) {
            setModel((com.norvonix.draughtlabpro.fragments.common.tasterlist.TasterListItemUserBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norvonix.draughtlabpro.fragments.common.tasterlist.TasterListItemUserBindingModel Model) {
        // Only the reference is stored and bit 0x1 set, so a change to the taster inside the same
        // model does not show until setModel or invalidateAll runs again.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonix.draughtlabpro.models.taster.Taster modelTaster = null;
        boolean modelTasterIsExcluded = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelTasterIsIncludedViewVISIBLEViewGONE = 0;
        int modelTasterProfileColor = 0;
        java.lang.String modelTasterInitials = null;
        java.lang.String modelTasterName = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelTasterIsExcludedViewVISIBLEViewGONE = 0;
        boolean modelTasterIsIncluded = false;
        com.norvonix.draughtlabpro.fragments.common.tasterlist.TasterListItemUserBindingModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getTasterProfileColor(root.context)
                    modelTasterProfileColor = model.getTasterProfileColor(getRoot().getContext());


                    // read model.taster
                    modelTaster = model.getTaster();
                }


                // With a null model or a null taster, the initials and name stay null and the
                // excluded flag stays false. The row then shows the plain name view with no text
                // and an avatar with fill color 0.
                if (modelTaster != null) {
                    // read model.taster.initials
                    modelTasterInitials = modelTaster.getInitials();
                    // read model.taster.name
                    modelTasterName = modelTaster.getName();
                    // read model.taster.isExcluded()
                    modelTasterIsExcluded = modelTaster.isExcluded();
                }
            // These branches only record the chosen case in the local copy of the flags; the
            // checks that follow test only bits 0x3 and 0x2.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTasterIsExcluded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.taster.isExcluded()? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelTasterIsExcludedViewVISIBLEViewGONE = ((modelTasterIsExcluded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if((dirtyFlags & 0x3L) != 0) {
                    // read model.taster.isIncluded()
                    modelTasterIsIncluded = !modelTasterIsExcluded;
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelTasterIsIncluded) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            }


                // read model.taster.isIncluded() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelTasterIsIncludedViewVISIBLEViewGONE = ((modelTasterIsIncluded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The click listener and the strikethrough run only on the bit 0x2 pass, at
            // construction and on invalidateAll. Setting a new model for a recycled row leaves
            // them in place.
            this.rootLayout.setOnClickListener(mCallback10);
            com.norvonix.draughtlabpro.ui.bindings.TextViewBindingAdapter.setStrikethrough(this.excludedNameText, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.avatarView.setFillColor(modelTasterProfileColor);
            this.avatarView.setLabelText(modelTasterInitials);
            // Both name views receive the same text on every pass, so toggling exclusion only
            // flips visibility and never needs a text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.excludedNameText, modelTasterName);
            this.excludedNameText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelTasterIsExcludedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelTasterName);
            this.nameText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelTasterIsIncludedViewVISIBLEViewGONE);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.norvonix.draughtlabpro.fragments.common.tasterlist.TasterListItemUserBindingModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The model is read once into a local, so a setModel on another thread cannot swap it
        // between this null check and the call. A tap with no model set does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onSelect();
        }
    }
}
