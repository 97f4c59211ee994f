/*
 * Shows a primary flavor circle with primary colors and, when the flavor has a scale, a text
 * naming the scale's two ends. Unlike the other title models it has no add-permission check: every
 * tap flips mSelected, notifies observers and calls onSelectAction.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;

public abstract class FlavorPickerSecondaryPrimaryWithScaleViewModel extends BaseFlavorCircleViewModel {

  @ColorInt
  public final int mFlavorColor;

  @ColorInt
  public final int mFlavorTextColor;

  public final String mScaleDescription;

  public boolean mSelected;

  protected FlavorPickerSecondaryPrimaryWithScaleViewModel(@NonNull final Context context,
                                                           @NonNull final Flavor flavor,
                                                           final boolean selected) {
    super(context, flavor);
    mFlavorColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(flavor));
    mFlavorTextColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryTextColorResId(flavor));
    // Reads mFlavor, which the superclass constructor has already set.
    mScaleDescription = getScaleDescription(mFlavor);
    mSelected = selected;
  }

  @Nullable
  private static String getScaleDescription(@NonNull final Flavor flavor) {
    if (flavor.getScale() != null) {
      // Example: a scale with minimum "Low" and maximum "High" gives "Low to High"; a flavor
      // without a scale gives null.
      return flavor.getScale().getMinimumDescription() + " to " + flavor.getScale().getMaximumDescription();
    } else {
      return null;
    }
  }

  public void onSelect(@NonNull final View view) {
    mSelected = !mSelected;
    notifyChange();

    onSelectAction();
  }

  protected abstract void onSelectAction();
}
