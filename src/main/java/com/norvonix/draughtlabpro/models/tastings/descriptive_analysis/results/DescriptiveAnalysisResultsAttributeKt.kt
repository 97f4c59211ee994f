/*
 * Maps aggregate statistics onto a box-plot entry. Without the JvmName, Java would see this file
 * as DescriptiveAnalysisResultsAttributeKtKt.
 */
@file:JvmName("DescriptiveAnalysisResultsAttributeKt")

package com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results

import com.norvonix.draughtlabpro.ui.views.boxplot.BoxPlotView

/**
 * A null attribute name becomes an empty label.
 */
fun DescriptiveAnalysisResultsAttribute.toBoxPlotEntry(additionalPoint: Double? = null): BoxPlotView.PlotEntry = BoxPlotView.PlotEntry.FullPlot(
    attribute.name.orEmpty(),
    min,
    lowerQuartile,
    mean,
    median,
    upperQuartile,
    max,
    additionalPoint,
)
