/*
 * Turns any Tasting that is a ReleaseTasting into a ReleaseTest with the same id, brand, baseline
 * and test-metadata values, dropping the tasting metadata.
 */
@file:JvmName("ReleaseTestKt")

package com.norvonix.draughtlabpro.models.tastings.release.test

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tastings.release.tasting.ReleaseTasting

fun Tasting.asReleaseTest(): ReleaseTest {
    // An unchecked cast that throws ClassCastException for any other Tasting subtype.
    val tasting = this as ReleaseTasting

    // The tags set is passed as is, so the new test shares it with the tasting.
    return ReleaseTest(
        id = tasting.id,
        brand = tasting.brand,
        baseline = tasting.baseline,
        isBlind = tasting.isBlind,
        isHideTags = tasting.isHideTags,
        batchId = tasting.batchId,
        sampleId = tasting.sampleId,
        showBlindInResults = tasting.showBlindInResults,
        isExcluded = tasting.isExcluded,
        tags = tasting.tags
    )
}
