/*
 * Shared base for the app's Volley JSON requests. It sends an optional JSONObject body, builds the
 * headers and turns response bodies into JSONObjects. getHeaders requires a device id, sets the
 * device and user-agent entries, and then calls the subclass's updateHeaders, which may add or
 * overwrite entries or throw AuthFailureError to stop the request. Successful bodies are decoded
 * with the charset named in the response headers. Failed responses with a JSON body become
 * DetailedVolleyError, so callers can read the server's message and code.
 */
package com.norvonix.draughtlabpro.services.remote.server.net

import android.util.Log

import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.norvonix.draughtlabpro.models.user.DeviceId
import com.norvonix.draughtlabpro.services.remote.json.JsonHelper

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import org.json.JSONException
import org.json.JSONObject

/**
 * A null jsonRequest sends no body; otherwise the text from its toString() is the request body.
 */
abstract class BaseJsonRequest(method: Int, private val deviceId: DeviceId?, url: String, jsonRequest: JSONObject?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) :
    JsonRequest<JSONObject>(method, url, jsonRequest?.toString(), listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = LinkedHashMap()
        if (this.deviceId == null) {
            throw AuthFailureError("Invalid DeviceId")
        }
        headers["NorvoNix-Device"] = this.deviceId.qualifiedDeviceId
        headers["User-Agent"] = UserAgent.getUserAgentString()
        // This runs last, so subclass entries replace the defaults set above.
        this.updateHeaders(headers)
        return headers
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        // An empty body, such as a 204 reply, still gives an empty JSONObject, so the listener
        // always receives an object.
        return if (response.data.isEmpty()) {
            Response.success(JSONObject(), HttpHeaderParser.parseCacheHeaders(response))
        } else try {
            // parseCharset falls back to utf-8 when the Content-Type header names no charset.
            val jsonString = String(
                response.data,
                Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8"))
            )
            Response.success(
                JSONObject(jsonString),
                HttpHeaderParser.parseCacheHeaders(response)
            )
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (e: JSONException) {
            Response.error(ParseError(e))
        }
    }

    override fun parseNetworkError(volleyError: VolleyError): VolleyError {
        val response = volleyError.networkResponse
        // Only non-empty error bodies are parsed; errors with no response, such as a lost
        // connection, go straight to the default handling.
        if (response != null && response.data.isNotEmpty()) {
            return try {
                val jsonString = String(
                    response.data, Charset.forName(
                        HttpHeaderParser.parseCharset(
                            response.headers,
                            "utf-8"
                        )
                    )
                )
                val jsonError = JSONObject(jsonString)
                // When the message lookup gives null, error_description is used instead.
                val message = JsonHelper.optStringOrNull(jsonError, "message")
                    ?: JsonHelper.optStringOrNull(jsonError, "error_description")
                val errorCode = JsonHelper.optIntOrNull(jsonError, "errorCode")
                Log.e("BaseJsonRequest", jsonError.toString())
                DetailedVolleyError(response, jsonError, message, errorCode)
            } catch (e: UnsupportedEncodingException) {
                // A body that is not valid JSON, such as an HTML error page, keeps the default
                // VolleyError.
                super.parseNetworkError(volleyError)
            } catch (e: JSONException) {
                super.parseNetworkError(volleyError)
            }
        }
        return super.parseNetworkError(volleyError)
    }

    /**
     * Subclass hook called on every getHeaders call; throwing here aborts the request with an auth
     * failure.
     */
    @Throws(AuthFailureError::class)
    abstract fun updateHeaders(headers: MutableMap<String, String>)
}
