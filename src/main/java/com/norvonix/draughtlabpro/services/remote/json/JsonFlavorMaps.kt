/*
 * Turns a flavor-map sync response into a pair of map ids to remove and fully built flavor maps,
 * and encodes scales and the sync request back to JSON. loadFromJson parses each map's flavor tree
 * recursively through parseFlavor and flattens it into an id-keyed lookup. It then uses that
 * lookup to attach "related" links from the associations array. parseFlavorScale and
 * encodeFlavorScale share one text format: string-scale options are comma-separated, with an
 * optional trailing "|focused" option, and color scales travel as their type's JSON id. Malformed
 * input surfaces as exceptions, except in encodeSyncRequest, which logs and returns null.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo
import com.norvonix.draughtlabpro.models.flavormap.colorscales.BeerBodyColors
import com.norvonix.draughtlabpro.models.flavormap.colorscales.BeerFoamColors
import com.norvonix.draughtlabpro.models.flavormap.colorscales.MaltBodyColors
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale
import com.norvonix.draughtlabpro.models.flavormap.scales.Scale
import com.norvonix.draughtlabpro.models.flavormap.scales.StringScale
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.remote.server.FlavorMapsRemoteMockSource
import com.google.common.collect.ImmutableList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonFlavorMaps {
    @Suppress("MemberVisibilityCanBePrivate")
    val PARSER: JsonParser<JSONObject, Pair<List<String>, List<FlavorMap>>> by lazy {
        object : JsonParser<JSONObject, Pair<List<String>, List<FlavorMap>>> {
            override fun parseJson(json: JSONObject): Pair<List<String>, List<FlavorMap>> {
                return loadFromJson(json)
            }
        }
    }

    @Throws(JSONException::class)
    fun loadFromJson(
        json: JSONObject
    ): Pair<List<String>, List<FlavorMap>> {
        // Every element must be a string, or toList throws JSONException.
        val mapIdsToRemove: List<String> = json.getJSONArray("mapIdsToRemove").toList()
        val flavorMaps: List<FlavorMap> = json.getJSONArray("flavorMaps").toList<JSONObject>().map { flavorMapJson ->
            val flavorMapId = flavorMapJson.getString("id")
            // Each top-level flavor is expanded with all its descendants so that nested children
            // can be found by id. If ids repeat, associateBy keeps the last one, and the parent
            // follows its own descendants in that order.
            val allFlavors: Map<String, Flavor> = flavorMapJson.getJSONArray("flavors").toList<JSONObject>()
                .map {
                    parseFlavor(it, flavorMapId)
                }
                .flatMap { it.allDescendants + it }
                .associateBy { it.id }

            // Each association yields (flavorId, flavor) pairs; an associated id missing from
            // allFlavors becomes null here and is dropped by filterNotNull below.
            flavorMapJson.getJSONArray("associations").toList<JSONObject>()
                .flatMap { associationJson ->
                    val flavorId = associationJson.getString("flavorId")

                    return@flatMap associationJson
                        .getJSONArray("associatedFlavorIds")
                        .toList<String>()
                        .map { flavorId to allFlavors[it]}
                }
                .groupBy(
                    {
                        // groupBy merges several association entries for the same flavorId into
                        // one list.
                        it.first
                    },
                    {
                        it.second
                    }
                )
                .forEach { (flavorId, assocFlavors) ->
                    val flavor = allFlavors[flavorId] ?: return@forEach
                    // This replaces any earlier value; flavors named in no association keep
                    // whatever related value Flavor starts with.
                    flavor.related = assocFlavors.filterNotNull()
                }

            FlavorMap(
                id = flavorMapJson.getString("id"),
                name = flavorMapJson.getString("name"),
                version = flavorMapJson.getInt("version"),
                createdAt = flavorMapJson.getInstant("createdAt"),
                updatedAt = flavorMapJson.getInstant("updatedAt"),
                flavorMap = allFlavors,
                trainingFlavors = FlavorMapsRemoteMockSource.getTrainingFlavors(flavorMapId)
            )
        }

        return Pair(mapIdsToRemove, flavorMaps)
    }

    @Throws(JSONException::class)
    private fun parseFlavor(json: JSONObject, flavorMapId: String): Flavor {
        // "data" is required, but its "value" may be absent and then reaches parseFlavorScale as
        // null.
        val dataJson = json.getJSONObject("data")

        val dataType = dataJson.getJsonEnum("type", Flavor.DataType.values())
        val dataField = dataJson.optStringOrNull("value")

        return Flavor(
            id = json.getString("id"),
            name = json.getString("name"),
            flavorMapId = flavorMapId,
            category = json.getJsonEnum("category", Flavor.Category.values()),
            level = json.getJsonEnum("level", Flavor.Level.values()),
            dataType = dataType,
            required = json.getBoolean("required"),
            archived = json.getBoolean("archived"),
            scale = parseFlavorScale(dataType, dataField),
            allChildren = json.getJSONArray("children").toList<JSONObject>().map {
                // Children inherit the parent's map id, and the recursion goes as deep as the JSON
                // nests.
                parseFlavor(it, flavorMapId)
            }
        )
    }

    @Throws(JSONException::class)
    fun parseFlavorScale(dataType: Flavor.DataType, dataField: String?): Scale? {
        return when(dataType) {
            Flavor.DataType.SINGLE, Flavor.DataType.NONE -> null
            Flavor.DataType.COLOR_SCALE -> {
                // COLOR_SCALE needs a value: null fails at !! with NullPointerException, and an
                // unknown id throws IllegalArgumentException.
                val scaleType = dataField!!.toJsonEnum(BeerColorScale.BeerColorScaleType.values())
                return when(scaleType) {
                    BeerColorScale.BeerColorScaleType.BEER_FOAM -> BeerFoamColors.scale
                    BeerColorScale.BeerColorScaleType.BEER_BODY -> BeerBodyColors.scale
                    BeerColorScale.BeerColorScaleType.MALT_BODY -> MaltBodyColors.scale
                }
            }
            Flavor.DataType.STRING_SCALE -> {
                // Example: "low,mid,high|mid" splits into [low, mid, high, mid]. Because "|" is
                // present, the last item "mid" becomes the focused option and the subList drops
                // it, leaving [low, mid, high]. "a,b" gives options [a, b] with no focused option,
                // and a null value gives no options.
                val optionsList = dataField?.split(",", "|") ?: emptyList()
                val focusedOption = optionsList.takeIf { dataField?.contains("|") == true }?.last()

                val options = ImmutableList.copyOf(
                    optionsList.subList(0, optionsList.size.let {
                        if (focusedOption != null) it - 1 else it
                    })
                )

                return StringScale(options, focusedOption)
            }
        }
    }

    fun encodeFlavorScale(flavor: Flavor): String? {
        return when(val scale = flavor.scale) {
            is StringScale -> {
                // The value at index -1 supplies the suffix: when its mValue is non-empty it is
                // appended after "|". Example: options [low, mid, high] with "mid" there encode to
                // "low,mid,high|mid", which parseFlavorScale decodes back.
                val focused = scale.getValue(-1)
                // The range is inclusive, so maximumIndex itself is encoded.
                val options = (0..scale.maximumIndex)
                    .map { scale.getValue(it).mValue }
                    .joinToString(separator = ",", postfix = if (focused.mValue.isEmpty()) focused.mValue else "|${focused.mValue}")

                return options
            }
            is BeerColorScale -> {
                // This is the same id that parseFlavorScale resolves through toJsonEnum.
                return scale.beerColorScaleType.jsonId
            }
            else -> {
                null
            }
        }
    }

    fun encodeSyncRequest(currentFlavorMaps: List<FlavorMapInfo>): JSONObject? {
        return try {
            val flavorMapsJson = JSONArray()
                .apply {
                    // Only id and version are sent for each map.
                    currentFlavorMaps.forEach { flavorMap ->
                        val flavorMapJson = JSONObject()

                        flavorMapJson.put("id", flavorMap.id)
                        flavorMapJson.put("version", flavorMap.version)

                        put(flavorMapJson)
                    }
                }

            JSONObject()
                .put("flavorMaps", flavorMapsJson)
        } catch (ex: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonFlavorMaps", "Error encoding flavor map sync request", ex)
            null
        }
    }

    // Copies the array into a list, failing on any element that is not of type T.
    @Throws(JSONException::class)
    private inline fun <reified T : Any> JSONArray.toList(): List<T> {
        val length = length()
        val list = ArrayList<T>(length)
        for (i in 0 until length) {
            val item = get(i)
            // The reified check makes JSONObject.NULL, or a number where a string is expected,
            // fail here.
            if (item !is T) {
                throw JSONException("Type ${item.javaClass.name} at $i cannot be converted to ${T::class.java.name}")
            }
            list.add(item)
        }
        return list
    }

    // Looks up the enum constant whose JSON id matches the string stored under the key.
    @Throws(JSONException::class)
    private inline fun <reified T> JSONObject.getJsonEnum(key: String, values: Array<T>): T
            where T : Enum<T>, T : JsonEnum {
        // A missing key fails in getString; an unmatched value throws JSONException naming the
        // enum class.
        val value = getString(key)
        return values.firstOrNull { it.jsonId == value }
            ?: throw JSONException("Invalid JSON enum value ${T::class.java.name}.$value")
    }

    // Looks up the enum constant whose JSON id matches this string.
    private inline fun <reified T> String.toJsonEnum(values: Array<T>): T
            where T : Enum<T>, T : JsonEnum {
        // Unlike getJsonEnum, a mismatch here throws IllegalArgumentException, not JSONException.
        return values.firstOrNull { it.jsonId == this }
            ?: throw IllegalArgumentException("[$this] is not a recognized enum value for ${T::class.java.name}")
    }
}
