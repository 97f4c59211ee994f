/*
 * Holds a single fixed message string for display; it has no behavior.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import androidx.annotation.NonNull;

public class FlavorPickerSecondaryNoSecondaryViewModel {

  public final String mMessage;

  public FlavorPickerSecondaryNoSecondaryViewModel(@NonNull final String message) {
    mMessage = message;
  }
}
