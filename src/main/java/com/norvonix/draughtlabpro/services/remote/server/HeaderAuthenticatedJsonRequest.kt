/*
 * Authenticated JSON request that adds caller-supplied headers to those set by
 * AuthenticatedJsonRequest. BaseRemote passes them through from its customHeaders overloads.
 */
package com.norvonix.draughtlabpro.services.remote.server

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.norvonix.draughtlabpro.models.user.DeviceId
import com.norvonix.draughtlabpro.models.user.UserToken
import com.norvonix.draughtlabpro.services.remote.server.net.AuthenticatedJsonRequest
import org.json.JSONObject

class HeaderAuthenticatedJsonRequest(
        private val method: Int, private val url: String,
        private val body: JSONObject?, private val errorListener: Response.ErrorListener,
        private val customHeaders: Map<String, String>?,
        deviceId: DeviceId?, userToken: UserToken?,
        tenantId: String?, tenantName: String?,
        listener: Response.Listener<JSONObject>
) : AuthenticatedJsonRequest(method, deviceId, userToken, tenantId, tenantName, url, body, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun updateHeaders(headers: MutableMap<String, String>) {
        // The base headers are added first, so a custom header with the same key replaces the base
        // value; if both set key X, the custom value of X is sent.
        super.updateHeaders(headers)

        // A null map adds nothing, leaving only the base headers.
        if (customHeaders != null){
            for ((key, value) in customHeaders) {
                headers[key] = value
            }
        }
    }
}
