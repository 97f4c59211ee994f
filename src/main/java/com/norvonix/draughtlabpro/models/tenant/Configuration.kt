/*
 * Groups the tenant settings objects into one parcelable value, each defaulting to its own
 * defaults. The extensions below flatten them into one JSON object, and each settings type puts
 * its own ConfigurationKeys entries into the object it is handed.
 */
package com.norvonix.draughtlabpro.models.tenant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class Configuration(
    val tasterResultsSettings: TasterResultsSettings = TasterResultsSettings(),
    val baselineSettings: BaselineSettings = BaselineSettings(),
    val scaledBaselineSettings: ScaledBaselineSettings = ScaledBaselineSettings(),
    val commentSettings: CommentSettings = CommentSettings()
): Parcelable {
    enum class Settings (val jsonId: String) {
        TasterResults("myResults"),
        Baseline("baseline"),
        ScaledBaseline("scaledBaseline"),
    }
}

/**
 * Every settings type writes into one flat object rather than nested ones. With defaults this
 * yields six keys, with tasterResults, overallDescription and commentImages false, scales 0 and 9,
 * and showValueOnTest false.
 */
fun Configuration.toJSONObject(): JSONObject {
    val json = JSONObject()
    tasterResultsSettings.toJSONObject(json)
    baselineSettings.toJSONObject(json)
    scaledBaselineSettings.toJSONObject(json)
    commentSettings.toJSONObject(json)
    return json
}

fun TasterResultsSettings.toJSONObject(json: JSONObject) {
    json.put(ConfigurationKeys.TASTER_RESULTS_ENABLED.jsonId, enabled)
}

fun BaselineSettings.toJSONObject(json: JSONObject) {
    json.put(ConfigurationKeys.BASELINE_OVERALL_ENABLED.jsonId, overallDescriptionEnabled)
}

/**
 * Writes three keys at once, so a min and max pair always travel together.
 */
fun ScaledBaselineSettings.toJSONObject(json: JSONObject) {
    json.put(ConfigurationKeys.SCALED_BASELINE_MIN_SCALE.jsonId, minScale)
    json.put(ConfigurationKeys.SCALED_BASELINE_MAX_SCALE.jsonId, maxScale)
    json.put(ConfigurationKeys.SCALED_BASELINE_SHOW_VALUE_ON_TEST.jsonId, showValueOnTest)
}

fun CommentSettings.toJSONObject(json: JSONObject) {
    json.put(ConfigurationKeys.COMMENT_ALLOW_IMAGES.jsonId, allowImages)
}
