package com.quaveria.androidcommon.components.utility

import java.util.Locale
import java.util.UUID

/**
 * Helper methods to keep Guid formatting and creation consistent.
 */
object GuidHelper {

    /**
     * Generates a new [UUID], converts it to a String and formats it to lower case.
     */
    fun newGuid(): String {
        // UUID.toString gives the 36-character dashed form; formatGuid applies the same casing as
        // other guids.
        return formatGuid(UUID.randomUUID().toString())
    }

    /**
     * Formats the guid to be lower case.
     */
    fun formatGuid(guid: String) = guid.lowercase(Locale.getDefault())
}
