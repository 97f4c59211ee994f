/*
 * Builds the beer body colour scale once, on first use of the object, as a single list: forty SRM
 * colours worked out by formula, followed by the named fruit colours. Three subtype ranges over
 * that list pick out the whole scale, the SRM part or the fruit part. The fruit range ends at 40
 * plus the fruit count, so the fruit list can grow without editing any range.
 */
package com.norvonix.draughtlabpro.models.flavormap.colorscales

import com.norvonix.draughtlabpro.components.utility.ColorHelper
import com.norvonix.draughtlabpro.models.flavormap.BeerColor
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale.BeerColorScaleSubtype
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale.BeerColorScaleSubtypeInfo
import kotlin.math.pow

/**
 * Beer body colour scale, one-based like MaltBodyColors: SRM 1..40, then fruit beer colours 41..46.
 * The first subtype entry covers the whole scale.
 */
object BeerBodyColors {
    /**
     * The six fruit colours are appended after SRM 40 in this order, so "Yellow Fruit" is entry 41
     * and "Dark Berry" is entry 46.
     */
    private val fruit = listOf(
        "Yellow Fruit" to ColorHelper.arithmeticRGBtoColor(0.95, 0.85, 0.35, 1.0),
        "Orange Fruit" to ColorHelper.arithmeticRGBtoColor(0.95, 0.55, 0.15, 1.0),
        "Pink Fruit" to ColorHelper.arithmeticRGBtoColor(0.93, 0.45, 0.55, 1.0),
        "Red Fruit" to ColorHelper.arithmeticRGBtoColor(0.75, 0.10, 0.15, 1.0),
        "Purple Fruit" to ColorHelper.arithmeticRGBtoColor(0.45, 0.12, 0.35, 1.0),
        "Dark Berry" to ColorHelper.arithmeticRGBtoColor(0.25, 0.05, 0.20, 1.0),
    )

    /**
     * srmColor shrinks each channel geometrically with the SRM number. SRM 1 gives red 0.965,
     * green 0.865 and blue 0.48. SRM 40 gives about 0.36, 0.022 and 0.0001, which is a dark
     * red-brown. The number 40 appears four times here, so changing the SRM count means changing
     * all of them.
     */
    val scale = BeerColorScale(
        BeerColorScale.BeerColorScaleType.BEER_BODY,
        (1..40).map { BeerColor("SRM $it", srmColor(it)) } + fruit.map { BeerColor(it.first, it.second) },
        listOf(
            BeerColorScaleSubtypeInfo(BeerColorScaleSubtype.ALL, 1, 40 + fruit.size),
            BeerColorScaleSubtypeInfo(BeerColorScaleSubtype.SRM, 1, 40),
            BeerColorScaleSubtypeInfo(BeerColorScaleSubtype.FRUIT, 41, 40 + fruit.size),
        )
    )

    /** Channels fall off with the SRM number, green and blue faster than red. */
    private fun srmColor(srm: Int): Int = ColorHelper.arithmeticRGBtoColor(
        0.99 * 0.975.pow(srm),
        0.95 * 0.91.pow(srm),
        0.60 * 0.80.pow(srm),
        1.0
    )
}
