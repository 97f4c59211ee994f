/*
 * Holds an observable taster and that taster's profile color for one user row in rated flavor
 * results; subclasses decide what a tap does through onSelect.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.results;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.taster.Taster;

public abstract class RatedFlavorDetailsUserViewModel extends BaseObservable {

  public final Taster mTaster;
  public final int mTasterProfileColor;

  protected RatedFlavorDetailsUserViewModel(@NonNull final Taster taster, final int tasterProfileColor) {
    mTaster = taster;
    mTasterProfileColor = tasterProfileColor;
  }

  public abstract void onSelect(@NonNull final View view);
}
