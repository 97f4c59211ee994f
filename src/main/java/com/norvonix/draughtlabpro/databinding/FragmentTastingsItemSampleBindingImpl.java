/*
 * Binds a TastingSampleBindingModel to a tasting-sample list row: an included section header, an
 * edit-mode checkbox, one large brand image or a grid of four, test-type icons, and title,
 * expiration, type and tasters text. setModel registers the model as observed local field 0 and
 * marks it dirty; the model's header model is observed as field 1 and forwarded to the included
 * header binding. Change callbacks only set bits in mDirtyFlags. executeBindings later takes and
 * clears those bits, reads values from the model, and pushes them into the views. The row, the
 * checkbox and one reused click listener all route taps to the model's onSelect.
 */
package com.norvonix.draughtlabpro.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.utility.TastersHelper;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSectionHeaderBindingModel;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.ui.bindings.GlideImageViewBindingAdapter;
import com.norvonix.draughtlabpro.ui.bindings.VisibilityBindingAdapter;
import com.norvonix.draughtlabpro.ui.views.CircleView;
import com.norvonix.draughtlabpro.viewmodels.tastings.TastingSampleBindingModel;
import com.mikepenz.iconics.view.IconicsImageView;
import com.quaveria.androidcommon.components.utility.TimeHelper;

import java.util.List;

import org.threeten.bp.Instant;

public class FragmentTastingsItemSampleBindingImpl extends FragmentTastingsItemSampleBinding {

    /**
     * Describes one included layout whose root sits at index 0; the header binding lands in
     * bindings slot 21.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CommonItemSectionHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final CheckBox mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final CircleView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final CircleView mboundView7;
    @NonNull
    private final IconicsImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    /**
     * Created on the first bind that has a non-null model, then reused, with only its model
     * reference swapped.
     */
    @Nullable
    private OnClickListenerImpl onSelectClickListener;
    /**
     * Bit 1 means the model changed, bit 2 the header model changed, bit 4 a full invalidation.
     * The field starts as all ones, and invalidateAll in the constructor overwrites it with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are 22 slots: indices 0 to 20 hold this layout's views, and 21 holds the included
        // header binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"common_item_section_header"}, new int[]{21}, new int[]{R.layout.common_item_section_header});
        sViewsWithIds = null;
    }

    public FragmentTastingsItemSampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentTastingsItemSampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 2 matches the two observed objects: the model in slot 0 and its header model
        // in slot 1.
        super(bindingComponent, root, 2);
        this.mboundView0 = (CommonItemSectionHeaderBinding) bindings[21];
        // Registers the header as a child binding of this one, so it is tied to this binding's
        // lifecycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to place the view in the array.
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (CircleView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CircleView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (IconicsImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 already covers both narrower bits.
            this.mDirtyFlags = 4L;
        }
        // The included header must be invalidated separately, since it keeps its own dirty state.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted, and it routes to setModel. Any other id returns false
        // so the caller knows it was not handled.
        if (11 == variableId) {
            setModel((TastingSampleBindingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TastingSampleBindingModel Model) {
        // Moves observation of slot 0 from the previous model to this one. Passing null stops
        // observing.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Uses the same id 11 that setVariable maps to the model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header binding sees the same lifecycle owner as this row.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TastingSampleBindingModel) object, fieldId);
            case 1 :
                return onChangeModelHeaderBindingModel((CommonItemSectionHeaderBindingModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(TastingSampleBindingModel Model, int fieldId) {
        // Only field id 0 marks the model dirty. Any other property id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelHeaderBindingModel(CommonItemSectionHeaderBindingModel HeaderBindingModel, int fieldId) {
        // Same rule as for the model, but it sets bit 2, so only the header is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so a change that arrives mid-bind sets
        // fresh bits and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults apply when Model is null: booleans stay false so goneUnless hides the
        // views, colours are 0, and texts and the listener are null.
        int ModelBrandColor3 = 0;
        boolean ModelShowAsCompleted = false;
        String ModelBrandInitials3 = null;
        String ModelBrandInitials2 = null;
        Uri ModelBrandLogoUri2 = null;
        int ModelTitleTextColor = 0;
        int ModelBrandColor2 = 0;
        View.OnLongClickListener ModelLongClickListener = null;
        String ModelBrandInitials1 = null;
        Uri ModelBrandLogoUri1 = null;
        boolean ModelQuadImageVisibility = false;
        boolean ModelShowTasters = false;
        boolean ModelTwoAfcIconVisibility = false;
        int ModelBrandColor1 = 0;
        String ModelBrandInitials0 = null;
        boolean ModelTetradIconVisibility = false;
        int ModelBrandColor0 = 0;
        Instant ModelExpiration = null;
        boolean ModelShowAsDisabled = false;
        boolean ModelChecked = false;
        boolean ModelSingleImageVisibility = false;
        String formattedExpiration = null;
        TastingSampleBindingModel Model = this.mModel;
        OnClickListenerImpl ModelOnSelect = null;
        boolean triangleOrTetradIconVisible = false;
        String tastedByString = null;
        Uri ModelBrandLogoUri3 = null;
        boolean ModelTriangleIconVisibility = false;
        String ModelTitle = null;
        Uri ModelBrandLogoUri0 = null;
        List<Taster> ModelTasters = null;
        boolean ModelTrainingIconVisibility = false;
        String ModelTypeString = null;
        boolean ModelEditMode = false;
        // Mask 7 matches any of the three bits, and mask 5 matches a model change or a full
        // invalidation. A header-only change (bit 2) therefore skips every model read in this
        // block.
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 5L) != 0L) {
                if (Model != null) {
                    ModelBrandColor3 = Model.getBrandColor(3);
                    ModelShowAsCompleted = Model.showAsCompleted();
                    ModelBrandInitials3 = Model.getBrandInitials(3);
                    ModelBrandInitials2 = Model.getBrandInitials(2);
                    ModelBrandLogoUri2 = Model.getBrandLogoUri(2);
                    ModelTitleTextColor = Model.getTitleTextColor();
                    ModelBrandColor2 = Model.getBrandColor(2);
                    ModelLongClickListener = Model.getLongClickListener();
                    ModelBrandInitials1 = Model.getBrandInitials(1);
                    ModelBrandLogoUri1 = Model.getBrandLogoUri(1);
                    ModelQuadImageVisibility = Model.getQuadImageVisibility();
                    ModelShowTasters = Model.showTasters();
                    ModelTwoAfcIconVisibility = Model.getTwoAfcIconVisibility();
                    ModelBrandColor1 = Model.getBrandColor(1);
                    ModelBrandInitials0 = Model.getBrandInitials(0);
                    ModelBrandLogoUri3 = Model.getBrandLogoUri(3);
                    ModelTetradIconVisibility = Model.getTetradIconVisibility();
                    ModelBrandColor0 = Model.getBrandColor(0);
                    ModelExpiration = Model.getExpiration();
                    ModelShowAsDisabled = Model.showAsDisabled();
                    ModelChecked = Model.getChecked();
                    ModelSingleImageVisibility = Model.getSingleImageVisibility();
                    // Reuse a single click listener instance across rebinds
                    OnClickListenerImpl listener = this.onSelectClickListener;
                    if (listener == null) {
                        listener = new OnClickListenerImpl();
                        this.onSelectClickListener = listener;
                    }
                    // Model is non-null here, so setValue returns the listener itself. When Model
                    // is null, ModelOnSelect stays null and the views get no click listener.
                    ModelOnSelect = listener.setValue(Model);
                    ModelTasters = Model.getTasters();
                    ModelTriangleIconVisibility = Model.getTriangleIconVisibility();
                    ModelTypeString = Model.getTypeString();
                    ModelTrainingIconVisibility = Model.getTrainingIconVisibility();
                    ModelTitle = Model.getTitle();
                    ModelBrandLogoUri0 = Model.getBrandLogoUri(0);
                    ModelEditMode = Model.getEditMode();
                }
                if ((dirtyFlags & 5L) != 0L) {
                    dirtyFlags |= ModelTriangleIconVisibility ? 64L : 32L;
                }
                // Runs even without a model, in which case a null Instant is passed with the
                // pattern taken from the row's resources.
                formattedExpiration = TimeHelper.formatInstant(ModelExpiration, this.mboundView18.getResources().getString(R.string.tastings_expiration_format_pattern));
                tastedByString = TastersHelper.getTastedByString(getRoot().getContext(), ModelTasters);
            }
        }
        CommonItemSectionHeaderBindingModel HeaderBindingModel = null;
        // The header model is fetched for any dirty bit. Re-registering slot 1 moves observation
        // to the model's current header model, so its later changes set bit 2.
        if ((dirtyFlags & 7L) != 0L) {
            if (Model != null) {
                HeaderBindingModel = Model.getHeaderBindingModel();
            }
            updateRegistration(1, HeaderBindingModel);
        }
        boolean circleVisible = false;
        if ((dirtyFlags & 5L) != 0L) {
            // Evaluates to triangle OR tetrad.
            triangleOrTetradIconVisible = ModelTriangleIconVisibility ? true : ModelTetradIconVisibility;
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= triangleOrTetradIconVisible ? 16L : 8L;
            }
        }
        if ((dirtyFlags & 5L) != 0L) {
            // The circle shows when any of the triangle, tetrad or 2AFC icons shows. For example,
            // 2AFC alone (true, false, false) makes circleVisible true, and only mboundView4 of
            // the three icons appears.
            circleVisible = triangleOrTetradIconVisible ? true : ModelTwoAfcIconVisibility;
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Header binding and model are updated for any dirty bit, including a header-only
            // change.
            this.mboundView0.setModel(HeaderBindingModel);
        }
        if ((dirtyFlags & 5L) != 0L) {
            // The row and the checkbox (below) share this listener, so a tap on either calls the
            // model's onSelect.
            this.mboundView1.setOnClickListener(ModelOnSelect);
            this.mboundView1.setOnLongClickListener(ModelLongClickListener);
            // The four-image grid appears only when the model asks for quad visibility.
            VisibilityBindingAdapter.goneUnless(this.mboundView10, ModelQuadImageVisibility);
            // The grid slots take brand indices 0, 1, 3, 2 in order, so the third view shows brand
            // 3 and the fourth shows brand 2. Each call passes the logo URI plus the brand colour,
            // inverse text colour, large text size, font and initials as the alternate.
            GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView11, ModelBrandLogoUri0, false, false, false, false, true, ModelBrandColor0, getColorFromResource(this.mboundView11, R.color.textColorInverse), this.mboundView11.getResources().getDimension(R.dimen.text_size_large), "sans-serif-light", ModelBrandInitials0, null);
            GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView12, ModelBrandLogoUri1, false, false, false, false, true, ModelBrandColor1, getColorFromResource(this.mboundView12, R.color.textColorInverse), this.mboundView12.getResources().getDimension(R.dimen.text_size_large), "sans-serif-light", ModelBrandInitials1, null);
            GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView13, ModelBrandLogoUri3, false, false, false, false, true, ModelBrandColor3, getColorFromResource(this.mboundView13, R.color.textColorInverse), this.mboundView13.getResources().getDimension(R.dimen.text_size_large), "sans-serif-light", ModelBrandInitials3, null);
            GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView14, ModelBrandLogoUri2, false, false, false, false, true, ModelBrandColor2, getColorFromResource(this.mboundView14, R.color.textColorInverse), this.mboundView14.getResources().getDimension(R.dimen.text_size_large), "sans-serif-light", ModelBrandInitials2, null);
            VisibilityBindingAdapter.goneUnless(this.mboundView15, ModelShowAsCompleted);
            VisibilityBindingAdapter.goneUnless(this.mboundView16, ModelShowAsDisabled);
            TextViewBindingAdapter.setText(this.mboundView17, ModelTitle);
            this.mboundView17.setTextColor(ModelTitleTextColor);
            TextViewBindingAdapter.setText(this.mboundView18, formattedExpiration);
            TextViewBindingAdapter.setText(this.mboundView19, ModelTypeString);
            this.mboundView19.setTextColor(ModelTitleTextColor);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, ModelChecked);
            this.mboundView2.setOnClickListener(ModelOnSelect);
            // The checkbox is only shown in edit mode. Its checked state and listener are still
            // set while it is hidden.
            VisibilityBindingAdapter.goneUnless(this.mboundView2, ModelEditMode);
            TextViewBindingAdapter.setText(this.mboundView20, tastedByString);
            VisibilityBindingAdapter.goneUnless(this.mboundView20, ModelShowTasters);
            VisibilityBindingAdapter.goneUnless(this.mboundView3, circleVisible);
            VisibilityBindingAdapter.goneUnless(this.mboundView4, ModelTwoAfcIconVisibility);
            VisibilityBindingAdapter.goneUnless(this.mboundView5, ModelTriangleIconVisibility);
            VisibilityBindingAdapter.goneUnless(this.mboundView6, ModelTetradIconVisibility);
            VisibilityBindingAdapter.goneUnless(this.mboundView7, ModelTrainingIconVisibility);
            // The training flag drives two views, the circle at mboundView7 and the icon at
            // mboundView8.
            VisibilityBindingAdapter.goneUnless(this.mboundView8, ModelTrainingIconVisibility);
            VisibilityBindingAdapter.goneUnless(this.mboundView9, ModelSingleImageVisibility);
            // The single large image reuses brand index 0 but uses the extra-large text size for
            // its alternate initials.
            GlideImageViewBindingAdapter.setImageUriWithAlt(this.mboundView9, ModelBrandLogoUri0, false, false, false, false, true, ModelBrandColor0, getColorFromResource(this.mboundView9, R.color.textColorInverse), this.mboundView9.getResources().getDimension(R.dimen.text_size_extra_large), "sans-serif-light", ModelBrandInitials0, null);
        }
        // Runs after setModel above, so the header binds its new model in this same pass.
        executeBindingsOn(this.mboundView0);
    }

    /**
     * Holds the current model and forwards clicks to its onSelect, so one instance can serve many
     * rebinds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TastingSampleBindingModel value;

        @Override
        public void onClick(View arg0) {
            this.value.onSelect(arg0);
        }

        public OnClickListenerImpl setValue(TastingSampleBindingModel value) {
            this.value = value;
            // Returns null for a null model, so the views get no listener rather than one that
            // would call onSelect on null.
            return (value == null) ? null : this;
        }
    }
}
