/*
 * Binds one rated flavor row whose rating sits on a string scale driven by a seek bar. The
 * flavor's primary color and seek bar tint are resolved once. The seek bar listener maps each
 * progress step to a scale value and writes it into the shared rated flavor. It then recomputes
 * the description's line count and notifies bound views. Selection works as in the other rating
 * rows, through setSelected and a subclass hook.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.rating;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.flavormap.scales.StringScale;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorStringScale;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;

public abstract class DescribeRatingFlavorStringScaleBindingModel extends BaseObservable {

    private final int mListIndex;
    public final boolean mEditMode;
    private boolean mSelected = false;

    public final StringScale mStringScale;
    public final RatedFlavorStringScale mRatedFlavorStringScale;

    public final int mFlavorColor;
    public final int mIntensitySeekBarTint;

    protected DescribeRatingFlavorStringScaleBindingModel(Context context, int listIndex, RatedFlavorStringScale ratedFlavorStringScale,
                                                          boolean editMode, boolean selected) {
        mRatedFlavorStringScale = ratedFlavorStringScale;
        mFlavorColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(mRatedFlavorStringScale.mFlavor));
        mEditMode = editMode;
        mSelected = selected;

        mStringScale = mRatedFlavorStringScale.mStringScale;
        mIntensitySeekBarTint = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorIntensitySeekBarTintColorResId(mRatedFlavorStringScale.mFlavor));

        mListIndex = listIndex;

        // Must run after mRatedFlavorStringScale is assigned, because it reads that object's
        // current intensity.
        calcStringScaleMaxLines();
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
        notifyChange();
    }

    /**
     * Either 1 or 2, used as the description's line limit. It is recomputed on every seek bar
     * change.
     */
    public int mStringScaleMaxLines = 1;

    // Descriptions with more than one word get two lines.
    private void calcStringScaleMaxLines() {
        // For example, a description such as "very light" contains a space and gets 2, while a
        // single word gets 1.
        mStringScaleMaxLines = (mRatedFlavorStringScale.getIntensity().getDescription().contains(" ") ? 2 : 1);
    }

    public void onSelectCheckbox(View view) {
        if (mEditMode) {
            onSelectFlavor(!mSelected);
        }
    }

    protected abstract void onSelectFlavor(boolean selected);

    public int background() {
        return ColorUtils.setAlphaComponent(mFlavorColor, (mListIndex % 2 == 0) ? 6 : 12);
    }

    public final SeekBar.OnSeekBarChangeListener mListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Changes the rated flavor object passed in by the caller, so the new intensity
            // outlives this row. The progress value goes to the scale unchanged.
            mRatedFlavorStringScale.setIntensity(mStringScale.getValue(progress));
            calcStringScaleMaxLines();

            // Refreshes every binding, so the recomputed line count is picked up along with the
            // new intensity.
            notifyChange();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
}
