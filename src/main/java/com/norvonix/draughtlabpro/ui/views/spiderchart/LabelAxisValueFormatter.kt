package com.norvonix.draughtlabpro.ui.views.spiderchart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * Labels each axis position with the label at that index; positions outside the list are blank.
 */
class LabelAxisValueFormatter(private val labels: List<String>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String =
        labels.getOrElse(value.toInt()) { "" }
}
