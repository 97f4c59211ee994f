/*
 * Filter bar state built from the flavour map and tag filter sets: each filter counts as enabled
 * when its set is non-empty, and clear is enabled when either one is. Labels are plural strings
 * chosen and filled by set size, and the three abstract callbacks handle taps.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.content.Context
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.tag.Tag

abstract class BrandsItemFilterBindingModel(
    val flavorMapFilter: Set<String>,
    val tagFilter: Set<Tag>
) {
    val isFlavorMapFilterEnabled = flavorMapFilter.isNotEmpty()
    val isTagFilterEnabled = tagFilter.isNotEmpty()
    val isClearEnabled = isFlavorMapFilterEnabled || isTagFilterEnabled

    fun flavorMapFilterLabel(context: Context): String {
        // The size is passed twice, once to pick the plural form and once as the format argument,
        // so 3 entries select the plural form for 3 and show the number 3.
        return context.resources.getQuantityString(
            R.plurals.brands_filter_flavor_map_label,
            flavorMapFilter.size,
            flavorMapFilter.size
        )

    }

    fun tagFilterLabel(context: Context): String {
        return context.resources.getQuantityString(
            R.plurals.brands_filter_tag_label,
            tagFilter.size,
            tagFilter.size
        )
    }

    abstract fun onFlavorMapFilter()
    abstract fun onTagFilter()
    abstract fun onClear()
}
