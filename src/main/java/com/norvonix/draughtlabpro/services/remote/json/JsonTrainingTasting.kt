/*
 * Turns a training tasting JSON object into a TrainingTasting. loadFromJson reads the scalar
 * fields and the optional control brand, then hands the attributes array to parseAttributes, which
 * resolves each flavor against the training flavor map. PARSER exposes loadFromJson through the
 * JsonParser interface.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapType
import com.norvonix.draughtlabpro.models.tastings.training.tasting.TrainingTasting
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTestAttribute
import com.norvonix.draughtlabpro.services.FlavorMapService
import com.quaveria.androidcommon.components.datetime.InstantRange
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonTrainingTasting {
    /**
     * Builds the attribute list in ordinal order: entries with ordinals 2, 0, 1 come out as 0, 1,
     * 2. sortedBy is stable, so equal ordinals keep their array order. The training flavor map is
     * fetched again on every call.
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
            // A missing or null intensity becomes NONE, but a string that matches no Intensity
            // jsonId aborts the whole parse.
            val intensity = if (attribute.has("intensity") && !attribute.isNull("intensity")) {
                val intensityId = attribute.getString("intensity")
                TrainingTestAttribute.Intensity.values().firstOrNull { it.jsonId == intensityId }
                    ?: throw JSONException("Invalid JSON enum value ${TrainingTestAttribute.Intensity::class.java.name}.$intensityId")
            } else {
                TrainingTestAttribute.Intensity.NONE
            }

            // Only control entries may omit flavorId, and they fall back to the map's known
            // control flavor. A control entry that does carry a flavorId is looked up by that id
            // instead.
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

    fun loadFromJson(json: JSONObject): TrainingTasting {
        // Required keys read with get* throw JSONException when absent. optJSONObject yields null
        // if controlBrand is missing or is not an object. The return inside apply exits
        // loadFromJson itself.
        json.apply {
            val id = getString("tastingId")
            val name = getString("name")
            val schedule = InstantRange(getInstant("start"), getInstant("end"))
            val controlBrand = optJSONObject("controlBrand")?.let {
                JsonBrand.loadFromJson(it)
            }
            val attributes = getJSONArray("attributes").let { parseAttributes(it) }
            val tasters = optTasters("tasters")
            val closed = getBoolean("closed")

            return TrainingTasting(id, name, schedule, controlBrand, attributes, tasters, closed)
        }
    }

    /**
     * Built on first access and then reused; it only forwards to loadFromJson.
     */
    val PARSER: JsonParser<JSONObject, TrainingTasting> by lazy {
        object : JsonParser<JSONObject, TrainingTasting> {
            override fun parseJson(data: JSONObject): TrainingTasting {
                return JsonTrainingTasting.loadFromJson(data)
            }
        }
    }
}
