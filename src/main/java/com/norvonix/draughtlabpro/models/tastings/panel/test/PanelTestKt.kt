/*
 * Converts a panel Tasting into an editable PanelTest, carrying over id, name and schedule and
 * converting each child tasting according to its type.
 */
@file:JvmName("PanelTestKt")

package com.norvonix.draughtlabpro.models.tastings.panel.test

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.describe.test.asDescribeTest
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.test.asDescriptiveAnalysisTest
import com.norvonix.draughtlabpro.models.tastings.hedonic.test.asHedonicTest
import com.norvonix.draughtlabpro.models.tastings.linescore.test.asLineScoreTest
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import com.norvonix.draughtlabpro.models.tastings.release.test.asReleaseTest

fun Tasting.asPanelTest(): PanelTest {
    // Throws ClassCastException unless the receiver is a PanelTasting. After this line the
    // receiver is smart-cast, so name, schedule and tastings resolve.
    this as PanelTasting
    return PanelTest(
        id=id,
        name=name,
        schedule=schedule,
        tests= tastings.mapNotNull { item ->
            when (item.type) {
                // Types mapped to null are dropped by mapNotNull, so a panel holding DESCRIBE,
                // TRIANGLE and HEDONIC children yields a PanelTest with two tests. Because the
                // when has no else branch, each new TestType value must get a branch here.
                TestType.PANEL -> { null }
                TestType.DESCRIBE -> { item.asDescribeTest() }
                TestType.RELEASE -> { item.asReleaseTest() }
                TestType.HEDONIC -> { item.asHedonicTest() }
                TestType.DESCRIPTIVE_ANALYSIS -> { item.asDescriptiveAnalysisTest() }
                TestType.LINESCORE -> { item.asLineScoreTest() }
                TestType.TRIANGLE -> { null }
                TestType.TWOAFC -> { null }
                TestType.TETRAD -> { null }
                TestType.TRAINING -> { null }
            }
        }
    )
}
