/*
 * Hides the soft keyboard for the activity's focused view.
 */
package com.quaveria.androidcommon.components.utility

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // Without an activity or a focused view there is no window token, so nothing happens.
        val view = activity?.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
