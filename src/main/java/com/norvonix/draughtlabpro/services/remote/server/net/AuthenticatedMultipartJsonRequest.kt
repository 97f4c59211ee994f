/*
 * Builds authenticated multipart Volley requests with the same device, bearer token and tenant
 * headers as the JSON variant. The class extends MultipartJsonRequest rather than BaseJsonRequest,
 * so there is no updateHeaders hook and getHeaders builds the whole map itself.
 */
package com.norvonix.draughtlabpro.services.remote.server.net

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.norvonix.draughtlabpro.models.user.DeviceId
import com.norvonix.draughtlabpro.models.user.UserToken

import java.net.URLEncoder

import org.json.JSONObject

/**
 * Authenticated version of MultipartJsonRequest that uses
 * the device id and token data.
 */
open class AuthenticatedMultipartJsonRequest(
    method: Int,
    private val deviceId: DeviceId?,
    private val token: UserToken?,
    private val tenantId: String?,
    private val tenantName: String?,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) :
    MultipartJsonRequest(method, url, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        // A new insertion-ordered map is built on each call, so headers keep the order in which
        // they are added below.
        val headers: MutableMap<String, String> = LinkedHashMap()
        // Unlike the JSON variant, the device id is checked first, so when both values are missing
        // the error names the device id.
        if (this.deviceId == null) {
            throw AuthFailureError("Invalid DeviceId")
        }
        if (this.token == null) {
            throw AuthFailureError("Invalid bearer token")
        }
        headers["NorvoNix-Application"] = "NorvoNix"
        headers["NorvoNix-Device"] = this.deviceId.qualifiedDeviceId
        headers["Authorization"] = String.format("Bearer %s", this.token.accessToken)
        headers["User-Agent"] = UserAgent.getUserAgentString()
        if (this.tenantId != null) {
            headers["NorvoNix-Tenant"] = this.tenantId
        }
        // Tenant handling matches the JSON variant: null values add no header, and the name is
        // percent-encoded in ISO-8859-1, so a space becomes "+".
        if (this.tenantName != null) {
            val encoded = URLEncoder.encode(tenantName, "ISO-8859-1")
            headers["NorvoNix-TenantName"] = encoded
        }
        return headers
    }
}
