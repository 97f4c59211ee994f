/*
 * Holds the join code typed by the user and routes the keyboard's Done action to onDone, while
 * each text edit is forwarded to onTextChange for the subclass to handle.
 */
package com.norvonix.draughtlabpro.viewmodels.difference.rating;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class DifferenceJoinViewModel {

  public String mJoinCode;

  public final TextView.OnEditorActionListener mListener;

  protected DifferenceJoinViewModel(@NonNull final String joinCode) {
    mJoinCode = joinCode;

    // Consumes only Done; other editor actions fall through.
    mListener = (v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        onDone();
        return true;
      }
      return false;
    };
  }

  protected abstract void onDone();

  public abstract void onTextChange(@NonNull final CharSequence s, final int start, final int before, final int count);
}
