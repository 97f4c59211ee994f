/*
 * Volley error that carries the parsed JSON error body plus its message and numeric code, either
 * of which may be null.
 */
package com.norvonix.draughtlabpro.services.remote.server.net

import com.android.volley.NetworkResponse
import com.android.volley.VolleyError

import org.json.JSONObject

class DetailedVolleyError(
    response: NetworkResponse,
    val errorData: JSONObject,
    val errorMessage: String?,
    val errorCode: Int?
) : VolleyError(response)
