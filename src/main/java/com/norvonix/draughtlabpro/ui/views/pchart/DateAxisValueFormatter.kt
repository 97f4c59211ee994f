/*
 * Turns chart x-axis positions into dates: each position is an index into points, and the label is
 * that point's tasting expiry, shown as a short localized date in the device's time zone.
 */
package com.norvonix.draughtlabpro.ui.views.pchart

import com.norvonix.draughtlabpro.models.reports.release.ReleaseReportPoint
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class DateAxisValueFormatter(private val points: List<ReleaseReportPoint>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        // toInt truncates toward zero, so 2.7 reads point 2 and -0.5 reads point 0.
        val index = value.toInt()

        val labelValue = if ((index >= 0) and (index < points.size)) {
            val time  = points[index].tasting.expiresAt
            LocalDateTime.ofInstant(time, ZoneId.systemDefault())
                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))
        } else {
            ""
        }

        return labelValue
    }
}
