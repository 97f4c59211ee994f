/*
 * Turns a line-score attribute's numeric range into a scale of integer steps. Index i stands for
 * minValue + i * step, and valueToRatedIndex goes the other way. getValue pairs an index with the
 * anchor description for its value, if there is one. The default index, minIndex - 1 (that is,
 * -1), sits outside the range.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore

import com.norvonix.draughtlabpro.models.flavormap.scales.Scale
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreAttribute
import kotlin.math.roundToInt

class LineScoreScale(attribute: LineScoreAttribute) : Scale() {
    private var minIndex = 0
    private val emptyDescription = ""

    private val minValue: Double
    private val maxValue: Double
    private val maxIndex: Int
    private val step: Double

    private val descriptions: Map<Double, String>

    init {
        minValue = attribute.minValue
        maxValue = attribute.maxValue
        // This is the number of steps in the range: min 0, max 10 and step 0.5 give 20, and
        // getSize reports the same figure.
        maxIndex = ((maxValue - minValue) / attribute.step).roundToInt()
        step = attribute.step
        descriptions = attribute.anchors
    }

    val defaultValue: ScaleStringValue
        get() = getValue(defaultIndex)

    fun indexToRatedValue(index: Int): Double {
        return index * step + minValue
    }

    fun valueToRatedIndex(value: Double): Int {
        val scale = (value - minValue)
        // Rounds to the nearest step: with min 1 and step 0.5, a value of 2.2 gives 2.4, so index
        // 2.
        return if (scale != 0.0) (scale / step).roundToInt() else 0
    }

    fun getValue(index: Int): ScaleStringValue {
        // Negative indices, including the default -1, give an entry with no description and the
        // flag set to true. Any index above maxIndex reaches the same branch through defaultValue.
        return if (index < 0) {
            ScaleStringValue(index, emptyDescription, true)
        } else if (index > maxIndex) {
            // Indices past the end of the scale fall back to the default value
            defaultValue
        } else {
            // The anchor is found only when the computed Double equals a map key exactly.
            val description = descriptions.get(indexToRatedValue(index)) ?: emptyDescription
            ScaleStringValue(index, description, false)
        }
    }

    override fun getSize(): Int =
        maxIndex
    override fun getMinimumIndex(): Int =
        minIndex
    override fun getMaximumIndex(): Int =
        maxIndex
    override fun getDefaultIndex(): Int =
        minIndex - 1

    override fun getDescription(index: Int): String {
        return descriptions[indexToRatedValue(index)] ?: emptyDescription
    }

    override fun matchesQuery(lowercaseString: String): Boolean {
        return false
    }
}
