/*
 * Holds a flavor name and an only-result flag for a search row; a tap is passed on to
 * onSelectAction, and the view itself is not used.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FlavorPickerSearchAddCustomViewModel {

  public final String mFlavorName;
  public final boolean mOnlyResult;

  protected FlavorPickerSearchAddCustomViewModel(@NonNull final String flavorName, final boolean onlyResult) {
    mFlavorName = flavorName;
    mOnlyResult = onlyResult;
  }

  public void onSelect(@NonNull final View view) {
    onSelectAction();
  }

  protected abstract void onSelectAction();
}
