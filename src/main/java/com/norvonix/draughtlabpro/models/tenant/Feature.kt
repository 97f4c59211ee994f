/*
 * Lists tenant feature flags, each identified in JSON by its dotted jsonId, whose prefix groups
 * the flag as admin, tests, reports or ui.
 */
package com.norvonix.draughtlabpro.models.tenant

import com.norvonix.draughtlabpro.services.remote.json.JsonEnum

enum class Feature(override val jsonId: String): JsonEnum {
    ADMIN_SAMPLE_TAGGING("admin.sample-tagging"),
    ADMIN_BRAND_TAGGING("admin.brand-tagging"),
    ADMIN_TEST_TEMPLATES("admin.test-templates"),
    TESTS_HEDONIC("tests.hedonic"),
    TESTS_DESCRIPTIVE_ANALYSIS("tests.descriptive-analysis"),
    TESTS_DIFFERENCE("tests.difference"),
    TESTS_TRAINING("tests.training"),
    REPORTS_RELEASE("reports.release"),
    UI_KIOSK("ui.kiosk"),
    UI_SEPARATE_SPOT_TESTS("ui.separate-spot-tests"),
    REPORTS_ATTENDANCE("reports.attendance");
}
