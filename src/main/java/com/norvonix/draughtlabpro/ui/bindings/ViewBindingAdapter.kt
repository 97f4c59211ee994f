/*
 * Binding adapter that sets bottomMargin from a float, truncated so 12.7 becomes 12; views without
 * margin layout params are untouched.
 */
package com.norvonix.draughtlabpro.ui.bindings

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

@BindingAdapter("layout_marginBottom")
fun setLayoutMarginBottom(view: View, margin: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = margin.toInt()
        view.layoutParams = it
    }
}
