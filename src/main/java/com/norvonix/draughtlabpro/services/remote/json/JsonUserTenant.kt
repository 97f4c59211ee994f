/*
 * Parses one membership entry into a UserTenant. Tenant details come from the nested "tenant"
 * object, while the user's role and terms flags come from the entry itself. Feature ids are kept
 * only when they match a Feature's jsonId, and the configuration object is passed to
 * JsonTenant.parseTenantConfiguration.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.net.Uri
import com.norvonix.draughtlabpro.models.tenant.Feature
import com.norvonix.draughtlabpro.models.tenant.UserTenant
import org.json.JSONException
import org.json.JSONObject

object JsonUserTenant {

    @Throws(JSONException::class)
    fun loadFromJson(json: JSONObject): UserTenant {
        val tenant = json.getJSONObject("tenant")
        val id = tenant.getString("id")
        val name = tenant.getString("name")
        val imageUriString = tenant.optStringOrNull("image")
        val imageUri = if (imageUriString === null) null else Uri.parse(imageUriString)
        // isOwner defaults to false, but isAdmin, subscriptionDisabled and needsAcceptTerms are
        // required booleans whose absence throws JSONException.
        val isOwner = json.optBoolean("isOwner", false)
        val isAdmin = json.getBoolean("isAdmin")
        val subscriptionDisabled = json.getBoolean("subscriptionDisabled")
        val featuresArray = tenant.getJSONArray("features")
        val featureIds = ArrayList<String>(featuresArray.length())
        // Every feature entry has to be a string
        for (i in 0 until featuresArray.length()) {
            // Non-string entries fail with their index; for example, a number at index 1 throws
            // before any feature is matched.
            val item = featuresArray.get(i)
            if (item !is String) {
                throw JSONException("Type ${item.javaClass.name} at $i cannot be converted to ${String::class.java.name}")
            }
            featureIds.add(item)
        }
        // Unknown ids are dropped silently and duplicates are kept. Given ["x","y"] where only "x"
        // matches a jsonId, the list holds one Feature.
        val features = featureIds.mapNotNull { feature ->
            Feature.values().firstOrNull { it.jsonId == feature }
        }
        val configuration = JsonTenant.parseTenantConfiguration(tenant.optJSONObject("configuration"))
        val needsAcceptTerms = json.getBoolean("needsAcceptTerms")

        return UserTenant(
            id,
            name,
            imageUri,
            isOwner,
            isAdmin,
            subscriptionDisabled,
            features,
            configuration,
            needsAcceptTerms
        )
    }

    val PARSER: JsonParser<JSONObject, UserTenant> by lazy {
        object : JsonParser<JSONObject, UserTenant> {
            override fun parseJson(json: JSONObject): UserTenant {
                return loadFromJson(json)
            }
        }
    }
}
