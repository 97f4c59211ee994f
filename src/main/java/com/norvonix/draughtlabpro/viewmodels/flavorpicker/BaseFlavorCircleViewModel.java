/*
 * Computes once, at construction, how a flavor's display name is laid out inside a circle: how
 * many lines it may wrap to and a font size shrunk for longer names.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;

abstract class BaseFlavorCircleViewModel extends BaseObservable {

    public final int mNameMaxLines;
    public final float mNameFontSize;
    public final Flavor mFlavor;

    BaseFlavorCircleViewModel(@NonNull final Context context, @NonNull final Flavor flavor) {
      mFlavor = flavor;
      // Order matters: calcNameFontSize reads mNameMaxLines, so the line count must be computed
      // first.
      mNameMaxLines = calcNameMaxLines();
      mNameFontSize = calcNameFontSize(context);
    }

    private int calcNameMaxLines() {
        return mFlavor.getDisplayName().contains(" ") || mFlavor.getDisplayName().contains("-") || mFlavor.getDisplayName().contains("/") ? 2 : 1;
    }

    private float calcNameFontSize(@NonNull final Context context) {
        float nameFontSize = context.getResources().getDimensionPixelSize(R.dimen.flavor_circle_text_size);

        // Example: "Stone Fruit" (11 chars, two lines) keeps full size; "Grapefruit" (10 chars,
        // one line) drops to 80%; "Pineapple" (9 chars, one line) drops to 90%.
        if (mNameMaxLines > 1) {
            if (mFlavor.getDisplayName().length() > 12) {
                nameFontSize *= 0.9f;
            }
        } else {
            if (mFlavor.getDisplayName().length() > 9) {
                nameFontSize *= 0.8f;
            } else if (mFlavor.getDisplayName().length() > 8) {
                nameFontSize *= 0.9f;
            }
        }

        return nameFontSize;
    }
}
