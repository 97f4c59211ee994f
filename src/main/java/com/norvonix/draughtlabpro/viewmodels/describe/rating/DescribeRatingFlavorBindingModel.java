/*
 * Binds one rated flavor row in a list. The flavor's primary color is resolved once in the
 * constructor. It tracks a selected flag that views observe, and it passes checkbox taps and long
 * presses to subclass hooks. Only setSelected changes the flag, and it notifies bound views.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.rating;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavor;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;

public abstract class DescribeRatingFlavorBindingModel extends BaseObservable {

    public final boolean mEditMode;
    private boolean mSelected = false;

    public final RatedFlavor mRatedFlavor;

    public final int mFlavorColor;
    private final int mListIndex;

    protected DescribeRatingFlavorBindingModel(Context context, int listIndex, RatedFlavor ratedFlavor, boolean editMode, boolean selected) {
        mRatedFlavor = ratedFlavor;
        mFlavorColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(mRatedFlavor.mFlavor));
        mEditMode = editMode;
        mSelected = selected;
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
     * Ignored outside edit mode. It asks the subclass for the flipped state and leaves mSelected
     * alone, so the row changes only once setSelected is called.
     */
    public void onSelectCheckbox(View view) {
        if (mEditMode) {
            onSelectFlavor(!mSelected);
        }
    }

    protected abstract void onSelectFlavor(boolean selected);

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    public final View.OnLongClickListener mLongClickListener = view -> {
        onLongClick();
        return true;
    };

    protected abstract void onLongClick();

    /**
     * Stripes the rows by index: even indexes tint the flavor color at alpha 6 of 255 and odd
     * indexes at 12. For example, index 3 gives 12.
     */
    public int background() {
        return ColorUtils.setAlphaComponent(mFlavorColor, (mListIndex % 2 == 0) ? 6 : 12);
    }
}
