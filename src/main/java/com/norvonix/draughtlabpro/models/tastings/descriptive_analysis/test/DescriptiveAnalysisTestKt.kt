/*
 * Converts a Tasting into a DescriptiveAnalysisTest by copying its id, brand, scaled baseline and
 * test settings, dropping tasting-only data such as tasters and expiration. @JvmName fixes the
 * Java class name that holds this function.
 */
@file:JvmName("DescriptiveAnalysisTestKt")

package com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.test

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.tasting.DescriptiveAnalysisTasting

fun Tasting.asDescriptiveAnalysisTest(): DescriptiveAnalysisTest {
    // The unchecked cast throws ClassCastException when the receiver is any other Tasting subtype.
    val tasting = this as DescriptiveAnalysisTasting
    return DescriptiveAnalysisTest(
        tasting.id,
        tasting.brand,
        tasting.scaledBaseline,
        tasting.isBlind,
        tasting.isHideTags,
        tasting.batchId,
        tasting.sampleId,
        tasting.showBlindInResults,
        tasting.isExcluded,
        tasting.tags
    )
}
