/*
 * Extension functions that format Doubles for display, using a localized not-available string for
 * NaN, and that rescale Ints.
 */
package com.norvonix.draughtlabpro.components.utility

import android.content.Context

import com.norvonix.draughtlabpro.R

import java.text.DecimalFormat

object NumberHelper {

    fun Double.toFormattedString(context: Context) = if (this.isNaN()) {
        context.getString(R.string.stats_na)
    } else {
        // This keeps up to two decimals and drops trailing zeros, so 3.14159 becomes "3.14" and
        // 2.0 becomes "2".
        val df = DecimalFormat("0.##")
        df.format(this)
    }

    fun Double.toFormattedPValue(context: Context) = if (this.isNaN()) {
        context.getString(R.string.stats_na)
    } else {
        val df = DecimalFormat("0.###")
        df.format(this)
    }

    /**
     * This multiplies by the ratio of the new range to scaleRange without adding newScaleMin, so 5
     * with scaleRange 10 and a range of 0..100 gives 50.0.
     */
    fun Int.toScaledValue(scaleRange: Int, newScaleMin: Int, newScaleMax: Int) =
        (this * ((newScaleMax - newScaleMin)/scaleRange.toDouble()))
}
