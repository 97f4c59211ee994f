/*
 * Shows a secondary flavor as a selectable title circle, with colors from FlavorColor's secondary
 * lookups on top of the shared name layout. A tap toggles mSelected, notifies observers and calls
 * onSelectAction only when mCanAdd is true; otherwise it has no effect.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;

public abstract class FlavorPickerSecondarySecondaryTitleViewModel extends BaseFlavorCircleViewModel {

  @ColorInt
  public final int mFlavorColor;

  @ColorInt
  public final int mFlavorTextColor;

  public final boolean mCanAdd;

  public boolean mSelected;

  protected FlavorPickerSecondarySecondaryTitleViewModel(@NonNull final Context context,
                                                         @NonNull final Flavor flavor,
                                                         final boolean canAdd,
                                                         final boolean selected) {
    super(context, flavor);

    // The secondary color lookups set it apart from the primary title model, which is otherwise
    // built the same way.
    mFlavorColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorSecondaryColorResId(flavor));
    mFlavorTextColor = ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorSecondaryTextColorResId(flavor));
    mCanAdd = canAdd;
    mSelected = selected;
  }

  public void onSelect(@NonNull final View view) {
    if (mCanAdd) {
      // The state is flipped before the callback, so the subclass reads the updated state.
      mSelected = !mSelected;
      notifyChange();

      onSelectAction();
    }
  }

  protected abstract void onSelectAction();
}
