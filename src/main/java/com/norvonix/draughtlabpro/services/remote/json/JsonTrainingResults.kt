/*
 * Turns a training-results JSON object into a TrainingResults model, resolving every flavor id
 * against one training flavor map that loadFromJson obtains once and hands down to each helper.
 * From loadFromJson the data splits into two independent branches: the byAttribute array, whose
 * entries each hold a nested users array, and the byUser array, whose entries each hold a nested
 * attributes array. Each array is first checked to contain only JSON objects; attribute lists are
 * then ordered by their "ordinal" field and user lists by taster name. A missing required key, an
 * unknown intensity id or a non-control entry without a flavor id raises JSONException and aborts
 * the whole parse.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.flavormap.FlavorMap
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapType
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsAttribute
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsUser
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTestAttribute
import com.norvonix.draughtlabpro.services.FlavorMapService
import com.google.common.collect.ImmutableList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonTrainingResults {
    /**
     * Built on first access and only delegates to loadFromJson, so every parseJson call constructs
     * a new FlavorMapService and repeats the flavor-map lookup.
     */
    val PARSER: JsonParser<JSONObject, TrainingResults> by lazy {
        object : JsonParser<JSONObject, TrainingResults> {
            override fun parseJson(json: JSONObject): TrainingResults {
                return loadFromJson(json)
            }
        }
    }

    // Every entry of the array must be a JSON object, otherwise parsing fails.
    @Throws(JSONException::class)
    private fun toJsonObjects(jsonArray: JSONArray): List<JSONObject> {
        val length = jsonArray.length()
        // Pre-sized to the array length because the loop adds exactly one object per index or
        // throws.
        val jsonObjects = ArrayList<JSONObject>(length)
        for (i in 0 until length) {
            val item = jsonArray.get(i)
            if (item !is JSONObject) {
                throw JSONException("Type ${item.javaClass.name} at $i cannot be converted to ${JSONObject::class.java.name}")
            }
            jsonObjects.add(item)
        }
        return jsonObjects
    }

    @Throws(JSONException::class)
    private fun parseByAttributeUser(
        jsonArray: JSONArray,
        flavorMap: FlavorMap
    ): List<TrainingResultsAttribute.UserResult> {
        // The picked attribute is optional: without a "pickedAttribute" object the user's picked
        // flavor is null. When it is present, a flavor id wins over the control flag, e.g.
        // {"control":true,"flavorId":"x"} gives flavorMap["x"], {"control":true} gives
        // knownControlFlavor and {"control":false} throws.
        val userResults = toJsonObjects(jsonArray)
            .map { byAttributeUserJson ->
                TrainingResultsAttribute.UserResult(
                    byAttributeUserJson.getTaster("user"),
                    byAttributeUserJson.getBoolean("passed"),
                    byAttributeUserJson.optJSONObject("pickedAttribute")
                        ?.let { pickedAttr ->
                            val control = pickedAttr.getBoolean("control")
                            val flavorId = JsonHelper.optStringOrNull(pickedAttr, "flavorId")
                            if (!control && flavorId == null) {
                                throw JSONException("Missing flavor id in Tasting Rating Picked Attribute")
                            }

                            if (flavorId != null) flavorMap[flavorId]
                            else flavorMap.knownControlFlavor
                        }
                )
            }.sortedBy {
                // Sorting happens after mapping, so users come out ordered by taster name
                // regardless of their order in the JSON.
                it.mTaster.name
            }

        return userResults
    }

    @Throws(JSONException::class)
    private fun parseByAttribute(
        jsonArray: JSONArray,
        flavorMap: FlavorMap
    ): List<TrainingResultsAttribute> {
        // Entries are sorted by "ordinal" before mapping, so ordinals 2, 0, 1 yield results in the
        // order 0, 1, 2; an entry without an integer ordinal throws while the comparator runs.
        val byAttributes = toJsonObjects(jsonArray)
            .sortedBy { it.getInt("ordinal")}
            .map { byAttributeJson ->
                val isControl = byAttributeJson.getBoolean("control")
                val flavorId = JsonHelper.optStringOrNull(byAttributeJson, "flavorId")

                // An absent or JSON-null "intensity" becomes NONE; any other value must be a
                // string that exactly matches an Intensity jsonId, otherwise parsing fails.
                val intensity = if (byAttributeJson.has("intensity") && !byAttributeJson.isNull("intensity")) {
                    val jsonId = byAttributeJson.getString("intensity")
                    TrainingTestAttribute.Intensity.values().firstOrNull { it.jsonId == jsonId }
                        ?: throw JSONException("Invalid JSON enum value ${TrainingTestAttribute.Intensity::class.java.name}.$jsonId")
                } else {
                    TrainingTestAttribute.Intensity.NONE
                }
                val percentPassed = byAttributeJson.getDouble("passedPercentage")

                val userJsonArray = byAttributeJson.getJSONArray("users")
                // The nested users are parsed before the flavor-id check below, so an error inside
                // a user entry is reported ahead of a missing attribute flavor id.
                val users = parseByAttributeUser(userJsonArray, flavorMap)
                // Only control attributes may omit the flavor id; they fall back to the map's
                // knownControlFlavor.
                if (!isControl && flavorId == null) {
                    throw JSONException("Missing flavor id in Tasting Rating Attribute")
                }

                // ImmutableList.copyOf turns the user list into an immutable list before it is
                // stored in the attribute result.
                TrainingResultsAttribute(
                    if (flavorId != null) flavorMap[flavorId]
                        else flavorMap.knownControlFlavor,
                    intensity,
                    percentPassed,
                    ImmutableList.copyOf(users)
                )
        }

        return byAttributes
    }
    @Throws(JSONException::class)
    private fun parseByUserAttribute(
        jsonArray: JSONArray,
        flavorMap: FlavorMap
    ): List<TrainingResultsUser.AttributeResult> {
        // Mirrors parseByAttribute, except that each entry carries its own pass flag and picked
        // attribute instead of a nested user list, and the order stays by ordinal.
        val userAttributes = toJsonObjects(jsonArray)
            .sortedBy { it.getInt("ordinal") }
            .map { byUserAttributeJson ->
                val isControl = byUserAttributeJson.getBoolean("control")
                val flavorId = JsonHelper.optStringOrNull(byUserAttributeJson, "flavorId")

                val intensity = if (byUserAttributeJson.has("intensity") && !byUserAttributeJson.isNull("intensity")) {
                    val jsonId = byUserAttributeJson.getString("intensity")
                    TrainingTestAttribute.Intensity.values().firstOrNull { it.jsonId == jsonId }
                        ?: throw JSONException("Invalid JSON enum value ${TrainingTestAttribute.Intensity::class.java.name}.$jsonId")
                } else {
                    TrainingTestAttribute.Intensity.NONE
                }

                val passed = byUserAttributeJson.getBoolean("passed")

                // Same resolution rule as in parseByAttributeUser: an absent picked attribute
                // gives null, a present flavor id wins, and a non-control pick without one throws.
                val pickedFlavor = byUserAttributeJson.optJSONObject("pickedAttribute")
                    ?.let { pickedAttr ->
                        val control = pickedAttr.getBoolean("control")
                        val pickedFlavorId = JsonHelper.optStringOrNull(pickedAttr, "flavorId")
                        if (!control && pickedFlavorId == null) {
                            throw JSONException("Missing flavor id in Tasting Rating Picked Attribute")
                        }

                        if (pickedFlavorId != null) flavorMap[pickedFlavorId]
                        else flavorMap.knownControlFlavor
                    }

                // Checked after the picked attribute is resolved, so a faulty picked attribute is
                // reported first.
                if (!isControl && flavorId == null) {
                    throw JSONException("Missing flavor id in Tasting Rating Attribute")
                }

                TrainingResultsUser.AttributeResult(
                    if (flavorId != null) flavorMap[flavorId]
                        else flavorMap.knownControlFlavor,
                    intensity,
                    pickedFlavor,
                    passed
                )
            }
        return userAttributes
    }

    @Throws(JSONException::class)
    private fun parseByUser(jsonArray: JSONArray, flavorMap: FlavorMap): List<TrainingResultsUser> {
        // Users are ordered by taster name once built, while each user's attributes keep the
        // ordinal order set by parseByUserAttribute.
        val users = toJsonObjects(jsonArray)
            .map { byUserJson ->
                val taster = byUserJson.getTaster("user")
                val passedPercent = byUserJson.getDouble("passedPercentage")

                val attributesJsonArray = byUserJson.getJSONArray("attributes")
                val attributes = parseByUserAttribute(attributesJsonArray, flavorMap)
                TrainingResultsUser(
                    taster,
                    passedPercent,
                    ImmutableList.copyOf(
                        attributes
                    )
                )
            }.sortedBy { it.mTaster.name }
        return users
    }


    @Throws(JSONException::class)
    fun loadFromJson(json: JSONObject): TrainingResults {
        // The same flavor map instance is shared by both result branches, so identical flavor ids
        // resolve through the same map.
        val flavorMap = FlavorMapService().getFlavorMapBlocking(KnownFlavorMapType.flavorMapIdForTraining)

        val tastingId = json.getString("tastingId")
        val name = json.getString("name")

        val startInstant = JsonHelper.getInstant(json, "start")
        val endInstant = JsonHelper.getInstant(json, "end")

        // The control brand is optional: a missing key or a non-object value leaves it null rather
        // than failing.
        val controlBrand = json.optJSONObject("controlBrand")?.let {
            JsonBrand.loadFromJson(it)
        }

        // Both "byAttribute" and "byUser" are required arrays; getJSONArray throws if either is
        // missing or is not an array.
        val resultsByAttributeJson = json.getJSONArray("byAttribute")
        val resultsByAttribute =
            ImmutableList.copyOf(parseByAttribute(resultsByAttributeJson, flavorMap))
        val resultsByUserJson = json.getJSONArray("byUser")
        val resultsByUser = ImmutableList.copyOf(parseByUser(resultsByUserJson, flavorMap))

        return TrainingResults(
            tastingId,
            name,
            startInstant,
            endInstant,
            controlBrand,
            resultsByAttribute,
            resultsByUser
        )
    }

}
