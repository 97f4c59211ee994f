/*
 * Helpers that read subtype-specific data from a Tasting by switching on its concrete class or its
 * TestType and then safe-casting. When the class does not match what the type implies, they fall
 * back to null, an empty string or an empty list instead of throwing.
 */
package com.norvonix.draughtlabpro.models.tasting

import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tastings.describe.tasting.DescribeTasting
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.tasting.DescriptiveAnalysisTasting
import com.norvonix.draughtlabpro.models.tastings.difference.tasting.DifferenceTasting
import com.norvonix.draughtlabpro.models.tastings.hedonic.tasting.HedonicTasting
import com.norvonix.draughtlabpro.models.tastings.linescore.tasting.LineScoreTasting
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import com.norvonix.draughtlabpro.models.tastings.release.tasting.ReleaseTasting
import com.norvonix.draughtlabpro.models.tastings.training.tasting.TrainingTasting
import com.norvonix.draughtlabpro.models.user.User

/**
 * Any tasting that is not one of these six classes yields null.
 */
fun Tasting.getTestMetaData(): TestMetaData? {
    return when (this) {
        is DescribeTasting -> {
            this.testMetaData
        }
        is DescriptiveAnalysisTasting -> {
            this.testMetaData
        }
        is DifferenceTasting -> {
            this.testMetaData
        }
        is HedonicTasting -> {
            this.testMetaData
        }
        is ReleaseTasting -> {
            this.testMetaData
        }
        is LineScoreTasting -> {
            this.testMetaData
        }
        else -> {
            null
        }
    }
}

val Tasting.isPanel: Boolean
    get() {
        return (this is PanelTasting)
    }

val Tasting.name: String
    get() {
        // This when is exhaustive over TestType without an else, so adding an enum value forces a
        // new branch here; if a cast fails, the elvis turns the null into "".
        return when (this.type) {
            TestType.PANEL -> {
                (this as? PanelTasting)?.name
            }
            TestType.DESCRIBE -> {
                (this as? DescribeTasting)?.brand?.name
            }
            TestType.RELEASE -> {
                (this as? ReleaseTasting)?.brand?.name
            }
            TestType.HEDONIC -> {
                (this as? HedonicTasting)?.brand?.name
            }
            TestType.LINESCORE -> {
                (this as? LineScoreTasting)?.brand?.name
            }
            // The three difference-test types all share DifferenceTasting.
            TestType.TWOAFC, TestType.TRIANGLE, TestType.TETRAD -> {
                (this as? DifferenceTasting)?.name
            }
            TestType.TRAINING -> {
                (this as? TrainingTasting)?.name
            }
            TestType.DESCRIPTIVE_ANALYSIS -> {
                (this as? DescriptiveAnalysisTasting)?.brand?.name
            }
        } ?: ""
    }

/**
 * A null user passes a null id through to the membership checks.
 */
fun Tasting.hasTasted(user: User?): Boolean {
    return when (this.type) {
        // A panel counts as tasted only when the user has tasted all of its samples, not just one.
        TestType.PANEL -> {
            (this as? PanelTasting)?.isTasterAllSamples(user?.id) ?: false
        }
        else -> {
            this.isTaster(user?.id)
        }
    }
}

/**
 * A panel gathers brands recursively from its child tastings and keeps duplicates, so two children
 * that both use brand A give [A, A].
 */
val Tasting.brands: List<Brand>
    get() = when (this.type) {
        TestType.PANEL -> {
            (this as? PanelTasting)?.tastings?.flatMap { tasting -> tasting.brands }
        }
        TestType.DESCRIBE -> {
            (this as? DescribeTasting)?.brand?.let { listOf(it) }
        }
        TestType.RELEASE -> {
            (this as? ReleaseTasting)?.brand?.let { listOf(it) }
        }
        TestType.HEDONIC -> {
            (this as? HedonicTasting)?.brand?.let { listOf(it) }
        }
        TestType.LINESCORE -> {
            (this as? LineScoreTasting)?.brand?.let { listOf(it) }
        }
        // Difference and training tastings carry no brand and yield an empty list.
        TestType.TWOAFC, TestType.TRIANGLE, TestType.TETRAD, TestType.TRAINING -> {
            null
        }
        TestType.DESCRIPTIVE_ANALYSIS -> {
            (this as? DescriptiveAnalysisTasting)?.brand?.let { listOf(it) }
        }
    } ?: emptyList()
