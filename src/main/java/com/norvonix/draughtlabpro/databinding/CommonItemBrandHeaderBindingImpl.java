/*
 * Binds a brand header item model to seven views: a root row, a logo image, an expand-hint icon, a
 * name, a flavor-map name, a code string and a tag strip. setModel and the model's change
 * notifications set bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2. Each such request
 * schedules executeBindings, which takes and clears the flags under the lock and recomputes every
 * text and visibility from one snapshot of the model. Tag visibility comes from a chain of gated
 * steps, so hideTags and the tag set are consulted only when earlier conditions allow. Clicks on
 * the logo go back to the model through _internalCallbackOnClick.
 */
package com.norvonix.draughtlabpro.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel;
import com.norvonix.draughtlabpro.generated.callback.OnClickListener;
import com.norvonix.draughtlabpro.models.tag.Tag;
import com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter;
import com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter;
import com.norvonix.draughtlabpro.ui.views.tag.TagView;

import java.util.Set;

public class CommonItemBrandHeaderBindingImpl extends CommonItemBrandHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Views in binding order, with index 0 being the root LinearLayout; each one is bindings[n]
     * from mapBindings.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TagView mboundView6;
    /**
     * Sole click listener, for the logo view. It is created with source id 1, which
     * _internalCallbackOnClick receives, and it is attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    /**
     * 0x1 means the model was replaced or announced a change. 0x2 means everything, including the
     * listener, must be rebound. Higher bits are set only inside executeBindings. Starting at -1L
     * leaves every bit set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CommonItemBrandHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 7 views of the layout into an array; both static tables are
        // null, so there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonItemBrandHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the observable model that setModel
        // registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag by which each view was found is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TagView) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view, so later lookups of the root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. executeBindings still
                // rebuilds everything, because it tests 0x2 and 0x1 together with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including one from a model notification that has
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "model"
        if (11 == variableId) {
            // The cast throws ClassCastException if the value for id 11 is not this model type;
            // any other id is ignored and returns false.
            setModel((CommonItemBrandHeaderBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CommonItemBrandHeaderBindingModel Model) {
        // Moves observation slot 0 from the previous model to the new one, or clears it when Model
        // is null. Only the current model's notifications then reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the model property to observers of this binding before the views are rebound.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other localFieldId is ignored.
                return onChangeModel((CommonItemBrandHeaderBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CommonItemBrandHeaderBindingModel Model, int fieldId) {
        // Only a whole-object notification (field id 0) marks the model dirty. A change announced
        // for a single property id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // bind then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelName = null;
        String codeDisplayString = null;
        String flavorMapName = null;
        String initials = null;
        int modelColor = 0;
        boolean modelShowFlavorMap = false;
        int modelShowFlavorMapViewVISIBLEViewGONE = 0;
        boolean modelHideTags = false;
        int codeDisplayStringNullViewGONEViewVISIBLE = 0;
        boolean codeDisplayStringNull = false;
        boolean modelShowImageExpandHint = false;
        CommonItemBrandHeaderBindingModel Model = mModel;
        boolean modelShowAsBlind = false;
        Set<Tag> modelTags = null;
        boolean modelTagsNull = false;
        boolean modelTagsEmpty = false;
        Uri modelLogoUri = null;
        int modelTagsViewGONEViewVISIBLE = 0;

        // A null model leaves every value at its default: null texts, color 0, a null logo and
        // tags, and all flags false.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (Model != null) {
                        // read model.codeDisplayString
                        codeDisplayString = Model.getCodeDisplayString();
                        // read model.showImageExpandHint
                        modelShowImageExpandHint = Model.showImageExpandHint();
                        // read model.tags
                        modelTags = Model.getTags();
                        // read model.showAsBlind
                        modelShowAsBlind = Model.getShowAsBlind();
                        // read model.name
                        modelName = Model.getName();
                        // read model.mShowFlavorMap
                        modelShowFlavorMap = Model.mShowFlavorMap;
                        // read model.mFlavorMapName
                        flavorMapName = Model.mFlavorMapName;
                        // read model.color
                        modelColor = Model.getColor();
                        // read model.initials
                        initials = Model.getInitials();
                        // read model.logoUri
                        modelLogoUri = Model.getLogoUri();
                    }

            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x1000 marks the not-blind case and gates the hideTags read below.
                if(modelShowAsBlind) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                    if ((dirtyFlags & 0x3L) != 0) {
                        if (modelShowFlavorMap) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read model.codeDisplayString == null
                    codeDisplayStringNull = codeDisplayString == null;

                    // read model.mShowFlavorMap ? View.VISIBLE : View.GONE
                    modelShowFlavorMapViewVISIBLEViewGONE = ((modelShowFlavorMap) ? (View.VISIBLE) : (View.GONE));

                    if ((dirtyFlags & 0x3L) != 0) {
                        if (codeDisplayStringNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read model.codeDisplayString == null ? View.GONE : View.VISIBLE
                    codeDisplayStringNullViewGONEViewVISIBLE = ((codeDisplayStringNull) ? (View.GONE) : (View.VISIBLE));
        }
        // the tags are hidden when shown as blind, when the model hides them, or when there are none
        if ((dirtyFlags & 0x1000L) != 0) {

                // hideTags is fetched only when the item is not shown as blind; for a blind item
                // it is forced to true just after.
                if (Model != null) {
                    // read model.hideTags
                    modelHideTags = Model.getHideTags();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if(modelShowAsBlind) {
                        modelHideTags = true;
                }

            if ((dirtyFlags & 0x3L) != 0) {
                if(modelHideTags) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            modelHideTags = false;
        }
        // Bit 0x100 is set only when tags are not hidden, so the tag set is null-checked only
        // then; when tags are hidden, tagsNull is forced to true next.
        if ((dirtyFlags & 0x100L) != 0) {

            // read model.tags == null
            modelTagsNull = modelTags == null;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            if (modelHideTags) {
                modelTagsNull = true;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if(modelTagsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            modelTagsNull = false;
        }
        // Bit 0x4 means the tags are neither hidden nor null, so the size is measured only when
        // the set is reachable.
        if ((dirtyFlags & 0x4L) != 0) {

                // read model.tags.size() == 0
                modelTagsEmpty = (modelTags != null ? modelTags.size() : 0) == 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Trace one: showAsBlind false, hideTags false and two tags set 0x1000, 0x100 and 0x4,
            // give empty false and leave the strip VISIBLE. Trace two: showAsBlind true skips
            // every read, forces hidden, null and empty to true, and the strip is GONE.
            if (modelTagsNull) {
                modelTagsEmpty = true;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if(modelTagsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            modelTagsViewGONEViewVISIBLE = ((modelTagsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on the full pass from invalidateAll. The listener reads mModel at
            // click time, so swapping the model needs no reattachment.
            this.mboundView1.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Shows the logo URI and passes along the model color, the textColorInverse color, the
            // large-title text size, a sans-serif-light font name and the initials.
            GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView1, modelLogoUri, false, false, false, true, true, modelColor, getColorFromResource(mboundView1, R.color.textColorInverse), mboundView1.getResources().getDimension(R.dimen.text_size_large_title), "sans-serif-light", initials, null);
            VisibilityBindingAdapter.goneUnless(this.mboundView2, modelShowImageExpandHint);
            TextViewBindingAdapter.setText(this.mboundView3, modelName);
            TextViewBindingAdapter.setText(this.mboundView4, flavorMapName);
            this.mboundView4.setVisibility(modelShowFlavorMapViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView5, codeDisplayString);
            // The code line is GONE only when codeDisplayString is null; an empty string still
            // leaves it VISIBLE.
            this.mboundView5.setVisibility(codeDisplayStringNullViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(modelTagsViewGONEViewVISIBLE);
            // The tag set is handed to the view even when the strip is GONE, so a hidden strip
            // still holds the current tags.
            this.mboundView6.setTags(modelTags);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // model
        CommonItemBrandHeaderBindingModel Model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Reads the model at click time; if no model is bound, the click does nothing.
        modelJavaLangObjectNull = (Model) != (null);
        if (modelJavaLangObjectNull) {


            Model.onBrandImageClicked();
        }
    }

}
