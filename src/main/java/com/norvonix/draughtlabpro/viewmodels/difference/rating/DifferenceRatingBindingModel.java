/*
 * Presents one rating in a difference test (TWOAFC, triangle or tetrad) and manages which samples
 * are selected. The test type fixes the icon, title, instructions and how many selections are
 * allowed; the rating, null while loading, supplies the samples, selections and comments.
 * updateRating swaps in new data and notifies observers. Each sample circle built by getSampleInfo
 * edits the rating's selection list directly on tap, then notifies observers and calls
 * onSelectionChanged.
 */
package com.norvonix.draughtlabpro.viewmodels.difference.rating;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel;
import com.norvonix.draughtlabpro.models.tasting.TestType;
import com.norvonix.draughtlabpro.models.tastings.difference.rating.DifferenceRating;

import java.util.List;

public abstract class DifferenceRatingBindingModel extends BaseObservable {

  private final Context mContext;
  private final TestType mTastingType;
  private DifferenceRating mRating;
  /**
   * Extra text passed into the TWOAFC instructions string; the other test types ignore it.
   */
  private final String mInstructions;

  protected DifferenceRatingBindingModel(@NonNull final Context context,
                                         @NonNull final TestType tastingType,
                                         @Nullable final DifferenceRating rating,
                                         @NonNull final String instructions) {
    mContext = context;
    mTastingType = tastingType;
    mRating = rating;
    mInstructions = instructions;
  }

  public void updateRating(@Nullable final DifferenceRating rating) {
    mRating = rating;
    notifyChange();
  }

  /**
   * True until a non-null rating is supplied through the constructor or updateRating.
   */
  public boolean getIsLoading() {
    return mRating == null;
  }

  public boolean getShowTwoAfcIcon() {
    return mTastingType == TestType.TWOAFC;
  }

  public boolean getShowTriangleIcon() {
    return mTastingType == TestType.TRIANGLE;
  }

  public boolean getShowTetradIcon() {
    return mTastingType == TestType.TETRAD;
  }

  /**
   * TRIANGLE and TWOAFC allow one selection; every other type, including TETRAD, allows two.
   */
  public int getRequiredSelections() {
    if (mTastingType == TestType.TRIANGLE || mTastingType == TestType.TWOAFC) {
      return 1;
    } else {
      return 2;
    }
  }

  public int getTitle() {
    if (mTastingType == TestType.TWOAFC) {
      return R.string.difference_rating_twoafc_test_title;
    } else if (mTastingType == TestType.TRIANGLE) {
      return R.string.difference_rating_triangle_test_title;
    } else {
      return R.string.difference_rating_tetrad_test_title;
    }
  }

  public String getInstructions() {
    if (mTastingType == TestType.TWOAFC) {
      return mContext.getString(R.string.difference_rating_twoafc_test_instructions, mInstructions);
    } else if (mTastingType == TestType.TRIANGLE) {
      return mContext.getString(R.string.difference_rating_triangle_test_instructions);
    } else {
      return mContext.getString(R.string.difference_rating_tetrad_test_instructions);
    }
  }

  public String getComments() {
    if (mRating != null) {
      return mRating.getComments();
    }
    return "";
  }

  /**
   * Ignored while loading, since there is no rating to hold the text.
   */
  public void setComments(@NonNull final String comments) {
    if (mRating != null) {
      mRating.setComments(comments);
    }
  }

  /**
   * Returns null while loading or when index is past the end of the slot's sample order.
   */
  @Nullable
  public DifferenceSampleInfoCircleBindingModel getSampleInfo(final int index) {
    if (mRating != null && index < mRating.getSlot().getSampleOrder().size()) {
      // The circle starts selected when its index is already in the rating's selections.
      return new DifferenceSampleInfoCircleBindingModel(index, mRating.getSlot().getSampleOrder().get(index), mRating.getSelections().contains(index), true, false) {

        @Override
        public void onSelect() {
          if (mRating != null) {
            final List<Integer> selections = mRating.getSelections();
            // Boxed so that remove() drops the value, not the element at that position
            final Integer selection = index;

            // A second tap on a selected sample deselects it.
            if (selections.contains(selection)) {
              selections.remove(selection);
            } else {
              selections.add(selection);

              // Oldest selections are dropped first to stay within the limit. Example for a tetrad
              // (limit 2): selections [0, 2], tapping 3 gives [0, 2, 3], then removing position 0
              // leaves [2, 3].
              while (selections.size() > DifferenceRatingBindingModel.this.getRequiredSelections()) {
                selections.remove(0);
              }
            }

            // Both calls run on every tap that reaches here, whether it selected or deselected.
            DifferenceRatingBindingModel.this.notifyChange();
            DifferenceRatingBindingModel.this.onSelectionChanged();
          }
        }
      };
    }
    return null;
  }

  protected abstract void onSelectionChanged();
}
