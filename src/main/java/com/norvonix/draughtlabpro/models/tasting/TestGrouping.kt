/*
 * Names the three ways tests can be grouped, each with its JSON id.
 */
package com.norvonix.draughtlabpro.models.tasting

import com.norvonix.draughtlabpro.services.remote.json.JsonEnum

enum class TestGrouping(override val jsonId: String): JsonEnum {
    ALL("all"),
    PANELS("panels"),
    SPOT("spot") }
