/*
 * Binding adapters that show a view when a boolean is true; goneUnless frees its layout space when
 * false, while invisibleUnless keeps it.
 */
package com.norvonix.draughtlabpro.ui.bindings

import android.view.View
import androidx.databinding.BindingAdapter

object VisibilityBindingAdapter {

    @BindingAdapter("goneUnless")
    @JvmStatic
    fun goneUnless(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("invisibleUnless")
    @JvmStatic
    fun invisibleUnless(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
