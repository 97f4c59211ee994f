/*
 * Converts training tests between JSON and TrainingTest in both directions. loadFromJson and
 * parseAttributes read a test, resolving attribute flavors against the training flavor map, while
 * encodeTrainingTastingRequest and encodeAttributes write one back. The two attribute methods
 * mirror each other. Encoding writes each attribute's list index as its ordinal and leaves out
 * flavorId for the control flavor. Parsing sorts by ordinal and maps a missing flavorId to the
 * control flavor, so list order and the control entry survive a round trip. PARSER wraps
 * loadFromJson for JsonParser users.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log.ERROR
import com.norvonix.draughtlabpro.models.flavormap.isKnownControlFlavor
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapType
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTest
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTestAttribute
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.FlavorMapService
import com.quaveria.androidcommon.components.datetime.InstantRange
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonTrainingTest {

    /**
     * Attributes are numbered by position, so the first gets ordinal 0. A JSONException is logged,
     * not thrown, and it ends the loop, so the returned array holds only the entries encoded
     * before the failure.
     */
    private fun encodeAttributes(attributes: List<TrainingTestAttribute>): JSONArray {
        val array = JSONArray()

        try {
            for ((index, attribute) in attributes.withIndex()) {
                val o = JSONObject()

                val isControl = attribute.flavor.isKnownControlFlavor
                o.put("control", isControl)
                o.put("ordinal", index)
                o.putEnum("intensity", attribute.intensity)

                // Control entries carry no flavorId; parseAttributes restores them from the map's
                // known control flavor.
                if (!isControl) {
                    o.put("flavorId", attribute.flavor.id)
                }

                array.put(o)
            }
        } catch (ex: JSONException) {
            AnalyticsService.log(ERROR, "JsonTrainingTestParser", "Error encoding training test attribute", ex)
        }

        return array
    }

    /**
     * Follows the same rules as the tasting parser: entries are sorted by ordinal, and a missing
     * or null intensity means NONE. An unknown intensity id, or a non-control entry without
     * flavorId, throws.
     */
    private fun parseAttributes(attributes: JSONArray): List<TrainingTestAttribute> {
        val tastingTestAttributes = mutableListOf<TrainingTestAttribute>()

        val trainingMap = FlavorMapService().getFlavorMapBlocking(KnownFlavorMapType.flavorMapIdForTraining)

        // Every entry must be a JSON object; attributes are handled in "ordinal" order
        val sortedAttributes = (0 until attributes.length()).map { index ->
            val value = attributes.get(index)
            value as? JSONObject
                ?: throw JSONException("Type ${value.javaClass.name} at $index cannot be converted to ${JSONObject::class.java.name}")
        }.sortedBy { it.getInt("ordinal") }

        for (attribute in sortedAttributes) {
            val isControl = attribute.getBoolean("control")
            val flavorId = attribute.optStringOrNull("flavorId")
            val intensity = if (attribute.has("intensity") && !attribute.isNull("intensity")) {
                val intensityId = attribute.getString("intensity")
                TrainingTestAttribute.Intensity.values().firstOrNull { it.jsonId == intensityId }
                    ?: throw JSONException("Invalid JSON enum value ${TrainingTestAttribute.Intensity::class.java.name}.$intensityId")
            } else {
                TrainingTestAttribute.Intensity.NONE
            }

            if (!isControl && flavorId == null) {
                throw JSONException("Missing flavor id in Tasting Test Attribute")
            }

            val flavor = if (flavorId != null) trainingMap[flavorId] else trainingMap.knownControlFlavor

            tastingTestAttributes.add(TrainingTestAttribute(
                flavor = flavor,
                intensity = intensity,
            ))
        }

        return tastingTestAttributes
    }

    /**
     * Unlike the tasting variant, this reads no tasters or closed flag. Absent required keys throw
     * JSONException.
     */
    fun loadFromJson(json: JSONObject): TrainingTest {
        json.apply {
            val id = getString("tastingId")
            val name = getString("name")
            val schedule = InstantRange(getInstant("start"), getInstant("end"))
            val controlBrand = optJSONObject("controlBrand")?.let { JsonBrand.loadFromJson(it) }
            val attributes = getJSONArray("attributes").let { parseAttributes(it) }

            return TrainingTest(id, name, schedule, controlBrand, attributes)
        }
    }

    /**
     * Returns null instead of throwing when encoding fails. A test with no control brand passes
     * null to put, which in org.json leaves controlBrandId out of the object.
     */
    fun encodeTrainingTastingRequest(trainingTest: TrainingTest): JSONObject? {
        try {
            return JSONObject().apply {
                put("tastingId", trainingTest.id)
                put("controlBrandId", trainingTest.controlBrand?.id)
                put("attributes", encodeAttributes(trainingTest.attributes))
                put("name", trainingTest.name)
                putInstant("start", trainingTest.schedule.start)
                putInstant("end", trainingTest.schedule.end)
            }
        } catch (ex: JSONException) {
            AnalyticsService.log(ERROR, "JsonTrainingTest", "Error encoding training test request", ex)
        }

        return null
    }

    /**
     * Created lazily once, and it only delegates to loadFromJson.
     */
    val PARSER: JsonParser<JSONObject, TrainingTest> by lazy {
        object : JsonParser<JSONObject, TrainingTest> {
            override fun parseJson(data: JSONObject): TrainingTest {
                return JsonTrainingTest.loadFromJson(data)
            }
        }
    }
}
