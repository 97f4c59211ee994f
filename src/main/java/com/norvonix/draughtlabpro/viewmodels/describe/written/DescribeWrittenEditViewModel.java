/*
 * Backs an editor for one written description category. It picks a prompt string by category,
 * keeps the editable description text, and turns the keyboard's Done action into a call to the
 * subclass's onDone.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.written;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;

public abstract class DescribeWrittenEditViewModel {

  public final String mPrompt;
  public final TextView.OnEditorActionListener mListener;

  /**
   * May be null, both at the start and after setDescription(null).
   */
  private String mDescription;

  protected DescribeWrittenEditViewModel(@NonNull final Context context,
                                         @NonNull final Flavor.Category category,
                                         @Nullable final String description) {
    mDescription = description;

    // Returns true only for IME_ACTION_DONE, so that action is consumed; other actions return
    // false and the TextView falls back to its default handling.
    mListener = (v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        onDone();
        return true;
      }
      return false;
    };

    switch (category) {
      case VISUAL:
        mPrompt = context.getString(R.string.describe_written_edit_visual_prompt);
        break;
      case AROMA:
        mPrompt = context.getString(R.string.describe_written_edit_aroma_prompt);
        break;
      case TASTE:
        mPrompt = context.getString(R.string.describe_written_edit_taste_prompt);
        break;
      case MOUTHFEEL:
        mPrompt = context.getString(R.string.describe_written_edit_mouthfeel_prompt);
        break;
      case OVERALL:
        mPrompt = context.getString(R.string.describe_written_edit_overall_prompt);
        break;
      // Any category not listed gets an empty prompt, which also keeps the final field assigned on
      // every path.
      default:
        mPrompt = "";
    }
  }

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public void setDescription(@Nullable final String description) {
    mDescription = description;
  }

  protected abstract void onDone();
}
