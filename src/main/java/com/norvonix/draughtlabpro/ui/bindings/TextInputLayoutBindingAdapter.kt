package com.norvonix.draughtlabpro.ui.bindings

import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

/**
 * Declares a binding adapter to update a TextInputLayout view field when its
 * respective viewmodel field has been updated.
 *
 * The TextInputLayout looks a bit different depending on its isErrorEnabled flag. This is why we
 * provide this binding adapter.
 */
object TextInputLayoutBindingAdapter {

    @BindingAdapter("error")
    @JvmStatic
    fun setError(view: TextInputLayout, errorMessage: String?) {

        // Null turns the error state off entirely, not just the message text. A non-null value
        // enables the error state before setting the text.
        if (errorMessage == null) {
            view.isErrorEnabled = false
        } else {
            view.isErrorEnabled = true
            view.error = errorMessage
        }
    }
}
