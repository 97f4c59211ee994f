/*
 * Holds the fixed foam colour scale: six named colours given as RGB fractions with full alpha,
 * built once as a single BeerColorScale and read through scale.
 */
package com.norvonix.draughtlabpro.models.flavormap.colorscales

import com.norvonix.draughtlabpro.components.utility.ColorHelper
import com.norvonix.draughtlabpro.models.flavormap.BeerColor
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale

/**
 * Foam colour scale with 6 steps at indices 1..6, from white to brown.
 */
object BeerFoamColors {
    /**
     * No subtype ranges are passed here, unlike the body scale. List order runs from lightest to
     * darkest, so the position of an entry is its step on the scale.
     */
    val scale = BeerColorScale(
        BeerColorScale.BeerColorScaleType.BEER_FOAM,
        listOf(
            BeerColor("White", ColorHelper.arithmeticRGBtoColor(1.0, 1.0, 1.0, 1.0)),
            BeerColor("Off White", ColorHelper.arithmeticRGBtoColor(0.98, 0.96, 0.90, 1.0)),
            BeerColor("Cream", ColorHelper.arithmeticRGBtoColor(0.96, 0.91, 0.78, 1.0)),
            BeerColor("Tan", ColorHelper.arithmeticRGBtoColor(0.85, 0.74, 0.56, 1.0)),
            BeerColor("Light Brown", ColorHelper.arithmeticRGBtoColor(0.70, 0.55, 0.38, 1.0)),
            BeerColor("Brown", ColorHelper.arithmeticRGBtoColor(0.50, 0.36, 0.22, 1.0)),
        )
    )
}
