/*
 * Extension functions on org.json objects read and write the shared pieces of remote payloads:
 * tags, tasters, test and tasting metadata, images and scale anchors. Readers of optional arrays
 * return an empty collection when the key is absent or not an array. Nested entries missing a
 * required key such as "id" or "url" make the whole read throw JSONException. The writers add
 * their keys to the receiver object itself.
 */
@file:JvmName("JsonCommonParsers")

package com.norvonix.draughtlabpro.services.remote.json

import android.net.Uri
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.TastingMetaData
import com.norvonix.draughtlabpro.models.tasting.TastingMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaDataImpl
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * optJSONArray returns null for a missing or non-array key, which the elvis turns into an empty
 * set.
 */
fun JSONObject.optTags(name: String): Set<Tag> = optJSONArray(name)?.run {
    (0 until length()).map { getString(it) } // Get all the strings
        .map { Tag(it) } // Map to Tag objects
        .toSet() // Ensure no duplicates
} ?: emptySet()

/**
 * Writes each tag's name as a plain string, the form optTags reads back, and replaces any value
 * already stored under name.
 */
@Suppress("SameParameterValue")
fun JSONObject.putTags(name: String, tags: Set<Tag>): JSONObject = put(
    name, JSONArray().also { jsonArray ->
        tags.forEach { jsonArray.put(it.name) }
    })

/**
 * Every element must be an object, because getJSONObject throws otherwise and fails the whole list
 * instead of skipping that entry.
 */
fun JSONObject.optTasters(name: String): List<Taster> = optJSONArray(name)?.run {
    (0 until length()).map { index ->
        getJSONObject(index).getTaster()
    }
} ?: listOf()

fun JSONObject.getTaster(name: String): Taster = getJSONObject(name).getTaster()

/**
 * "id" is required, while a missing "isAnonymous" or "excluded" reads as false.
 */
fun JSONObject.getTaster(): Taster = optBoolean("isAnonymous").let { anonymous ->
    Taster(
        id = getString("id"),
        name = when (anonymous) {
            // Anonymous tasters get this fixed display name, and any "name" in the payload is
            // ignored.
            true -> "Anonymous Taster"
            false -> optString("name")
        },
        isAnonymous = anonymous,
        isExcluded = optBoolean("excluded")
    )
}

/**
 * Every field has an explicit default, so an empty object parses to metadata that is not blind,
 * not excluded and has no tags.
 */
fun JSONObject.getTestMetadata(): TestMetaData {
    return TestMetaDataImpl(
        isBlind = optBoolean("blind", false),
        isHideTags = optBoolean("hideTags", false),
        batchId = optString("batch", ""),
        sampleId = optString("sampleId", ""),
        showBlindInResults = optBoolean("showBlindInResults", false),
        isExcluded = optBoolean("excluded", false),
        tags = optTags("tags")
    )
}

/**
 * Writes under the same keys getTestMetadata reads, so each field survives a write-then-read round
 * trip.
 */
fun JSONObject.putTestMetadata(testMetaData: TestMetaData) {
    put("blind", testMetaData.isBlind)
    put("hideTags", testMetaData.isHideTags)
    put("batch", testMetaData.batchId)
    put("sampleId", testMetaData.sampleId)
    put("excluded", testMetaData.isExcluded)
    put("showBlindInResults", testMetaData.showBlindInResults)
    putTags("tags", testMetaData.tags)
}

/**
 * A missing "closed" reads as false and a missing "tasters" array as an empty list.
 */
fun JSONObject.getTastingMetadata(): TastingMetaData =
    TastingMetaDataImpl(
        expiration = JsonHelper.getInstant(this, "expiresAt"),
        isClosed = optBoolean("closed", false),
        tasters = optTasters("tasters")
    )

/**
 * Builds a new request body holding only these two flags, under the same keys putTestMetadata
 * uses.
 */
fun savePropertiesRequest(excluded: Boolean, showBlindInResults: Boolean): JSONObject =
    JSONObject().apply {
        put("excluded", excluded)
        put("showBlindInResults", showBlindInResults)
    }

/**
 * Returns an empty list when the array is absent, but each entry present must have both "id" and
 * "url" or the call throws.
 */
fun JSONObject.getImages(name: String): List<ImageResource> {
    return optJSONArray(name)?.run {
        (0 until length()).map { getJSONObject(it).getImage() }
    } ?: listOf()
}

fun JSONObject.getImage(): ImageResource {
    return ImageResource(
        id = getString("id"),
        uri = Uri.parse(getString("url"))
    )
}

/**
 * Each written entry carries only the image id, under "imageId", which is not the "id" key that
 * getImage reads.
 */
fun JSONObject.putImages(name: String, images: List<ImageResource>) {
    val jsonArray = JSONArray()
    images.forEach { image ->
        jsonArray.put(JSONObject().also { imageObject ->
            imageObject.put("imageId", image.id)
        })
    }
    put(name, jsonArray)
}

/**
 * Entries whose "value" is not numeric or whose "label" is missing are dropped, and for repeated
 * values toMap keeps the last label; e.g.
 * [{value:1,label:"Low"},{value:"x",label:"Bad"},{value:1,label:"One"}] gives {1.0:"One"}. A
 * non-object element still throws, because getJSONObject runs outside the try.
 */
fun JSONObject.getAnchors(name: String): Map<Double, String> {
    return optJSONArray(name)?.run {
        (0 until length()).map { getJSONObject(it) }.mapNotNull { json ->
            try {
                json.getDouble("value") to json.getString("label")
            } catch (e: JSONException) {
                // Non-numeric values should throw an exception that results in a null-return value
                // OK to swallow exception here, since we are checking the return value of the operation
                null
            }
        }
    }?.toMap() ?: mapOf()
}
