/*
 * Lists the kinds of tests, each with its JSON id. Several ids differ from the constant names,
 * such as TWOAFC as "2-afc", so the JSON form cannot be derived from the names.
 */
package com.norvonix.draughtlabpro.models.tasting

import com.norvonix.draughtlabpro.services.remote.json.JsonEnum

enum class TestType(override val jsonId: String) : JsonEnum {

    // REGULAR TASTING TESTS
    PANEL("panel"),
    DESCRIBE("description"),
    RELEASE("release"),
    HEDONIC("hedonic"),
    DESCRIPTIVE_ANALYSIS("descriptive-analysis"),
    TWOAFC("2-afc"),
    TRIANGLE("triangle"),
    TETRAD("tetrad"),

    // TRAINING TEST
    TRAINING("training"),
    LINESCORE("line-score")
}
