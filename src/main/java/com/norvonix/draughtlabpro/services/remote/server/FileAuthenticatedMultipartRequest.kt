/*
 * Multipart request that uploads one file, taking its file name, bytes and MIME type in the
 * constructor. The device id, user token and tenant go to AuthenticatedMultipartJsonRequest, which
 * handles the authentication and the JSON response. BaseRemote builds it, and on retry it builds a
 * fresh one with the session's current values.
 */
package com.norvonix.draughtlabpro.services.remote.server

import com.android.volley.Response
import com.norvonix.draughtlabpro.models.user.DeviceId
import com.norvonix.draughtlabpro.models.user.UserToken
import com.norvonix.draughtlabpro.services.remote.server.net.AuthenticatedMultipartJsonRequest
import com.norvonix.draughtlabpro.services.remote.server.net.MultipartJsonRequest
import org.json.JSONObject
import java.util.Collections

class FileAuthenticatedMultipartRequest(private val method: Int, private val url: String,
                                        private val errorListener: Response.ErrorListener,
                                        private val fileName: String, private val fileData: ByteArray, private val fileMimeType: String,
                                        deviceId: DeviceId?, userToken: UserToken?,
                                        tenantId: String?, tenantName: String?,
                                        listener: Response.Listener<JSONObject>):

    AuthenticatedMultipartJsonRequest(method, deviceId, userToken, tenantId, tenantName, url, listener, errorListener) {

    /**
     * Volley's multipart body is built from this map, and here it always holds exactly one entry.
     */
    override fun getByteData(): MutableMap<String, MultipartJsonRequest.DataPart> {
        // Collections.singletonMap returns an immutable map, so any attempt to modify it throws
        // UnsupportedOperationException even though the return type is MutableMap.
        return Collections.singletonMap("file", MultipartJsonRequest.DataPart(fileName, fileData, fileMimeType))
    }
}
