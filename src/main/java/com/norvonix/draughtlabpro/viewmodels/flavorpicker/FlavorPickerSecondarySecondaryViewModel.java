/*
 * Shows a secondary flavor circle with secondary colors and the shared name layout; it keeps no
 * selection state, so a tap only forwards to onSelectAction without using the view.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;

public abstract class FlavorPickerSecondarySecondaryViewModel extends BaseFlavorCircleViewModel {

  @ColorInt
  public final int mFlavorColor;

  @ColorInt
  public final int mFlavorTextColor;

  protected FlavorPickerSecondarySecondaryViewModel(@NonNull final Context context,
                                                    @NonNull final Flavor flavor) {
    super(context, flavor);

    // Resolved once at construction from FlavorColor's secondary lookups and held as final color
    // ints.
    mFlavorColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorSecondaryColorResId(flavor));
    mFlavorTextColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorSecondaryTextColorResId(flavor));
  }

  public void onSelect(@NonNull final View view) {
    onSelectAction();
  }

  protected abstract void onSelectAction();
}
