/*
 * Shows a primary flavor as a selectable title circle, using the shared name layout plus primary
 * colors. When adding is allowed, a tap flips mSelected, notifies observers and then calls
 * onSelectAction; when it is not, taps are ignored.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;

public abstract class FlavorPickerSecondaryPrimaryTitleViewModel extends BaseFlavorCircleViewModel {

  @ColorInt
  public final int mFlavorColor;

  @ColorInt
  public final int mFlavorTextColor;

  public final boolean mCanAdd;

  public boolean mSelected;

  protected FlavorPickerSecondaryPrimaryTitleViewModel(@NonNull final Context context,
                                                       @NonNull final Flavor flavor,
                                                       final boolean canAdd,
                                                       final boolean selected) {
    super(context, flavor);
    // Uses the primary color lookups, where the secondary title model uses the secondary ones.
    mFlavorColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(flavor));
    mFlavorTextColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryTextColorResId(flavor));
    mCanAdd = canAdd;
    mSelected = selected;
  }

  public void onSelect(@NonNull final View view) {
    if (mCanAdd) {
      // The state is flipped before the callback, so onSelectAction reads the new value.
      mSelected = !mSelected;
      notifyChange();

      onSelectAction();
    }

  }

  protected abstract void onSelectAction();
}
