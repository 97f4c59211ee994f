/*
 * Builds a ReleaseReport from a JSON object by turning its "points" array into a list of points.
 * Each point pairs its "tasting" object with per-category stats from its "data" array. The points
 * are then ordered by tasting expiry. Stats are keyed by Flavor.Category, found by matching each
 * category's jsonId. Each stat carries the control comparisons for whichever comparison types
 * appear. Defect counts and percentages are read through the two key tables at the end. PARSER
 * exposes loadFromJson through the shared JsonParser interface.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.reports.controlcharts.ControlComparison
import com.norvonix.draughtlabpro.models.reports.controlcharts.ControlComparisonType
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReport
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReportCategoryStats
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReportPoint
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReportTasting
import com.norvonix.draughtlabpro.services.AnalyticsService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonReleaseReport {

    /**
     * Created on first access and then reused, so every caller shares one parser that simply
     * delegates to loadFromJson.
     */
    val PARSER: JsonParser<JSONObject, ReleaseReport> by lazy { object : JsonParser<JSONObject, ReleaseReport> {
        override fun parseJson(json: JSONObject): ReleaseReport = loadFromJson(json)
    } }

    internal fun loadFromJson(json: JSONObject): ReleaseReport {
        return ReleaseReport(
            points =
                parseReleaseReportPoints(
                    json.getJSONArray("points")
                )
        )
    }

    // Every element must be a JSONObject; the first one that isn't fails the whole array
    private fun JSONArray.toJsonObjectList(): List<JSONObject> =
        (0 until length()).map { index ->
            val item = get(index)
            if (item !is JSONObject) {
                throw JSONException("Type ${item.javaClass.name} at $index cannot be converted to ${JSONObject::class.java.name}")
            }
            item
        }

    /**
     * Each point needs a "tasting" object and a "data" array; a missing one fails the whole report
     * rather than skipping that point.
     */
    private fun parseReleaseReportPoints(jsonArray: JSONArray): List<ReleaseReportPoint> {
        return jsonArray
            .toJsonObjectList()
            .map { ReleaseReportPoint(
                tasting = getReleaseReportTasting(it.getJSONObject("tasting")),
                stats = getReleaseReportStats(it.getJSONArray("data"))
            ) }
            .sortedWith { a, b ->
               a.tasting.expiresAt.compareTo(b.tasting.expiresAt).let {
                    // Equal expiry times fall back to a lexicographic compare of tastingId. For
                    // example, ids "b7" and "a9" with the same expiresAt put "a9" first, which
                    // keeps the order stable.
                    if(it == 0) {
                        a.tasting.tastingId.compareTo(b.tasting.tastingId)
                    } else {
                        it
                    }
                }
            }
    }

    /**
     * Defect maps hold only categories whose key produced a value; a null lookup drops that entry
     * instead of storing a placeholder.
     */
    private fun getReleaseReportTasting(json: JSONObject): ReleaseReportTasting {
        return ReleaseReportTasting(
            tastingId = json.getString("tastingId"),
            expiresAt = json.getInstant("expiresAt"),
            isExcluded = json.getBoolean("excluded"),
            totalTasters = json.getInt("totalTasters"),
            totalDefects = mapTotalDefectsByCategory.mapNotNull { entry -> json.optIntOrNull(entry.key)?.let { entry.value to it } }.toMap(),
            percentDefects = mapPercentDefectsByCategory.mapNotNull { entry -> json.optDoubleOrNull(entry.key)?.let { entry.value to it } }.toMap()
        )
    }

    /**
     * Turns the "data" array into a map keyed by category; if two entries share a category,
     * associateBy keeps the later one.
     */
    private fun getReleaseReportStats(jsonArray: JSONArray): Map<Flavor.Category, ReleaseReportCategoryStats> {
        return try {
            jsonArray
                .toJsonObjectList()
                .map { json ->
                    ReleaseReportCategoryStats(
                        category = json.getString("category").let { category ->
                            Flavor.Category.values().firstOrNull { it.jsonId == category }
                                ?: throw IllegalArgumentException("[$category] is not a recognized enum value for ${Flavor.Category::class.java.name}")
                        },
                        percentDefect = json.getDouble("percentDefect"),
                        comparisons = getCategoryComparisons(json.getJSONObject("comparisons"))
                    )
                }
                .associateBy { it.category }
        } catch (exception: IllegalArgumentException) {
            // Only IllegalArgumentException reaches here, so one unrecognised category empties the
            // stats for the whole point; JSON lookup errors are not caught and still propagate.
            AnalyticsService.logException("JsonReleaseReport", exception)
            emptyMap()
        }
    }

    /**
     * Iterates the known comparison types rather than the JSON keys, so unknown keys are ignored
     * and absent types are simply omitted.
     */
    private fun getCategoryComparisons(json: JSONObject): Map<ControlComparisonType, ControlComparison> {
        return ControlComparisonType.values().mapNotNull { type ->
            json.optJSONObject(type.jsonId)?.let { data ->
                val limits = data.getJSONObject("limits")
                // A type that is present must carry "limits" with mean and both control limits
                // plus "isFailing", or parsing throws.
                type to ControlComparison(
                    mean = limits.getDouble("mean"),
                    lower = limits.getDouble("lowerControlLimit"),
                    upper = limits.getDouble("upperControlLimit"),
                    isFailing = data.getBoolean("isFailing")
                )
            }

        }.toMap()
    }

    /**
     * Maps tasting keys for defect counts onto categories; a category missing here is never read.
     */
    private val mapTotalDefectsByCategory = mapOf(
        "overallDefects" to Flavor.Category.OVERALL,
        "visualDefects" to Flavor.Category.VISUAL,
        "aromaDefects" to Flavor.Category.AROMA,
        "tasteDefects" to Flavor.Category.TASTE,
        "mouthfeelDefects" to Flavor.Category.MOUTHFEEL,
    )

    /**
     * Same category mapping as above, but for the percentage-of-defects keys.
     */
    private val mapPercentDefectsByCategory = mapOf(
        "overallPercentDefect" to Flavor.Category.OVERALL,
        "visualPercentDefect" to Flavor.Category.VISUAL,
        "aromaPercentDefect" to Flavor.Category.AROMA,
        "tastePercentDefect" to Flavor.Category.TASTE,
        "mouthfeelPercentDefect" to Flavor.Category.MOUTHFEEL,
    )

}
