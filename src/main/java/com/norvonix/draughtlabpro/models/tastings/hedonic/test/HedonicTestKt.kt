/*
 * Turns a tasting into a HedonicTest by copying its id, brand and test settings; tasting-only data
 * is dropped.
 */
@file:JvmName("HedonicTestKt")

package com.norvonix.draughtlabpro.models.tastings.hedonic.test

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tastings.hedonic.tasting.HedonicTasting

fun Tasting.asHedonicTest(): HedonicTest {
    // Any Tasting that is not a HedonicTasting makes this cast throw ClassCastException.
    val tasting = this as HedonicTasting
    return HedonicTest(
        id = tasting.id,
        brand = tasting.brand,
        isBlind = tasting.isBlind,
        isHideTags = tasting.isHideTags,
        batchId = tasting.batchId,
        sampleId = tasting.sampleId,
        showBlindInResults = tasting.showBlindInResults,
        tags = tasting.tags
    )
}
