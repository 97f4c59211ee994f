/*
 * Names the JSON keys under which Configuration settings are written, and each jsonId is the exact
 * key string emitted.
 */
package com.norvonix.draughtlabpro.models.tenant

import com.norvonix.draughtlabpro.services.remote.json.JsonEnum

enum class ConfigurationKeys (override val jsonId: String): JsonEnum {
    COMMENT_ALLOW_IMAGES("commentImages"),
    TASTER_RESULTS_ENABLED("tasterResults"),
    BASELINE_OVERALL_ENABLED("overallDescription"),
    SCALED_BASELINE_MIN_SCALE("scaledDescriptionMinScale"),
    SCALED_BASELINE_MAX_SCALE("scaledDescriptionMaxScale"),
    SCALED_BASELINE_SHOW_VALUE_ON_TEST("scaledDescriptionShowValueOnTest");
}
