/*
 * Represents one selectable flavor together with a preformatted list of its related flavor names.
 * A tap toggles the selection and notifies observers before calling onSelectAction, but only when
 * adding is allowed; otherwise taps do nothing.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

public abstract class FlavorPickerSecondaryIndividualViewModel extends BaseObservable {

  public final Flavor mFlavor;
  public boolean mSelected;
  public final boolean mCanAdd;
  public final String mRelatedFlavorsString;

  protected FlavorPickerSecondaryIndividualViewModel(@NonNull final Flavor flavor,
                                                     final boolean canAdd,
                                                     final boolean selected) {
    mFlavor = flavor;
    mCanAdd = canAdd;
    mSelected = selected;
    mRelatedFlavorsString = generateRelatedFlavorsString();
  }

  public void onSelect(@NonNull final View view) {
    if (mCanAdd) {
      // The toggle happens before onSelectAction, so the subclass sees the new state.
      mSelected = !mSelected;
      notifyChange();

      onSelectAction();
    }
  }

  @Nullable
  private String generateRelatedFlavorsString() {
    // No related flavors gives null rather than an empty "()" string.
    if (mFlavor.getRelated().isEmpty()) {
      return null;
    } else {
      // Null entries become empty strings, so they still take a slot; for example, the names
      // Citrus, null, Pine produce "(Citrus, , Pine)".
      final ImmutableList<String> relatedFlavorNames = FluentIterable.from(mFlavor.getRelated())
          .transform(related -> related != null ? related.getName() : "")
          .toList();
      return "(" + Joiner.on(", ").join(relatedFlavorNames) + ")";
    }
  }

  protected abstract void onSelectAction();
}
