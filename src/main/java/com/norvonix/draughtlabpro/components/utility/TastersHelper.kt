/*
 * Builds a localized "tasted by" sentence from a taster list. Named tasters are listed by name,
 * and all anonymous tasters are merged into one plural phrase that counts as a single entry. A
 * string resource is then chosen by the number of entries.
 */
package com.norvonix.draughtlabpro.components.utility

import android.content.Context
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.taster.Taster
import com.google.common.base.Joiner

object TastersHelper {

    @JvmStatic
    fun getTastedByString(context: Context, tasters: List<Taster>?): String {
        if (tasters.isNullOrEmpty()) {
            return ""
        }

        val strings = tasters.filter { !it.isAnonymous }.map { it.name }.toMutableList()
        val anonymousCount = tasters.size - strings.size

        if (anonymousCount > 0) {
            strings.add(context.resources.getQuantityString(R.plurals.tasted_by_anonymous, anonymousCount, anonymousCount))
        }

        return when {
            strings.isEmpty() -> context.getString(R.string.tasted_by_none)
            strings.size == 1 -> context.getString(R.string.tasted_by_one, strings[0])
            strings.size == 2 -> context.getString(R.string.tasted_by_two, strings[0], strings[1])
            // With three entries, the first two are comma-joined and the third is passed on its
            // own; with five, the first two are joined and 3 is passed as the count of the rest.
            strings.size == 3 -> context.getString(R.string.tasted_by_three, Joiner.on(", ").join(strings.subList(0, 2)), strings[2])
            else -> context.getString(R.string.tasted_by_more, Joiner.on(", ").join(strings.subList(0, 2)), strings.size - 2)
        }
    }
}
