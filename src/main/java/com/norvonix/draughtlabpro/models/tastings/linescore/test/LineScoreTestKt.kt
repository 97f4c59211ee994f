/*
 * Converts a generic Tasting into a LineScoreTest by copying its id, brand, template, flags and
 * tags.
 */
@file:JvmName("LineScoreTestKt")

package com.norvonix.draughtlabpro.models.tastings.linescore.test

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tastings.linescore.tasting.LineScoreTasting

fun Tasting.asLineScoreTest(): LineScoreTest {
    // Throws ClassCastException unless the receiver is a LineScoreTasting; after this line the
    // receiver is smart-cast.
    this as LineScoreTasting
    return LineScoreTest(
        id = id,
        brand = brand,
        template = template,
        isBlind = isBlind,
        isHideTags = isHideTags,
        batchId = batchId,
        sampleId = sampleId,
        showBlindInResults = showBlindInResults,
        tags = tags,
    )
}
