/*
 * Builds the display state for a selectable flavor entry that has a scale. The background and text
 * colours come from the flavor at construction, and the scale's two end descriptions are joined
 * into one string. A mutable selected flag is also kept. A tap flips the flag, notifies bound
 * views, and then calls the subclass hook.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;

/**
 * Secondary 2 View Model For Flavor Picker
 */

public abstract class FlavorPickerSecondarySecondaryWithScaleViewModel extends BaseFlavorCircleViewModel {

    public final int mFlavorColor;

    public final int mFlavorTextColor;

    public final String mScaleDescription;

    public boolean mSelected;

    protected FlavorPickerSecondarySecondaryWithScaleViewModel(@NonNull Context context,
                                                               @NonNull Flavor flavor,
                                                               boolean selected)
    {
        super(context, flavor);
        mFlavorColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorSecondaryColorResId(flavor));
        mFlavorTextColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorSecondaryTextColorResId(flavor));
        // Reads the inherited mFlavor rather than the constructor argument; the result is null
        // when the flavor has no scale.
        mScaleDescription = getScaleDescription(mFlavor);
        mSelected = selected;
    }

    /**
     * Returns "<minimum> to <maximum>", e.g. "Low" and "High" give "Low to High", or null when
     * getScale() is null.
     */
    private static String getScaleDescription(@NonNull Flavor flavor) {

        if (flavor.getScale() != null) {
            return flavor.getScale().getMinimumDescription() + " to "
                    + flavor.getScale().getMaximumDescription();
        }
        return null;
    }

    protected abstract void onSelectAction();

    public void onSelect(View view) {
        // The flag flips before notifyChange and before onSelectAction, so bound views and the
        // subclass both see the new value.
        mSelected = !mSelected;
        notifyChange();
        onSelectAction();
    }

}
