/*
 * Adds String helpers for email validation using Android's built-in pattern and for locale-aware
 * capitalization of the first character.
 */
package com.quaveria.androidcommon.components.extensions

import android.util.Patterns
import java.util.Locale

fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Only a lowercase first character is title-cased. Other first characters and the rest of the
 * string stay as they are, and an empty string is returned unchanged.
 */
fun String.capitalized(locale: Locale): String {
    return if (isNotEmpty()) {
        val first = this[0]
        val firstCharTitleCase = if (first.isLowerCase()) {
            first.titlecase(locale)
        } else {
            first.toString()
        }

        firstCharTitleCase + this.substring(1)
    } else {
        this
    }
}
