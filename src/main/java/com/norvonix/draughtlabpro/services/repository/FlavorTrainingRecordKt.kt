/*
 * Builds a flavor's training row, with the caller's index stored as its ordinal.
 */
@file:JvmName("FlavorTrainingRecordKt")

package com.norvonix.draughtlabpro.services.repository

import com.norvonix.draughtlabpro.models.flavormap.Flavor

fun Flavor.toTrainingDbRecord(index: Int): FlavorTrainingRecord =
    FlavorTrainingRecord(
        flavorMapId = flavorMapId,
        flavorId = id,
        ordinal = index
    )
