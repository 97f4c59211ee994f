/*
 * Collects brand info for every child tasting of a panel and serves per-index logo, initials and
 * color lookups for display. The constructor accepts only panel tastings. Each lookup wraps the
 * index around the brand list, and when the list is empty it returns fixed fallbacks instead.
 */
package com.norvonix.draughtlabpro.viewmodels.panels

import android.content.Context
import android.net.Uri

import androidx.core.content.ContextCompat

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState
import com.norvonix.draughtlabpro.models.tasting.brands
import com.norvonix.draughtlabpro.models.tasting.name
import com.norvonix.draughtlabpro.models.tasting.isPanel
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import com.norvonix.draughtlabpro.viewmodels.tastings.BrandSampleInfoBindingModel

import kotlin.math.abs

class PanelBindingModel(
        val context: Context,
        val state: TastingDisplayState
) {
    var brands: List<BrandSampleInfoBindingModel> = listOf()
    val name: String
        get() = state.tasting.name

    fun getBrandLogoUri(index: Int): Uri? {
        if (brands.isEmpty()) {
            // no brands in the panel
            return null
        }
        // The index wraps with the remainder, and abs makes negative indices usable: with 3
        // brands, index 4 gives 1 and index -1 gives abs(-1) = 1.
        return brands[abs(index % brands.size)].logoUri
    }

    fun getBrandInitials(index: Int): String {
        if (brands.isEmpty()) {
            // no brands in the panel
            return context.getString(R.string.panel_empty_panel_initials)
        }
        return brands[abs(index % brands.size)].initials
    }

    fun getBrandColor(index: Int): Int {
        if (brands.isEmpty()) {
            // no brands in the panel
            return ContextCompat.getColor(context, R.color.colorBrandRed)
        }
        return brands[abs(index % brands.size)].color
    }

    init {
        brands = listOf()
        if (state.tasting.isPanel) {
            val tastings = (state.tasting as PanelTasting).tastings
            // Each child tasting adds its first brand, and first() throws if a child has no
            // brands. The last argument is the negation of whether the child's own display state
            // shows the brand.
            brands = tastings.map {
                BrandSampleInfoBindingModel(
                        context, it.brands.first(),
                        "", !state.withTasting(it).showBrand())
            }
        } else {
            // Any tasting that is not a panel is rejected, so the cast above is only reached for
            // panels.
            throw IllegalStateException("Tasting must be a Panel")
        }
    }
}
