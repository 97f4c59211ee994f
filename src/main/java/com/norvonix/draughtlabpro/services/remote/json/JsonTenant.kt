/*
 * Converts tenant JSON into a Tenant. The fields id, name, subscriptionDisabled and archived are
 * required, while the image URL, features and configuration are optional. parseTenantConfiguration
 * chooses between two configuration layouts. A "myResults" key marks the legacy layout of nested
 * objects; anything else is read as the flat layout keyed by ConfigurationKeys ids. Missing
 * settings fall back to defaults, but required values that are absent or malformed throw
 * JSONException.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.net.Uri

import com.norvonix.draughtlabpro.models.tenant.BaselineSettings
import com.norvonix.draughtlabpro.models.tenant.CommentSettings
import com.norvonix.draughtlabpro.models.tenant.Configuration
import com.norvonix.draughtlabpro.models.tenant.ConfigurationKeys
import com.norvonix.draughtlabpro.models.tenant.Feature
import com.norvonix.draughtlabpro.models.tenant.ScaledBaselineSettings
import com.norvonix.draughtlabpro.models.tenant.TasterResultsSettings
import com.norvonix.draughtlabpro.models.tenant.Tenant

import org.json.JSONException
import org.json.JSONObject

object JsonTenant {

    /**
     * Built on first access and then shared; it only forwards to loadFromJson.
     */
    val PARSER: JsonParser<JSONObject, Tenant> by lazy {
        object : JsonParser<JSONObject, Tenant> {
            override fun parseJson(json: JSONObject): Tenant = JsonTenant.loadFromJson(json)
        }
    }

    fun loadFromJson(json: JSONObject): Tenant {
        val id = json.getString("id")
        val name = json.getString("name")
        // The value is parsed into a Uri only when one is present; otherwise imageUrl stays null.
        val imageUrl = json.optStringOrNull("imageUrl")?.let { Uri.parse(it) }
        val subscriptionDisabled = json.getBoolean("subscriptionDisabled")
        // A missing array gives an empty list. Ids that match no Feature jsonId are dropped
        // without error, so an unknown id simply disappears from the result.
        val features = json.optJSONArray("features")
            ?.let { array ->
                // Every entry must be a string, otherwise parsing fails
                (0 until array.length()).map { index ->
                    val item = array.get(index)
                    // A boolean at index 1, for example, fails with "Type java.lang.Boolean at 1
                    // cannot be converted to java.lang.String".
                    if (item !is String) {
                        throw JSONException(
                            "Type " + item.javaClass.name + " at " + index +
                                " cannot be converted to " + String::class.java.name
                        )
                    }
                    item
                }
            }
            ?.mapNotNull { featureJsonId ->
                Feature.values().firstOrNull { it.jsonId == featureJsonId }
            } ?: emptyList()
        val archived = json.getBoolean("archived")

        val configuration = parseTenantConfiguration(json.optJSONObject("configuration"))

        return Tenant(
            id,
            name,
            imageUrl,
            subscriptionDisabled,
            features,
            archived,
            configuration
        )
    }

    fun parseTenantConfiguration(json: JSONObject?): Configuration {
        // Comparing with true makes a null object go to the current parser, which then builds a
        // Configuration entirely from defaults.
        return if (json?.has("myResults") == true) {
            parseTenantConfigurationLegacy(json)
        } else {
            parseTenantConfigurationCurrent(json)
        }
    }

    private fun parseTenantConfigurationCurrent(json: JSONObject?): Configuration {

        val tasterResults = TasterResultsSettings(
            enabled = json
                ?.optBooleanOrNull(ConfigurationKeys.TASTER_RESULTS_ENABLED.jsonId)
                ?: false
        )

        val baseline = BaselineSettings(
            overallDescriptionEnabled = json
                ?.optBoolean(ConfigurationKeys.BASELINE_OVERALL_ENABLED.jsonId)
                ?: false
        )

        // Each bound defaults on its own, so a payload that gives only a max of 5 produces a scale
        // from 0 to 5.
        val scaledBaseline = ScaledBaselineSettings(
            minScale = json?.optIntOrNull(ConfigurationKeys.SCALED_BASELINE_MIN_SCALE.jsonId) ?: 0,
            maxScale = json?.optIntOrNull(ConfigurationKeys.SCALED_BASELINE_MAX_SCALE.jsonId) ?: 9,
            showValueOnTest = json
                ?.optBoolean(ConfigurationKeys.SCALED_BASELINE_SHOW_VALUE_ON_TEST.jsonId)
                ?: false,
        )

        val comments = CommentSettings(
            allowImages = json
                ?.optBoolean(ConfigurationKeys.COMMENT_ALLOW_IMAGES.jsonId)
                ?: false,
        )

        return Configuration(
            tasterResultsSettings = tasterResults,
            baselineSettings = baseline,
            scaledBaselineSettings = scaledBaseline,
            commentSettings = comments
        )
    }

    private fun parseTenantConfigurationLegacy(json: JSONObject?): Configuration {
        if (json == null) {
            return Configuration()
        }

        // Each legacy section is optional, but once its object is present the flag inside it is
        // required, and getBoolean throws if that flag is missing or not a boolean.
        val results = TasterResultsSettings(
            enabled = json
                .optJSONObject("myResults")
                ?.getBoolean("enabled")
                ?: false
        )

        val baseline = BaselineSettings(
            overallDescriptionEnabled = json
                .optJSONObject("baseline")
                ?.getBoolean("overallDescriptionEnabled")
                ?: false
        )


        // Inside a present scaledBaseline object both bounds are required; without the object,
        // ScaledBaselineSettings' constructor defaults are used.
        val scaledBaseline = json.optJSONObject("scaledBaseline")?.let {
            ScaledBaselineSettings(
                minScale = it.getInt("minScale"),
                maxScale = it.getInt("maxScale"),
                showValueOnTest = it.optBoolean("showValueOnTest", false)
            )
        }

        val comments = CommentSettings(
            allowImages = json
                .optJSONObject("comments")
                ?.getBoolean("allowImages")
                ?: false
        )

        return Configuration(
            tasterResultsSettings = results,
            baselineSettings = baseline,
            scaledBaselineSettings = scaledBaseline ?: ScaledBaselineSettings(),
            commentSettings = comments
        )
    }
}
