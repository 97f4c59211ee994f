/*
 * Builds up to two uppercase initials from a name: characters that are not letters, digits or
 * whitespace are removed, the text is split on single spaces, and the first and last tokens each
 * give one letter.
 */
package com.norvonix.draughtlabpro.components.utility

import com.google.common.base.Strings
import java.util.Locale
import java.util.regex.Pattern

object StringHelper {

    private val INITIALS_CLEANER: Pattern = Pattern.compile(
            "[^\\p{Alpha}\\p{Digit}\\p{Space}]"
    )

    fun toInitials(string: String): String {
        var initials = ""
        // Cleanup string
        val strClean: String = INITIALS_CLEANER.matcher(string).replaceAll("")

        // Split string by space
        val nameSplit: List<String> = strClean.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
        val nameTokens: Array<String> = nameSplit.toTypedArray()

        // Empty input or input starting with a space gives an empty first token, so "" is
        // returned; "mary-jane watson" gives "MW".
        if (nameTokens.isNotEmpty() && !Strings.isNullOrEmpty(nameTokens[0])) {
            initials = nameTokens[0].substring(0, 1).uppercase(Locale.getDefault())

            if (nameTokens.size > 1) {
                initials += nameTokens[nameTokens.size - 1].substring(0, 1).uppercase(Locale.getDefault())
            }
        }

        return initials
    }

}
