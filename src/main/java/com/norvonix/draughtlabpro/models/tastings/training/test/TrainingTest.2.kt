package com.norvonix.draughtlabpro.models.tastings.training.test

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tastings.training.tasting.TrainingTasting

/**
 * The unchecked cast throws ClassCastException unless the receiver is a TrainingTasting.
 */
fun Tasting.asTrainingTest(): TrainingTest {
    val tasting = this as TrainingTasting

    return TrainingTest(
        id = tasting.id,
        name = tasting.name,
        schedule = tasting.schedule,
        controlBrand = tasting.controlBrand,
        attributes = tasting.attributes
    )
}
