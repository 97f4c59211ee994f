/*
 * Builds Volley JSON requests that identify the caller only by device id, without a bearer token.
 * The base getHeaders builds the header map and then passes it here to add the application marker,
 * or to stop the request with AuthFailureError.
 */
package com.norvonix.draughtlabpro.services.remote.server.net

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.norvonix.draughtlabpro.models.user.DeviceId

import org.json.JSONObject

/**
 * Anonymous version of BaseJsonRequest that uses the device id.
 */
class AnonymousJsonRequest(method: Int, private val deviceId: DeviceId?, url: String, jsonRequest: JSONObject?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) :
    BaseJsonRequest(method, deviceId, url, jsonRequest, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun updateHeaders(headers: MutableMap<String, String>) {
        if (this.deviceId == null) {
            throw AuthFailureError("Invalid DeviceId")
        }
        // The device and user-agent values overwrite entries the base already set, using the same
        // values.
        headers["NorvoNix-Application"] = "NorvoNix"
        headers["NorvoNix-Device"] = this.deviceId.qualifiedDeviceId
        headers["User-Agent"] = UserAgent.getUserAgentString()
    }
}
