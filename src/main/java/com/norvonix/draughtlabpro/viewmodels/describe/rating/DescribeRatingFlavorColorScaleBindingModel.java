/*
 * Binds one rated flavor row whose rating is a beer color. Besides the flavor's primary color, it
 * reads the swatch color of the chosen intensity once at construction, so a later change of
 * intensity does not update mColor. Selection, checkbox taps and editing are passed to subclass
 * hooks. setSelected is the only path that changes the flag and announces it.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.rating;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorColorScale;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;

public abstract class DescribeRatingFlavorColorScaleBindingModel extends BaseObservable {

    public final int mColor;
    public final boolean mEditMode;
    private boolean mSelected = false;

    public final int mFlavorColor;
    public final RatedFlavorColorScale mRatedFlavorColorScale;

    private final int mListIndex;

    public DescribeRatingFlavorColorScaleBindingModel(Context context, int listIndex, RatedFlavorColorScale ratedFlavorColorScale, boolean editMode, boolean selected) {
        mRatedFlavorColorScale = ratedFlavorColorScale;

        mFlavorColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(mRatedFlavorColorScale.mFlavor));
        mSelected = selected;
        mEditMode = editMode;
        mColor = mRatedFlavorColorScale.getIntensity().mValue.getColor();
        mListIndex = listIndex;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
        notifyChange();
    }

    /**
     * Does nothing unless the row is in edit mode. It requests the flipped state from the subclass
     * without touching mSelected.
     */
    public void onSelectCheckbox(View view) {
        if (mEditMode) {
            onSelectFlavor(!mSelected);
        }
    }

    protected abstract void onSelectFlavor(boolean selected);

    public abstract void onEditFlavor(View view);

    /**
     * Alternating row tint: alpha 6 for even list indexes and 12 for odd ones.
     */
    public int background() {
        return ColorUtils.setAlphaComponent(mFlavorColor, (mListIndex % 2 == 0) ? 6 : 12);
    }
}
