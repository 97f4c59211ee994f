/*
 * Reads a tenant user and their settings from JSON, and encodes an update request in the same
 * shape. loadFromJson accepts the user either wrapped in a "user" object or at the top level.
 * parseTenantUserAttributes turns the tenantUserSettings key/value array into an ordered map.
 * encodeUpdateUserRequest writes isOwner, isAdmin and tenantUserSettings back out in that shape.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log

import com.norvonix.draughtlabpro.models.user.TenantUser
import com.norvonix.draughtlabpro.services.AnalyticsService

import java.util.LinkedHashMap

import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonTenantUserParser {

    val PARSER: JsonParser<JSONObject, TenantUser> by lazy {
        object : JsonParser<JSONObject, TenantUser> {
            override fun parseJson(json: JSONObject): TenantUser = JsonTenantUserParser.loadFromJson(json)
        }
    }

    fun parseJson(json: JSONObject): TenantUser {
        return loadFromJson(json)
    }

    @JvmStatic
    fun loadFromJson(json: JSONObject): TenantUser {
        val user = if (json.has("user")) json.getJSONObject("user") else json
        // id and email are required; name and trueName become an empty string when absent.
        return TenantUser(
            id = user.getString("id"),
            email = user.getString("email"),
            name = user.optString("name"),
            trueName = user.optString("trueName"),
            attributes = parseTenantUserAttributes(user)
        )
    }

    fun encodeUpdateUserRequest(userId: String, attrs: TenantUser.TenantUserAttributes): JSONObject? {
        val body = JSONObject()
        val userSettings = JSONArray()
        val attrSettings = attrs.userSettings

        // If org.json rejects a value, the error is logged and null is returned instead of an
        // exception being thrown.
        try {
            body.put("id", userId)
            body.put("isOwner", attrs.isOwner)
            body.put("isAdmin", attrs.isAdmin)
            attrSettings.forEach { (key, value) ->
                val setting = JSONObject().put("key", key).put("value", value)
                userSettings.put(setting)
            }

            body.put("tenantUserSettings", userSettings)
            return body
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonTenantUserParser", "Error encoding update user request", e)
            return null
        }
    }

    private fun parseTenantUserAttributes(
        jsonUser: JSONObject
    ): TenantUser.TenantUserAttributes {
        val settings = jsonUser.getJSONArray("tenantUserSettings")
        // Entries keep the array's order, and a repeated key keeps the last value seen.
        val userSettings: MutableMap<String, String> = LinkedHashMap()
        for (index in 0 until settings.length()) {
            val setting = settings.getJSONObject(index)
            // A missing key throws JSONException and a non-string key throws ClassCastException,
            // while a missing value becomes an empty string.
            val key = setting["key"] as String
            val value = setting.optString("value")
            userSettings[key] = value
        }
        return TenantUser.TenantUserAttributes(
            isOwner = jsonUser.getBoolean("isOwner"),
            isAdmin = jsonUser.getBoolean("isAdmin"),
            userSettings = userSettings
        )
    }
}
