/*
 * Adds a primary flavor's background and text colors to the shared circle layout, resolved once
 * from color resources that FlavorColor picks for that flavor; subclasses handle taps in onSelect.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;

public abstract class FlavorPickerPrimaryViewModel extends BaseFlavorCircleViewModel {

  @ColorInt
  public final int mFlavorColor;

  @ColorInt
  public final int mFlavorTextColor;

  protected FlavorPickerPrimaryViewModel(@NonNull final Context context,
                                         @NonNull final Flavor flavor) {
    super(context, flavor);

    // Uses the primary color lookups, where the secondary flavor view models use the secondary
    // ones.
    mFlavorColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(flavor));
    mFlavorTextColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryTextColorResId(flavor));
  }

  public abstract void onSelect(@NonNull final View view);
}
