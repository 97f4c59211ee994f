/*
 * Converts between server JSON and DescribeRating in both directions. loadFromJson reads the brand
 * first, resolves each "ratedFlavors" entry against that brand's flavor map through
 * getRatedFlavor, and then splits the results into four category lists. The two encode methods
 * walk the four lists in visual, aroma, taste, mouthfeel order and build one flat "ratedFlavors"
 * array through encodeRatedFlavor. Parsing errors propagate as JSONException. Encoding errors are
 * logged to AnalyticsService and turn into a null result, so callers must check for null.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale
import com.norvonix.draughtlabpro.models.flavormap.scales.StringScale
import com.norvonix.draughtlabpro.models.tastings.describe.rating.DescribeRating
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavor
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorColorScale
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorStringScale
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.google.common.base.Strings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonDescribeRating {
    /**
     * Lazily built adapter that exposes loadFromJson through the JsonParser interface.
     */
    val PARSER: JsonParser<JSONObject, DescribeRating> by lazy {
        object : JsonParser<JSONObject, DescribeRating> {
            @Throws(JSONException::class)
            override fun parseJson(description: JSONObject): DescribeRating {
                return loadFromJson(description)
            }
        }
    }

    @Throws(JSONException::class)
    fun loadFromJson(json: JSONObject): DescribeRating {
        // The brand must be parsed before any flavor, because each flavor lookup needs
        // brand.flavorMap. "flavorMapId" is optional.
        val brand = JsonBrand.loadFromJson(json.getJSONObject("brand"), json.optStringOrNull("flavorMapId"))

        // Every entry of "ratedFlavors" must be a JSON object
        val ratedFlavorsArray = json.getJSONArray("ratedFlavors")
        val flavorsJson = ArrayList<JSONObject>(ratedFlavorsArray.length())
        for (i in 0 until ratedFlavorsArray.length()) {
            val item = ratedFlavorsArray.get(i)
            // A non-object entry, such as a bare number at index 2, fails the whole parse with its
            // index in the message instead of being skipped.
            if (item !is JSONObject) {
                throw JSONException("Type " + item.javaClass.name + " at " + i + " cannot be converted to " + JSONObject::class.java.name)
            }
            flavorsJson.add(item)
        }
        val flavors = flavorsJson.map { it.getRatedFlavor(brand.flavorMap) };

        val tastingId = json.getString("tastingId")
        // Missing flags default to false and missing batch or sampleId become empty strings, so
        // these keys are optional.
        val blind = json.optBoolean("blind", false)
        val hideTags = json.optBoolean("hideTags", false)
        val batch = json.optString("batch", "")
        val sampleId = json.optString("sampleId", "")

        val tags = json.optTags("tags")

        // Each filter keeps input order, and a flavor goes into the list that matches its
        // category. A flavor whose category is none of these four goes into no list.
        val visuals = flavors.filter { it.mFlavor.category == Flavor.Category.VISUAL }
        val aromas = flavors.filter { it.mFlavor.category == Flavor.Category.AROMA }
        val tastes = flavors.filter { it.mFlavor.category == Flavor.Category.TASTE }
        val mouthfeels = flavors.filter { it.mFlavor.category == Flavor.Category.MOUTHFEEL }

        return DescribeRating(tastingId, brand, blind, hideTags, batch, sampleId, tags, visuals, aromas, tastes, mouthfeels)
    }

    @Throws(JSONException::class)
    fun JSONObject.getRatedFlavor(flavorMap: FlavorMap): RatedFlavor {
        val flavorId = getString("flavorId")
        // optBoolean gives false and optString gives an empty string when the key is absent. For
        // non-custom flavors, the id alone is what the JSON must carry.
        val custom = optBoolean("custom")
        val name = optString("name")

        val flavor = flavorMap.get(flavorId, custom, name)

        // Only the two scale types read "value", and they require it. If the map's scale object
        // does not match the declared data type, the code throws a mismatch.
        when (flavor.dataType) {
            Flavor.DataType.STRING_SCALE -> {
                val scaleValue = getInt("value")
                val flavorScale = flavor.scale
                if (flavorScale !is StringScale) {
                    throw JSONException("Flavor DataType mismatch")
                }

                // The JSON value is an integer index, which the scale's getValue converts into a
                // scale entry.
                val scale = flavorScale.getValue(scaleValue)
                return RatedFlavorStringScale(flavor, scale)
            }
            Flavor.DataType.COLOR_SCALE -> {
                val scaleValue = getInt("value")
                val flavorScale = flavor.scale
                if (flavorScale !is BeerColorScale) {
                    throw JSONException("Flavor DataType mismatch")
                }

                val scale = flavorScale.getValue(scaleValue)
                return RatedFlavorColorScale(flavor, scale)
            }
            // These types and any other data type carry no value, so being present is itself the
            // rating.
            Flavor.DataType.SINGLE, Flavor.DataType.NONE -> return RatedFlavor(flavor)
            else -> return RatedFlavor(flavor)
        }
    }

    /**
     * Builds the upload body for a rating. Failures are logged and give null.
     */
    fun encodeDescribeRatingRequest(rating: DescribeRating): JSONObject? {
        try {
            val json = JSONObject()
            json.put("tastingId", rating.getTastingId())
            json.put("brandId", rating.brand.id)
            // emptyToNull turns an empty map id into null, and org.json's put with a null value
            // removes the key, so the key is left out.
            json.put("flavorMapId", Strings.emptyToNull(rating.brand.flavorMap.id))
            json.put("batch", rating.getBatch())
            json.put("sampleId", rating.getSampleId())

            val tags = rating.tags
            json.putTags("tags", tags)

            val ratedFlavors = JSONArray()

            // When encodeRatedFlavor returns null, for an unset scale intensity or a failed
            // encode, that flavor is dropped from the array.
            for (visual in rating.visuals) {
                encodeRatedFlavor(visual)?.also {
                    ratedFlavors.put(it)
                }
            }
            for (aroma in rating.aromas) {
                encodeRatedFlavor(aroma)?.also {
                    ratedFlavors.put(it)
                }
            }
            for (taste in rating.tastes) {
                encodeRatedFlavor(taste)?.also {
                    ratedFlavors.put(it)
                }
            }
            for (mouthfeel in rating.mouthfeels) {
                encodeRatedFlavor(mouthfeel)?.also {
                    ratedFlavors.put(it)
                }
            }

            json.put("ratedFlavors", ratedFlavors)

            return json
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonDescribeRating", "Error encoding describe rating request", e)
        }

        return null
    }

    /**
     * Builds the same flavor array as encodeDescribeRatingRequest, but from the results' mOverall
     * lists, with no brandId, batch, sampleId or tags.
     */
    fun encodeGetWrittenRequest(results: DescribeResults): JSONObject? {
        try {
            val json = JSONObject()
            json.put("tastingId", results.id)
            json.put("flavorMapId", Strings.emptyToNull(results.brand.flavorMap.id))

            val ratedFlavors = JSONArray()

            for (visual in results.visuals.mOverall) {
                encodeRatedFlavor(visual)?.also {
                    ratedFlavors.put(it)
                }
            }
            for (aroma in results.aromas.mOverall) {
                encodeRatedFlavor(aroma)?.also {
                    ratedFlavors.put(it)
                }
            }
            for (taste in results.tastes.mOverall) {
                encodeRatedFlavor(taste)?.also {
                    ratedFlavors.put(it)
                }
            }
            for (mouthfeel in results.mouthfeels.mOverall) {
                encodeRatedFlavor(mouthfeel)?.also {
                    ratedFlavors.put(it)
                }
            }

            json.put("ratedFlavors", ratedFlavors)

            return json
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonDescribeRating", "Error encoding get written request", e)
        }

        return null
    }

    /**
     * Encodes one flavor. It returns null either when a scale flavor has a null intensity or when
     * encoding fails.
     */
    private fun encodeRatedFlavor(ratedFlavor: RatedFlavor): JSONObject? {
        try {
            val json = JSONObject()
            json.put("flavorId", ratedFlavor.mFlavor.id)

            // Custom flavors also send their name and owning map id. Standard flavors send only
            // flavorId.
            if (ratedFlavor.mFlavor.custom) {
                json.put("custom", true)
                json.put("name", ratedFlavor.mFlavor.name)
                json.put("map", ratedFlavor.mFlavor.flavorMapId)
            }

            if (ratedFlavor is RatedFlavorStringScale) {
                if (ratedFlavor.intensity.mIsNull) {
                    return null
                }
                // The index sent here is the same integer that getRatedFlavor passes to the
                // scale's getValue when parsing.
                json.put("value", ratedFlavor.intensity.mIndex)
            } else if (ratedFlavor is RatedFlavorColorScale) {
                if (ratedFlavor.intensity.mIsNull) {
                    return null
                }

                json.put("value", ratedFlavor.intensity.mIndex)
            }

            // Non-scale flavors reach this point with only flavorId, plus the custom fields when
            // they apply.
            return json
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonDescribeRating", "Error encoding rated flavor", e)
        }

        return null
    }
}
