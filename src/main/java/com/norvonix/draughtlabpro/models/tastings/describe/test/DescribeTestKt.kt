@file:JvmName("DescribeTestKt")

package com.norvonix.draughtlabpro.models.tastings.describe.test

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tastings.describe.tasting.DescribeTasting

/**
 * This method allows for easy conversion from a [Tasting] back to a [DescribeTest]
 */
fun Tasting.asDescribeTest() = (this as DescribeTasting)
    .let {
        // Throws ClassCastException unless the receiver is a DescribeTasting. The tag set is
        // passed on without copying, and isExcluded resets to false.
        DescribeTest(
            id = it.id,
            brand = it.brand,
            isBlind = it.isBlind,
            isHideTags = it.isHideTags,
            batchId = it.batchId,
            sampleId = it.sampleId,
            showBlindInResults = it.showBlindInResults,
            tags = it.tags
        )
    }
