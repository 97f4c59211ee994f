/*
 * Turns the dashboard response into a Dashboard holding four count maps keyed by TestGrouping, an
 * obsolete-client flag and an ordered list of pages. PARSER exposes loadFromJson through the
 * JsonParser interface. Parsing is strict: an unknown grouping key, a non-object page or an
 * unknown page type throws rather than being skipped. A missing "clientVersionObsolete" reads as
 * false.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.dashboard.Dashboard
import com.norvonix.draughtlabpro.models.dashboard.DashboardPage
import com.norvonix.draughtlabpro.models.dashboard.DashboardPageMessage
import com.norvonix.draughtlabpro.models.dashboard.DashboardPageTotals
import com.norvonix.draughtlabpro.models.tasting.TestGrouping
import org.json.JSONException
import org.json.JSONObject

object JsonDashboard {
    /**
     * Created on first access by Kotlin's lazy delegate, which by default synchronizes that first
     * creation.
     */
    val PARSER: JsonParser<JSONObject, Dashboard> by lazy {
        object : JsonParser<JSONObject, Dashboard> {
            override fun parseJson(json: JSONObject): Dashboard = loadFromJson(json)
        }
    }

    internal fun loadFromJson(json: JSONObject): Dashboard {
        return Dashboard(
            getMappedTastingCounts(json, "availableTastingsCounts"),
            getMappedTastingCounts(json, "availableTastingsTastersCounts"),
            getMappedTastingCounts(json, "tastingResultsCounts"),
            getMappedTastingCounts(json, "myResultsCounts"),
            json.optBoolean("clientVersionObsolete"),
            getDashboardPages(json, "pages")
        )
    }

    /**
     * Each key must equal some TestGrouping's jsonId; e.g. {"k":3}, where "k" is grouping G's
     * jsonId, gives {G:3}. An unmatched key throws IllegalArgumentException, not JSONException,
     * and a missing or non-object name throws JSONException from getJSONObject.
     */
    private fun getMappedTastingCounts(json: JSONObject, name: String): Map<TestGrouping, Int> =
        json.getJSONObject(name).run {
            // Map each key to the TestGrouping with that JSON id
            keys().asSequence().associate { jsonId ->
                TestGrouping.values().firstOrNull { it.jsonId == jsonId }?.let { testGrouping ->
                    testGrouping to getInt(jsonId)
                } ?: throw IllegalArgumentException(
                    "[$jsonId] is not a recognized enum value for ${TestGrouping::class.java.name}"
                )
            }
        }

    private fun getDashboardPages(json: JSONObject, name: String): List<DashboardPage> =
        json.getJSONArray(name).let { array ->
            (0 until array.length()).map { index ->
                val item = array.get(index)
                // The element type is checked here so that the error message names the index and
                // the actual type found.
                item as? JSONObject ?: throw JSONException(
                    "Type ${item.javaClass.name} at $index cannot be converted to ${JSONObject::class.java.name}"
                )
            }
        }.map {
            // A page without "type" throws from getString before the type is checked.
            when (it.getString("type")) {
                "message" -> getDashboardPageMessage(it)
                "totals" -> getDashboardPageTotals(it)
                else -> throw JSONException("Unrecognized dashboard page type")
            }
        }

    /**
     * All four fields are optional and read as empty strings when absent.
     */
    private fun getDashboardPageMessage(page: JSONObject) = DashboardPageMessage(
        page.optString("title"),
        page.optString("message"),
        page.optString("actionLabel"),
        page.optString("actionLink")
    )

    /**
     * Unlike message pages, totals pages require all three integers, and getInt throws if any one
     * is missing.
     */
    private fun getDashboardPageTotals(page: JSONObject) = DashboardPageTotals(
        page.getInt("consecutiveWeeksTasting"),
        page.getInt("brandsTasted"),
        page.getInt("totalTasters")
    )
}
