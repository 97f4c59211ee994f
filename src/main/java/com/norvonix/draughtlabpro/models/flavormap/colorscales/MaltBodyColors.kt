/*
 * Builds a fixed 40-step color scale of the MALT_BODY type, pairing each index from 1 to 40 with a
 * constant color and a group name. beerColorList walks the indices in order and asks colorInt and
 * name for each one, so list position i-1 holds index i, which is the offset
 * BeerColorScale.getValue reads back. The scale is built once, when the object is first used.
 * Because no subtypes are passed, it covers indices 1 to 40 as a single ALL range.
 */
package com.norvonix.draughtlabpro.models.flavormap.colorscales

import androidx.annotation.ColorInt
import com.norvonix.draughtlabpro.components.utility.ColorHelper
import com.norvonix.draughtlabpro.models.flavormap.BeerColor
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale

object MaltBodyColors {
    /**
     * With no subtypes passed, BeerColorScale falls back to one ALL range of 1..values.size.
     * Adding a case to colorInt and name therefore also needs the range in beerColorList widened.
     */
    val scale = BeerColorScale(
        BeerColorScale.BeerColorScaleType.MALT_BODY,
        beerColorList()
    )

    /**
     * Each index has its own hard-coded set of four fractional arguments, and the last one is
     * always 1.0. Indices outside 1..40 return 0, though beerColorList never asks for them.
     */
    @ColorInt
    private fun colorInt(i: Int): Int =
        when (i) {
            1 -> ColorHelper.arithmeticRGBtoColor(0.999, 0.902, 0.602, 1.0)
            2 -> ColorHelper.arithmeticRGBtoColor(1.000, 0.851, 0.468, 1.0)
            3 -> ColorHelper.arithmeticRGBtoColor(0.993, 0.792, 0.356, 1.0)
            4 -> ColorHelper.arithmeticRGBtoColor(0.998, 0.749, 0.264, 1.0)
            5 -> ColorHelper.arithmeticRGBtoColor(0.987, 0.694, 0.139, 1.0)
            6 -> ColorHelper.arithmeticRGBtoColor(0.972, 0.654, 0.000, 1.0)
            7 -> ColorHelper.arithmeticRGBtoColor(0.952, 0.611, 0.002, 1.0)
            8 -> ColorHelper.arithmeticRGBtoColor(0.917, 0.559, 0.000, 1.0)
            9 -> ColorHelper.arithmeticRGBtoColor(0.902, 0.52, 0.000, 1.0)
            10 -> ColorHelper.arithmeticRGBtoColor(0.87, 0.484, 0.000, 1.0)
            11 -> ColorHelper.arithmeticRGBtoColor(0.843, 0.444, 0.001, 1.0)
            12 -> ColorHelper.arithmeticRGBtoColor(0.815, 0.412, 0.000, 1.0)
            13 -> ColorHelper.arithmeticRGBtoColor(0.792, 0.381, 0.000, 1.0)
            14 -> ColorHelper.arithmeticRGBtoColor(0.764, 0.349, 0.004, 1.0)
            15 -> ColorHelper.arithmeticRGBtoColor(0.733, 0.313, 0.004, 1.0)
            16 -> ColorHelper.arithmeticRGBtoColor(0.713, 0.297, 0.004, 1.0)
            17 -> ColorHelper.arithmeticRGBtoColor(0.693, 0.269, 0.000, 1.0)
            18 -> ColorHelper.arithmeticRGBtoColor(0.650, 0.242, 0.001, 1.0)
            19 -> ColorHelper.arithmeticRGBtoColor(0.626, 0.214, 0.003, 1.0)
            20 -> ColorHelper.arithmeticRGBtoColor(0.614, 0.194, 0.002, 1.0)
            21 -> ColorHelper.arithmeticRGBtoColor(0.587, 0.174, 0.000, 1.0)
            22 -> ColorHelper.arithmeticRGBtoColor(0.563, 0.166, 0.000, 1.0)
            23 -> ColorHelper.arithmeticRGBtoColor(0.527, 0.138, 0.000, 1.0)
            24 -> ColorHelper.arithmeticRGBtoColor(0.504, 0.118, 0.003, 1.0)
            25 -> ColorHelper.arithmeticRGBtoColor(0.484, 0.102, 0.003, 1.0)
            26 -> ColorHelper.arithmeticRGBtoColor(0.464, 0.099, 0.000, 1.0)
            27 -> ColorHelper.arithmeticRGBtoColor(0.440, 0.078, 0.000, 1.0)
            28 -> ColorHelper.arithmeticRGBtoColor(0.417, 0.054, 0.001, 1.0)
            29 -> ColorHelper.arithmeticRGBtoColor(0.401, 0.050, 0.003, 1.0)
            30 -> ColorHelper.arithmeticRGBtoColor(0.365, 0.047, 0.003, 1.0)
            31 -> ColorHelper.arithmeticRGBtoColor(0.353, 0.034, 0.012, 1.0)
            32 -> ColorHelper.arithmeticRGBtoColor(0.377, 0.034, 0.006, 1.0)
            33 -> ColorHelper.arithmeticRGBtoColor(0.322, 0.035, 0.036, 1.0)
            34 -> ColorHelper.arithmeticRGBtoColor(0.298, 0.020, 0.017, 1.0)
            35 -> ColorHelper.arithmeticRGBtoColor(0.274, 0.020, 0.019, 1.0)
            36 -> ColorHelper.arithmeticRGBtoColor(0.27, 0.020, 0.031, 1.0)
            37 -> ColorHelper.arithmeticRGBtoColor(0.25, 0.029, 0.032, 1.0)
            38 -> ColorHelper.arithmeticRGBtoColor(0.226, 0.021, 0.030, 1.0)
            39 -> ColorHelper.arithmeticRGBtoColor(0.226, 0.033, 0.042, 1.0)
            40 -> ColorHelper.arithmeticRGBtoColor(0.211, 0.030, 0.034, 1.0)
            else -> 0
        }

    /**
     * Index and list order must agree: index 1 lands at position 0 and index 40 at position 39.
     */
    private fun beerColorList(): List<BeerColor> =
        (1..40).map { i ->
            BeerColor(name(i), colorInt(i))
        }

    /**
     * Neighbouring indices share one name, so a name search matches a whole band; for example, 11,
     * 12 and 13 all give Dark Amber. Indices outside 1..40 give an empty string.
     */
    private fun name(i: Int): String =
        when (i) {
            in 1..2 -> "Light Straw"
            in 3..4 -> "Dark Yellow"
            in 5..6 -> "Light Orange"
            in 7..8 -> "Light Amber"
            in 9..10 -> "Amber"
            in 11..13 -> "Dark Amber"
            in 14..17 -> "Light Brown"
            in 18..21 -> "Brown"
            in 22..29 -> "Ruby Brown"
            in 30..34 -> "Dark Brown"
            in 35..37 -> "Black"
            in 38..40 -> "Very Dark Black/Opaque"

            else -> ""
        }
}
