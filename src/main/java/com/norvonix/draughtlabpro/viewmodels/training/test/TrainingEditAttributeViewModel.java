/*
 * Backs one flavor attribute row of a training test with observable display state: a
 * 1-based-looking position label from the given int, a parenthesised related-flavors line built
 * once, and an intensity tag rebuilt whenever the intensity is toggled. Checked state and the
 * edit-mode flag decide how a tap is handled, and the long-click, drag-handle and check actions
 * are passed to subclass hooks. The constructor must set mAttribute before the two generate
 * methods run, since both read it.
 */
package com.norvonix.draughtlabpro.viewmodels.training.test;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTestAttribute;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;
import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.quaveria.androidcommon.BR;

public abstract class TrainingEditAttributeViewModel extends BaseObservable {
    private final Context mContext;

    public final TrainingTestAttribute mAttribute;

    public final String mLabel;
    public final String mRelatedFlavorsString;

    @Bindable
    public String mIntensityString;

    public final boolean mEditMode;
    private boolean mChecked;

    public final View.OnLongClickListener mLongClickListener;
    public final View.OnTouchListener mDragHandleTouchListener;

    /**
     * Position is shown as given, so position 3 becomes the label "3".
     */
    protected TrainingEditAttributeViewModel(Context context, TrainingTestAttribute trainingTestAttribute, int position, boolean editMode, boolean checked) {
        mContext = context;

        mAttribute = trainingTestAttribute;

        mLabel = Integer.toString(position);
        mRelatedFlavorsString = generateRelatedFlavorsString();
        mIntensityString = generateIntensityString();

        mEditMode = editMode;
        mChecked = checked;

        // Returning true consumes the long click, so no ordinary click follows it.
        mLongClickListener = (view) -> {
            onLongSelect();
            return true;
        };

        // Only ACTION_DOWN starts a drag, and returning false leaves the touch unconsumed so later
        // events still reach the view.
        mDragHandleTouchListener = (view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                onStartDrag();

            return false;
        };
    }

    public boolean isChecked() {
        return mChecked;
    }
    public void setChecked(boolean checked) {
        mChecked = checked;
        // notifyChange refreshes every bound property, not only the checked state.
        notifyChange();
    }

    /**
     * Outside edit mode a tap does nothing; in edit mode the inverted state goes to the subclass,
     * and mChecked changes only if it calls setChecked.
     */
    public void onSelect(View view) {
        if (mEditMode)
            onCheckAttribute(!mChecked);
    }

    public String getName() {
        return mAttribute.getFlavor().getName();
    }
    public String getInitials() {
        return mAttribute.getFlavor().getInitials();
    }
    public int getColor() {
        return mContext.getResources().getColor(FlavorColor.INSTANCE.flavorPrimaryColorResId(mAttribute.getFlavor()));
    }
    public int getTextColor() {
        return mContext.getResources().getColor(FlavorColor.INSTANCE.flavorPrimaryTextColorResId(mAttribute.getFlavor()));
    }

    public void toggleIntensity(View view) {
        mAttribute.toggleIntensity();

        mIntensityString = generateIntensityString();
        // Only the intensityString binding is refreshed, so other row fields are not redrawn.
        notifyPropertyChanged(BR.intensityString);
    }

    /**
     * Returns null when there are no related flavors; null entries become empty names, so related
     * Citrus and null give "(Citrus, )".
     */
    private String generateRelatedFlavorsString() {
        if (mAttribute.getFlavor().getRelated().isEmpty()) return null;

        ImmutableList<String> relatedFlavorNamesList = FluentIterable.from(mAttribute.getFlavor().getRelated())
                .transform(flavor ->  flavor != null ? flavor.getName() : "")
                .toList();

        return '(' + Joiner.on(", ").join(relatedFlavorNamesList) + ')';
    }

    /**
     * THREE_TIMES gives "3x", SIX_TIMES gives "6x", and any other intensity gives null.
     */
    private String generateIntensityString() {
        switch (mAttribute.getIntensity()) {
            case THREE_TIMES:
                return "3x";
            case SIX_TIMES:
                return "6x";
            default:
                return null;
        }
    }

    protected abstract void onLongSelect();
    protected abstract void onStartDrag();
    protected abstract void onCheckAttribute(boolean isChecked);
}
