/*
 * Parses a response holding a "tenants" array into a list of Tenant in array order. Each entry is
 * checked to be a JSON object and then passed to JsonTenant.loadFromJson.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.tenant.Tenant

import org.json.JSONException
import org.json.JSONObject

object JsonTenantList {

    val PARSER: JsonParser<JSONObject, List<Tenant>> by lazy {
        object : JsonParser<JSONObject, List<Tenant>> {
            override fun parseJson(json: JSONObject): List<Tenant> = JsonTenantList.loadFromJson(json)
        }
    }

    fun loadFromJson(json: JSONObject): List<Tenant> {
        // A missing array throws, and so does any single bad entry, which discards the whole list
        // instead of skipping that one tenant.
        val tenants = json.getJSONArray("tenants")
        return (0 until tenants.length())
            .map { index ->
                // Every entry must be an object, otherwise parsing fails
                val item = tenants.get(index)
                if (item !is JSONObject) {
                    throw JSONException(
                        "Type " + item.javaClass.name + " at " + index +
                            " cannot be converted to " + JSONObject::class.java.name
                    )
                }
                item
            }
            .map { JsonTenant.loadFromJson(it) }
    }
}
