/*
 * Builds Volley JSON requests that carry a bearer token alongside the device id, plus optional
 * tenant headers. The base getHeaders builds the device and user-agent entries and then calls
 * updateHeaders here. That call adds authorization and tenant data, or aborts the request by
 * throwing AuthFailureError when the token or device id is missing.
 */
package com.norvonix.draughtlabpro.services.remote.server.net

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.norvonix.draughtlabpro.models.user.DeviceId
import com.norvonix.draughtlabpro.models.user.UserToken

import java.net.URLEncoder

import org.json.JSONObject

/**
 * Authenticated version of BaseJsonRequest that uses
 * the device id and token data.
 */
open class AuthenticatedJsonRequest(method: Int, private val deviceId: DeviceId?, private val token: UserToken?, private val tenantId: String?, private val tenantName: String?, url: String, jsonRequest: JSONObject?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) :
    BaseJsonRequest(method, deviceId, url, jsonRequest, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun updateHeaders(headers: MutableMap<String, String>) {
        // The token is checked before the device id, so when both are null the error names the
        // token.
        if (this.token == null) {
            throw AuthFailureError("Invalid bearer token")
        }
        if (this.deviceId == null) {
            throw AuthFailureError("Invalid DeviceId")
        }
        headers["Authorization"] = String.format("Bearer %s", this.token.accessToken)
        headers["NorvoNix-Application"] = "NorvoNix"
        headers["NorvoNix-Device"] = this.deviceId.qualifiedDeviceId
        headers["User-Agent"] = UserAgent.getUserAgentString()
        // Tenant headers are optional and are left out when null, so requests without a tenant
        // still go out.
        if (this.tenantId != null) {
            headers["NorvoNix-Tenant"] = this.tenantId
        }
        if (this.tenantName != null) {
            // URLEncoder percent-escapes the name in ISO-8859-1, so "Café Nord" becomes
            // "Caf%E9+Nord" and the header value stays ASCII.
            val encoded = URLEncoder.encode(tenantName, "ISO-8859-1")
            headers["NorvoNix-TenantName"] = encoded
        }
    }
}
