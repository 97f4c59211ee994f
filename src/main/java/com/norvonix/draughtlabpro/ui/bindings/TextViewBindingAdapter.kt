/*
 * Binding adapters for strikethrough, typeface style and clickable spans on a TextView.
 */
package com.norvonix.draughtlabpro.ui.bindings

import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextViewBindingAdapter {
    @BindingAdapter("strikethrough")
    @JvmStatic
    fun setStrikethrough(view: TextView, strikethrough: Boolean) {

        if (strikethrough) {
            view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Clearing with the inverted mask leaves every other paint flag as it was.
            view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    @BindingAdapter("typeface")
    @JvmStatic
    fun setTypeface(view: TextView, typeface: Int) {
        // A null family gives the default family in the given style, e.g. Typeface.BOLD.
        view.setTypeface(null, typeface)
    }

    @BindingAdapter("enableClickableSpans")
    @JvmStatic
    fun setEnableClickableSpans(view: TextView, enable: Boolean) {
        if (enable) {
            // Without this movement method, ClickableSpans in the text do not respond to taps.
            view.movementMethod = LinkMovementMethod.getInstance()
        } else {
            view.movementMethod = null
        }
    }
}
