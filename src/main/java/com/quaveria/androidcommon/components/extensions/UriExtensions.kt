package com.quaveria.androidcommon.components.extensions

import android.net.Uri

/**
 * Appends the key once for each value, e.g. tags=a&tags=b.
 */
fun Uri.Builder.appendQueryParameter(key: String, values: Iterable<String>): Uri.Builder =
    apply { values.forEach { appendQueryParameter(key, it) } }
